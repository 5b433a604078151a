/*
 * These tests cover the study screens, which copy the lesson PDFs into the app folder on external
 * storage and open a tapped lesson with a VIEW intent. AsyncTask work goes to a paused executor,
 * so the progress dialog can be seen while the copy is pending; the copy then runs with runAll and
 * the main looper is drained. Free storage is registered before each test and the settings are
 * restored after each, because one test swaps in settings that claim 50 MB of data. Lists are
 * checked both as adapter items, which include rows that are not lessons, and as rendered rows
 * read through their ViewHolder.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.valvara.app.vo.AppSettingsImpl;
import com.valvara.base.activity.BaseListActivity;
import com.valvara.base.activity.StudyActivity;
import com.valvara.base.activity.StudyListActivity;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.util.Utils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Tasks handed to this executor wait until runAll is called, so the state while the copy is
	 * still pending can be asserted.
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	/** The host's external storage reports no free space unless it is given some: 10 MB here. */
	@Before
	public void freeStorage() {
		// 2560 blocks of 4096 bytes make the 10 MB, with all of them free and available.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2560, 2560, 2560);
	}

	@After
	public void appSettings() throws Exception {
		// Passing null puts the app's own AppSettingsImpl back into the static field, so the 50 MB
		// override does not carry into later tests.
		Screens.useSettings(null);
	}

	private File lesson(String name) {
		// This is where the copy is expected to put a lesson: the Study folder under the app data
		// directory, with the topic name plus .pdf.
		return new File(Utils.getFullPathOfAppDataDirectoryOnExternalStorage(context) + "Study/" + name + ".pdf");
	}

	/** Taps the row at the position and says what was sent to be viewed. */
	private static String tap(Activity study, ListView list, int position) {
		// A null view and id 0 are passed, so only the position matters to the list's click
		// listener.
		list.performItemClick(null, position, 0);
		Intent view = shadowOf(study).getNextStartedActivity();
		// For example, "android.intent.action.VIEW application/pdf" followed by the path of the
		// lesson file.
		return view.getAction() + " " + view.getType() + " " + view.getData().getPath();
	}

	@Test
	public void studyCopiesTheLessonsOnceAndOpensTheTappedOne() throws Exception {
		// This must be set before the activity is built, so the copy task started when Study opens
		// lands on the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		TopicListFragmentActivity topics = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Menu menu = shadowOf(topics).getOptionsMenu();
		assertEquals("Study", menu.getItem(0).getTitle().toString());
		topics.onOptionsItemSelected(menu.getItem(0));
		StudyActivity study = (StudyActivity) Screens.follow(topics);

		// At this point the latest dialog is the copy progress, still showing because the task has
		// not run yet.
		ProgressDialog copying = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(copying.isShowing());
		background.runAll();
		// The task's completion is posted back to the main looper, so the looper must be idled
		// before the dialog is dismissed.
		Screens.idle();
		assertFalse(copying.isShowing());
		assertTrue(lesson("Translations").exists() && lesson("Vectors").exists() && lesson("Lines and Planes").exists());

		// There are five items for three lessons; position 3 is not enabled, so it cannot be
		// tapped.
		assertEquals(5, study.listView.getCount());
		assertEquals("Geometry Translations Vectors Algebra Lines and Planes", items(study.listView));
		assertFalse(study.listView.getAdapter().isEnabled(3));
		// Position 2 is Vectors, so the intent points at the copied Vectors file.
		assertEquals("android.intent.action.VIEW application/pdf " + lesson("Vectors").getPath(), tap(study, study.listView, 2));

		// Opening Study a second time shows no new dialog: the latest dialog is still the first
		// copy's, so lessons already copied are not copied again.
		topics.onOptionsItemSelected(menu.getItem(0));
		Screens.follow(topics);
		assertEquals(copying, ShadowDialog.getLatestDialog());
	}

	private static String items(ListView list) {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			items.append(i > 0 ? " " : "").append(list.getAdapter().getItem(i));
		}
		return items.toString();
	}

	@Test
	public void tooLittleStorageForTheLessonsIsReported() throws Exception {
		// 50 MB of data exceeds the 10 MB registered as free, so the screen reports the shortfall
		// instead of copying.
		Screens.useSettings(new AppSettingsImpl() {
			@Override
			public long getDataFilesSize() {
				return 50L * 1048576;
			}
		});
		// The executor is not paused here: the message shows as soon as the screen opens, and no
		// lesson file gets written.
		Screens.open(StudyActivity.class, new Intent(context, StudyActivity.class));
		assertEquals("Insufficient memory available on SD Card. Needed 50 MB",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(lesson("Translations").exists());
	}

	@Test
	public void thePlainListShowsTheSameLessonsWithArrowsAndIcons() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(background);
		StudyListActivity study = Screens.open(StudyListActivity.class, new Intent(context, StudyListActivity.class));
		background.runAll();
		Screens.idle();
		// Here there are only three rows, one per lesson, read from each row's ViewHolder label
		// rather than from the adapter.
		assertEquals("Translations Vectors Lines and Planes", labels(study.listView));
		BaseListActivity.ViewHolder row = (BaseListActivity.ViewHolder) study.listView.getChildAt(2).getTag();
		assertNotNull(row.arrow.getBackground());
		assertEquals(View.VISIBLE, row.icon.getVisibility());
		assertNotNull(row.icon.getDrawable());
		// Tapping the third row opens the PDF that the copy wrote to external storage.
		assertEquals("android.intent.action.VIEW application/pdf " + lesson("Lines and Planes").getPath(), tap(study, study.listView, 2));
		assertTrue(lesson("Lines and Planes").exists());
	}

	private static String labels(ListView list) {
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			// This reads child views, so it only sees rows that are laid out on screen.
			labels.append(i > 0 ? " " : "").append(((BaseListActivity.ViewHolder) list.getChildAt(i).getTag()).label.getText());
		}
		return labels.toString();
	}
}
