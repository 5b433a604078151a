/*
 * These tests exercise the Tester helpers on the questions of the Mock Test topic, each read fresh
 * through XMLParser. The introspection test captures System.out while the helpers print image
 * sizes, missing images and summary extremes, then searches the captured text. The filter test
 * rebuilds the list before each call, since each filter changes the list it is passed, and then
 * compares the ids that remain.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valvara.base.provider.XMLParser;
import com.valvara.base.util.Tester;
import com.valvara.base.vo.Question;
import com.valvara.base.vo.Topic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TesterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private ArrayList<Question> questions() throws Exception {
		ArrayList<Question> questions = new ArrayList<Question>();
		// The ids come in topic order, pinned below as Translations_7, Translations_8, SCOT_7,
		// VecGeo_10 and RLLP_8.
		for (String id : Screens.topic("Mock Test").getAllQuestionIds()) {
			questions.add(new XMLParser().prepareQuestion(id, context));
		}
		return questions;
	}

	private static String ids(ArrayList<Question> questions) {
		StringBuilder ids = new StringBuilder();
		for (Question question : questions) {
			ids.append(ids.length() > 0 ? " " : "").append(question.getQid());
		}
		return ids.toString();
	}

	@Test
	public void introspectionPrintsEachGraphicAndTheSummary() throws Exception {
		ArrayList<Question> questions = questions();
		// This question is made by hand, with a graphic that is not among the assets, so the
		// introspection has to report it as missing.
		Question missing = new Question();
		missing.setQid("Missing_1");
		missing.setText("What is shown?");
		missing.setGraphic("missing.png");
		questions.add(missing);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends every println to the buffer, and finally puts the real stream back even
		// if a helper throws.
		System.setOut(new PrintStream(printed, true));
		try {
			Tester.introspectQuizData(questions, context);
			Tester.introspectNotes(context);
		} finally {
			System.setOut(out);
		}
		// Runs of spaces and tabs collapse to one space, so the checks do not depend on column
		// padding.
		String text = printed.toString().replaceAll("[ \t]+", " ");
		assertTrue(text.contains(" wrlQuestion translation.png 120 80"));
		assertTrue(text.contains(" wrlAnswer rot_b.png 60 30"));
		assertTrue(text.contains(" wrl ImageFileName grid.png 100 100"));
		assertTrue(text.contains(" MathML magnitude.png 90 30"));
		assertTrue(text.contains("Missing Question Image: missing.png"));
		assertTrue(text.contains("Longest Question ID Translations_8 Length 129"));
		// Both answer-graphic summary lines pick SCOT_7 and its rot_b.png, printed above as 60 and
		// 30.
		assertTrue(text.contains("Widest Answer Graphics ID: SCOT_7 Height: 60.0 File Name:rot_b.png"));
		assertTrue(text.contains("Min Height Answer Graphics ID: SCOT_7 Height: 30.0 File Name:rot_b.png"));
		// The notes introspection runs as well and must print no error line.
		assertFalse(text.contains("NotesIntroSpection Error"));
	}

	@Test
	public void theTestDataIsTheMockTestTopic() {
		Topic mockTest = Tester.getTestData(context);
		assertEquals("Mock Test", mockTest.getTitle());
		assertEquals(Arrays.asList("Translations_7", "Translations_8", "SCOT_7", "VecGeo_10", "RLLP_8"), mockTest.getAllQuestionIds());
	}

	@Test
	public void eachFilterKeepsTheQuestionsOfItsRule() throws Exception {
		ArrayList<Question> questions = questions();
		// Only SCOT_7 of the five questions has answer graphics.
		Tester.filterAnswerGraphics(questions);
		assertEquals("SCOT_7", ids(questions));
		questions = questions();
		Tester.filterQuestionGraphics(questions);
		assertEquals("Translations_7", ids(questions));
		questions = questions();
		Tester.filterMathType(questions);
		assertEquals("VecGeo_10", ids(questions));
		questions = questions();
		// Only SCOT_7 is dropped here, and the other four keep their order.
		Tester.filterLongQuestionsForCarousel(questions);
		assertEquals("Translations_7 Translations_8 VecGeo_10 RLLP_8", ids(questions));
	}
}
