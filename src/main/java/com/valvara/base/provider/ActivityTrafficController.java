package com.valvara.base.provider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valvara.base.activity.BaseActivity;
import com.valvara.base.activity.BeginTest;
import com.valvara.base.activity.NotesActivity;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.activity.StudyActivity;
import com.valvara.base.activity.StudyListActivity;
import com.valvara.base.util.Utils;
import com.valvara.base.vo.ApplicationDetails;

import java.io.File;

/**
 * Where the screens lead: the listeners and calls that start the next activity.
 */
public class ActivityTrafficController {

	/** The start button: the quiz, with the chosen question ids in the bundle. */
	public static View.OnClickListener getStartQuizListenerForBeginTestActivity(final BeginTest beginTest) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The chosen ids go into the bundle before the intent is built from it, so the
				// quiz gets the current choice.
				beginTest.getBaseBundle().setFinalQuestionIds(beginTest.getFinalQuestionIds());
				beginTest.getBackendActivity().startActivity(beginTest.getIntentWithExtras(QuizActivity.class, beginTest.getBaseBundle()));
			}
		};
	}

	/**
	 * The notes button: the notes of the bundle's topic. The button stays disabled until the
	 * activity resumes, so a second touch cannot open them twice.
	 */
	public static View.OnTouchListener getNotesButtonListener(final Activity activity) {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Only the release starts the notes. Returning true for every event consumes it,
				// so the button's own click handling never runs.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					view.setEnabled(false);
					// The activity must be a BaseActivity. Any other kind fails this cast on the
					// first tap.
					BaseActivity baseActivity = (BaseActivity) activity;
					activity.startActivity(baseActivity.getIntentWithExtras(NotesActivity.class, baseActivity.getBaseBundle()));
				}
				return true;
			}
		};
	}

	/** The study: sectioned or as one plain list, as the settings say. */
	public static void openStudy(Activity activity) {
		activity.startActivity(new Intent(activity, ApplicationDetails.supportsSegmentedList() ? StudyActivity.class : StudyListActivity.class));
	}

	/** Opens the lesson's PDF, as LessonsHandler copied it to the app's external data folder, in a PDF viewer. */
	public static void openLesson(Activity activity, String lessonName) {
		// The data directory and the study directory name are joined with no separator, so the
		// directory path must end with one.
		File lesson = new File(Utils.getFullPathOfAppDataDirectoryOnExternalStorage(activity) + ApplicationDetails.getStudyDirectoryName() + "/" + lessonName + ".pdf");
		// If no installed app handles application/pdf, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(lesson), "application/pdf"));
	}
}
