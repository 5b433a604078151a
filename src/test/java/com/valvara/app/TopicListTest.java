/*
 * These tests check the topic list screen through the ViewHolder tag of each row: label,
 * description, icon and a progress meter that holds a percentage, an arc or a lock. Answers are
 * recorded through DataHandler, then the activity is stopped and restarted so the rows show the
 * new progress. Other tests cover the big-screen layout with a BeginTestFragment beside the list,
 * a broken Topics.plist read once settings claim expansion files, and the types and key order the
 * plist parser keeps. Settings are restored after each test, because one test swaps them.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvara.app.vo.AppSettingsImpl;
import com.valvara.base.activity.BeginTestFragment;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.provider.TopicListHelper;
import com.valvara.base.util.Utils;
import com.valvara.base.vo.ApplicationDetails;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void appSettings() throws Exception {
		// Passing null puts the app's own settings back after the tests that override
		// expansion-file support.
		Screens.useSettings(null);
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	private static TopicListHelper.ViewHolder row(Activity activity, int position) {
		// getChildAt counts the laid-out rows from the top, so a position matches the topic order
		// only while the list is unscrolled.
		return (TopicListHelper.ViewHolder) list(activity).getChildAt(position).getTag();
	}

	/** The texts on the row's progress meter, and whether it holds the lock or the arc. */
	private static String meter(Activity activity, int position) {
		StringBuilder meter = new StringBuilder();
		for (int i = 0; i < row(activity, position).progressMeter.getChildCount(); i++) {
			View child = row(activity, position).progressMeter.getChildAt(i);
			// Each child is named by its type: a text view gives its text, an ImageView stands for
			// the lock, and any other view for the arc.
			meter.append(child instanceof TextView ? ((TextView) child).getText() : child instanceof ImageView ? "lock" : "arc").append(' ');
		}
		return meter.toString().trim();
	}

	@Test
	public void theListShowsEachTopicAndTheProgressRecordedMeanwhile() {
		ActivityController<TopicListFragmentActivity> controller = Robolectric.buildActivity(TopicListFragmentActivity.class).setup();
		Screens.idle();
		Activity activity = controller.get();
		// All five topics are laid out at once. Row 3 shows only the lock, with no percentage.
		assertEquals(5, list(activity).getChildCount());
		assertEquals("Translations", row(activity, 0).label.getText().toString());
		assertEquals("Moving points and shapes by a vector", row(activity, 0).description.getText().toString());
		assertNotNull(row(activity, 0).icon.getDrawable());
		assertEquals("0%", meter(activity, 0));
		assertEquals("lock", meter(activity, 3));

		// One right and one wrong answer in Translations. Row 0 then reads 50%, one right of its
		// two questions, so the wrong answer does not raise the percentage.
		DataHandler.recordAnswer(context, "Translations_7", true);
		DataHandler.recordAnswer(context, "Translations_8", false);
		// The activity is stopped and restarted without being recreated, so the same views are
		// checked after the list refreshes on its way back.
		controller.pause().stop().restart().start().resume();
		Screens.idle();
		assertEquals("arc 50%", meter(activity, 0));
		assertEquals("0%", meter(activity, 1));
		assertEquals("arc 20%", meter(activity, 4));
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
	public void aBigScreenShowsTheSelectedTopicsBeginTestBesideTheList() {
		TopicListFragmentActivity activity = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		// Here the row view itself is passed to the click, unlike the null view in the study
		// tests.
		list(activity).performItemClick(list(activity).getChildAt(1), 1, 0);
		Screens.idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(2) instanceof BeginTestFragment);
		// On the big layout the click places a BeginTestFragment beside the list and sets the
		// activity bundle's topic to the tapped Vectors row.
		assertEquals("Vectors", activity.getBaseBundle().getTopic().getTitle());
		// Only the selected row gets the selector color as its background; row 0 keeps none.
		assertEquals(Color.parseColor(ApplicationDetails.getListItemSelectorColor()), ((ColorDrawable) list(activity).getChildAt(1).getBackground()).getColor());
		assertEquals(null, list(activity).getChildAt(0).getBackground());
	}

	@Test
	public void aBrokenTopicsFileIsReportedNotACrash() throws Exception {
		// With expansion files claimed, the list is expected to read Topics.plist from the app's
		// external files folder, where a truncated file is written next.
		Screens.useSettings(new AppSettingsImpl() {
			@Override
			public boolean supportsExpansionFiles() {
				return true;
			}
		});
		try (FileWriter writer = new FileWriter(new File(context.getExternalFilesDir(null), "Topics.plist"))) {
			// The tags are left unclosed, so parsing fails; the test expects a toast and an empty
			// list, not a crash.
			writer.write("<plist><array><dict>");
		}
		Activity activity = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		assertEquals("Error while parsing file Topics.plist", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list(activity).getChildCount());
	}

	@Test
	public void plistValuesKeepTheirTypesAndOrder() throws Exception {
		try (FileWriter writer = new FileWriter(new File(context.getExternalFilesDir(null), "Types.plist"))) {
			// Keys come b first and then a, out of sorted order, with an integer, a real, both
			// booleans and a string padded with spaces.
			writer.write("<plist><dict><key>b</key><integer>3</integer><key>a</key><array><real>1.5</real><true/><false/><string> x </string></array></dict></plist>");
		}
		// The map keeps file order; 3 prints without a decimal, the booleans come back as
		// booleans, and the string keeps its spaces.
		assertEquals("{b=3, a=[1.5, true, false,  x ]}", Utils.parse("Types.plist", context, true).toString());
	}
}
