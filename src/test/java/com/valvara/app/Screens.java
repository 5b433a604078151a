package com.valvara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valvara.app.vo.AppSettingsImpl;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.vo.AppSettings;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user would: open screens, follow where they lead, touch views. */
final class Screens {

	static Topic topic(String title) throws Exception {
		for (Topic topic : DataHandler.getDataForAppWithTopicScreen(RuntimeEnvironment.getApplication())) {
			if (topic.getTitle().equals(title)) {
				return topic;
			}
		}
		throw new AssertionError(title);
	}

	/** Opens the activity with the bundle of the topic, as the topic list hands it on. */
	static <T extends Activity> T open(Class<T> activity, String topicTitle) throws Exception {
		BaseBundle bundle = new BaseBundle();
		bundle.setTopic(topic(topicTitle));
		return open(activity, new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("BUNDLE_KEY", bundle));
	}

	static <T extends Activity> T open(Class<T> activity, Intent intent) {
		T opened = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return opened;
	}

	/** Opens the activity that the given one started last. */
	static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch that goes down and up at the point of the view, at the given time. */
	static void tap(View view, float x, float y, long time) {
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	static long now() {
		return SystemClock.uptimeMillis();
	}

	/** Puts other settings in place of the app's, for a test's own error path; null puts the app's back. */
	static void useSettings(AppSettings settings) throws Exception {
		Field field = ApplicationDetails.class.getDeclaredField("appSettings");
		field.setAccessible(true);
		field.set(null, settings == null ? new AppSettingsImpl() : settings);
	}
}
