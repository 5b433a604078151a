package com.valvara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.ags.api.AmazonGamesClient;
import com.valvara.app.vo.AppSettingsImpl;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.util.GameCenterManager;
import com.valvara.base.vo.AppSettings;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do as a user would: open screens, follow where they lead, touch views. */
final class Screens {

	/**
	 * This reads the topics afresh on every call. An unknown title fails with that title.
	 */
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
		return start(activity, intent).get();
	}

	static <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
		// setup() takes the activity through create, start and resume; idle() then runs what those
		// steps posted.
		ActivityController<T> started = Robolectric.buildActivity(activity, intent).setup();
		idle();
		return started;
	}

	/** Opens the activity that the given one started last. */
	static Activity follow(Activity from) throws Exception {
		return followWithController(from).get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns. Following the same start twice gets
	 * null and fails on getComponent.
	 */
	static ActivityController<? extends Activity> followWithController(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/**
	 * These are the right answer texts of every question the tests meet. A new question whose
	 * right answer is not listed would be tapped as a wrong one. A wrong answer whose text matches
	 * an entry would be taken as right.
	 */
	private static final List<String> RIGHT_ANSWERS = Arrays.asList("(6, 2)", "(3, 2)", "2", "Bar B", "5");

	/** Taps the first answer on the quiz screen that is right, or that is wrong. */
	static void answer(QuizActivity quiz, boolean right) {
		ViewGroup screen = (ViewGroup) quiz.findViewById(android.R.id.content);
		// The answer buttons sit two levels under the content view; a change to that nesting
		// breaks every quiz test.
		screen = (ViewGroup) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			// This taps the first button whose text is, or is not, a right answer, as asked. If
			// there is none, the test fails.
			if (screen.getChildAt(i) instanceof Button && RIGHT_ANSWERS.contains(((Button) screen.getChildAt(i)).getText().toString()) == right) {
				screen.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no answer to tap");
	}

	/** Closes the score that ends the quiz. */
	static String closeScore() {
		AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
		// The message is read before the click, because the click dismisses the dialog. The idle
		// afterwards lets the quiz finish.
		String message = shadowOf(score).getMessage().toString();
		score.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return message;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch that goes down and up at the point of the view, at the given time. */
	static void tap(View view, float x, float y, long time) {
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 10 ms after the down, at the same point, so it counts as a short tap.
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

	/** The game service as new, ready, with nothing submitted and no client started. */
	static void newGameService() throws Exception {
		for (Class<?> type : Arrays.asList(GameCenterManager.class, AmazonGamesClient.class)) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
	}
}
