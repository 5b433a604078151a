/*
 * Robolectric tests that drive the quiz as a user would. They open the begin-test screen for a
 * topic, follow the intent its start button sends, tap answers through the Screens helpers, and
 * read back the toasts, the window title and the final score dialog. One test checks that a
 * recreated quiz keeps its place and score. Another checks that an id with no question file is
 * reported and still counted. A last test reads question files directly through XMLParser to check
 * their parsed answers and flags.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.provider.XMLParser;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Question;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theStartButtonAsksTheChosenQuestionsAndRecordsTheAnswers() throws Exception {
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Translations");
		beginTest.getStartButton().performClick();
		// follow builds the quiz from the intent the click queued, so the quiz gets the bundle
		// made by the begin-test screen rather than one built here.
		QuizActivity quiz = (QuizActivity) Screens.follow(beginTest);
		// Translations has two questions chosen: the title counts from 1 and its total is the
		// number of chosen ids.
		assertEquals("Translations: question 1 of 2", quiz.getTitle().toString());
		// answer taps the first button whose text is in the Screens list of right answers, and
		// each tap shows a toast and moves the title on.
		Screens.answer(quiz, true);
		assertEquals("Correct", ShadowToast.getTextOfLatestToast());
		assertEquals("Translations: question 2 of 2", quiz.getTitle().toString());
		Screens.answer(quiz, false);
		// Only the prefix is checked, since the text of the right answer follows it.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wrong: the answer is "));
		// closeScore reads the dialog message and then presses its positive button, which finishes
		// the quiz, as the next assertion checks.
		assertEquals("You scored 1 of 2", Screens.closeScore());
		assertTrue(quiz.isFinishing());

		// Reopening the topic reads back what the finished quiz recorded: nothing left
		// unattempted, and one id each among correct and incorrect, matching 1 of 2.
		BeginTestActivity again = Screens.open(BeginTestActivity.class, "Translations");
		assertEquals(new ArrayList<String>(), again.getUnAttemptedQuestionIds());
		assertEquals(1, again.getBaseBundle().getTopic().getCorrectQuestionIds().size());
		assertEquals(1, again.getBaseBundle().getTopic().getIncorrectQuestionIds().size());
	}

	@Test
	public void aRotationKeepsTheQuestionReachedAndTheScore() throws Exception {
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Translations");
		beginTest.getStartButton().performClick();
		// The controller is kept so the activity can be recreated, and quiz.get() is called again
		// after each step to reach the current instance.
		ActivityController<? extends Activity> quiz = Screens.followWithController(beginTest);
		Screens.answer((QuizActivity) quiz.get(), true);
		// recreate runs the save-and-restore cycle of a configuration change such as rotation, and
		// after one answer the title must still read question 2.
		quiz.recreate();
		assertEquals("Translations: question 2 of 2", quiz.get().getTitle().toString());
		Screens.answer((QuizActivity) quiz.get(), false);
		assertEquals("You scored 1 of 2", Screens.closeScore());
	}

	@Test
	public void aQuestionWhoseFileIsMissingIsReportedAndSkipped() throws Exception {
		// The bundle is built by hand so the chosen ids can include one with no question file
		// behind it, with no begin-test screen involved.
		BaseBundle bundle = new BaseBundle();
		bundle.setTopic(Screens.topic("Lines and Planes"));
		bundle.setFinalQuestionIds(new ArrayList<String>(Arrays.asList("Missing_1", "RLLP_8")));
		QuizActivity quiz = Screens.open(QuizActivity.class, new Intent(context, QuizActivity.class).putExtra("BUNDLE_KEY", bundle));
		// The missing id is reported as soon as the quiz opens, and the quiz goes straight on to
		// the second id.
		assertEquals("Error. File could not be opned questions/Missing_1.xml", ShadowToast.getTextOfLatestToast());
		assertEquals("Lines and Planes: question 2 of 2", quiz.getTitle().toString());
		Screens.answer(quiz, true);
		// The skipped question still counts in the total of 2. The dialog is only read here, not
		// closed.
		assertEquals("You scored 1 of 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void questionFilesAreReadWithTheirAnswersAndFlags() throws Exception {
		// prepareQuestion reads a question from the assets by its id, and that id comes back as
		// the qid.
		Question question = new XMLParser().prepareQuestion("Translations_8", context);
		assertEquals("Translations_8", question.getQid());
		assertTrue(question.isContainsHTML() && !question.isContainsMathML());
		assertEquals("Write vectors as <b>(right, up)</b>.", question.getInstruction());
		assertEquals(3, question.getAnswers().size());
		// Answers keep file order: the right one sits at index 1, reads (3, 2) once tags are
		// stripped, and carries its own HTML flag.
		assertTrue(question.getAnswers().get(1).isTrueanswer() && !question.getAnswers().get(0).isTrueanswer());
		assertEquals("(3, 2)", question.getAnswers().get(1).getTextWithoutTags());
		assertTrue(question.getAnswers().get(1).isContainsHTML());
		Question mathType = new XMLParser().prepareQuestion("VecGeo_10", context);
		// In VecGeo_10 the MathML flag is on the explanation, while the question itself has no
		// HTML flag.
		assertTrue(mathType.getExplanation().isContainsMathML() && !mathType.isContainsHTML());
	}
}
