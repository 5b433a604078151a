package com.valvara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvara.base.provider.DataHandler;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, or the one
 * named by -Dactivity=, on a phone or, with -Dbig=true, on a big screen in landscape. Activities
 * other than the launcher get the bundle of the topic at -Dtopic= (0 by default) with all its
 * questions chosen. External storage has 10 MB free. Prints the texts on the screen and saves it
 * to target/screenshot.png. Its name keeps it out of the test run: mvn test -Dtest=StartApp runs
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		if (Boolean.getBoolean("big")) {
			// This must come before the activity is built, which happens further down.
			RuntimeEnvironment.setQualifiers("w1024dp-h768dp-xlarge-land-mdpi");
		}
		// 2560 blocks of 4096 bytes each is 10 MB of free space.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2560, 2560, 2560);
		Context context = RuntimeEnvironment.getApplication();
		String activityName = System.getProperty("activity", "");
		// With no -Dactivity, this starts the activity that the manifest marks as the launcher.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (!activityName.isEmpty()) {
			// An index outside the topic list throws here.
			Topic topic = DataHandler.getDataForAppWithTopicScreen(context).get(Integer.getInteger("topic", 0));
			BaseBundle bundle = new BaseBundle();
			bundle.setTopic(topic);
			// All of the topic's questions are chosen, so a quiz screen asks every one.
			bundle.setFinalQuestionIds(topic.getAllQuestionIds());
			intent = new Intent().setClassName(context, activityName).putExtra("BUNDLE_KEY", bundle);
		}
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		// This needs a laid-out screen: a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory. If there is no target folder,
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: target/screenshot.png");
	}

	private static void printTexts(View view) {
		// Hidden views are skipped, along with everything under them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof WebView) {
			// This drops style blocks and tags, then collapses whitespace. Because . stops at a
			// line break, a style block split over lines is not removed whole.
			System.out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<style.*</style>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
