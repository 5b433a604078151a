package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.provider.XMLParser;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private static final List<String> RIGHT_ANSWERS = Arrays.asList("(6, 2)", "(3, 2)", "2");

	/** Taps the first answer on the quiz screen that is right, or that is wrong. */
	private static void answer(QuizActivity quiz, boolean right) {
		ViewGroup screen = (ViewGroup) quiz.findViewById(android.R.id.content);
		screen = (ViewGroup) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i) instanceof Button && RIGHT_ANSWERS.contains(((Button) screen.getChildAt(i)).getText().toString()) == right) {
				screen.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no answer to tap");
	}

	@Test
	public void theStartButtonAsksTheChosenQuestionsAndRecordsTheAnswers() throws Exception {
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Translations");
		beginTest.getStartButton().performClick();
		QuizActivity quiz = (QuizActivity) Screens.follow(beginTest);
		assertEquals("Translations: question 1 of 2", quiz.getTitle().toString());
		answer(quiz, true);
		assertEquals("Correct", ShadowToast.getTextOfLatestToast());
		assertEquals("Translations: question 2 of 2", quiz.getTitle().toString());
		answer(quiz, false);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wrong: the answer is "));
		AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You scored 1 of 2", shadowOf(score).getMessage().toString());
		score.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(quiz.isFinishing());

		BeginTestActivity again = Screens.open(BeginTestActivity.class, "Translations");
		assertEquals(new ArrayList<String>(), again.getUnAttemptedQuestionIds());
		assertEquals(1, again.getBaseBundle().getTopic().getCorrectQuestionIds().size());
		assertEquals(1, again.getBaseBundle().getTopic().getIncorrectQuestionIds().size());
	}

	@Test
	public void aQuestionWhoseFileIsMissingIsReportedAndSkipped() throws Exception {
		BaseBundle bundle = new BaseBundle();
		bundle.setTopic(Screens.topic("Lines and Planes"));
		bundle.setFinalQuestionIds(new ArrayList<String>(Arrays.asList("Missing_1", "RLLP_8")));
		QuizActivity quiz = Screens.open(QuizActivity.class, new Intent(context, QuizActivity.class).putExtra("BUNDLE_KEY", bundle));
		assertEquals("Error. File could not be opned questions/Missing_1.xml", ShadowToast.getTextOfLatestToast());
		assertEquals("Lines and Planes: question 2 of 2", quiz.getTitle().toString());
		answer(quiz, true);
		assertEquals("You scored 1 of 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void questionFilesAreReadWithTheirAnswersAndFlags() throws Exception {
		Question question = new XMLParser().prepareQuestion("Translations_8", context);
		assertEquals("Translations_8", question.getQid());
		assertTrue(question.isContainsHTML() && !question.isContainsMathML());
		assertEquals("Write vectors as <b>(right, up)</b>.", question.getInstruction());
		assertEquals(3, question.getAnswers().size());
		assertTrue(question.getAnswers().get(1).isTrueanswer() && !question.getAnswers().get(0).isTrueanswer());
		assertEquals("(3, 2)", question.getAnswers().get(1).getTextWithoutTags());
		assertTrue(question.getAnswers().get(1).isContainsHTML());
		Question mathType = new XMLParser().prepareQuestion("VecGeo_10", context);
		assertTrue(mathType.getExplanation().isContainsMathML() && !mathType.isContainsHTML());
	}
}
