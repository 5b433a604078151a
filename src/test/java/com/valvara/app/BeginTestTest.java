/*
 * Drives the begin test screen through Robolectric on phone and big-screen layouts: opening a
 * topic from the list, moving the seek bar, tapping the pie chart to choose a question pool,
 * rotating, and coming back from a quiz. state joins the seek bar maximum, the start button text
 * and the chosen id count, so each assertion checks all three at once. Answers recorded through
 * DataHandler before a screen is built decide which questions count as already attempted.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.valvara.base.activity.BeginTest;
import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.activity.BeginTestFragment;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.vo.BaseBundle;

import java.util.Arrays;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BeginTestTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Taps the pie above its centre, in the slice that runs from 9 to 3 o'clock over 12. */
	private static void tapUpperHalf(BeginTest beginTest, long time) {
		GraphicalView pie = beginTest.getChartView();
		// Taps the centre column, 20% of the shorter side above the centre; on a 400 by 300 pie
		// that is (200, 150 - 60) = (200, 90). The time argument lets a test space two taps 100 ms
		// apart.
		Screens.tap(pie, pie.getWidth() / 2f, pie.getHeight() / 2f - Math.min(pie.getWidth(), pie.getHeight()) * 0.2f, time);
	}

	private static String state(BeginTest beginTest) {
		return beginTest.getSeekBar().getMax() + " " + beginTest.getStartButton().getText() + " " + beginTest.getFinalQuestionIds().size();
	}

	@Test
	public void aTappedTopicOpensItsPieSeekBarAndStartButton() throws Exception {
		// With Translations_7 recorded as right, only Translations_8 is still unattempted, which
		// the assertions below expect.
		DataHandler.recordAnswer(context, "Translations_7", true);
		TopicListFragmentActivity list = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		topics.performItemClick(topics.getChildAt(0), 0, 0);
		BeginTestActivity beginTest = (BeginTestActivity) Screens.follow(list);

		assertEquals("Translations", beginTest.getBaseLayout().navigationBar.title.getText().toString());
		assertEquals(Arrays.asList("Translations_8"), beginTest.getUnAttemptedQuestionIds());
		// The topic has two questions, so maximum, text and pool all read 2 at first; a progress
		// of 1 shrinks the text and the pool to 1 but keeps the maximum at 2.
		assertEquals("2 Start 2 questions 2", state(beginTest));
		beginTest.getSeekBar().setProgress(1);
		assertEquals("2 Start 1 question 1", state(beginTest));

		long time = Screens.now();
		// The first tap narrows the pool to the unattempted Translations_8, so the maximum falls
		// to 1; a second tap on the same point brings back both questions.
		tapUpperHalf(beginTest, time);
		assertEquals("1 Start 1 question 1", state(beginTest));
		assertEquals(Arrays.asList("Translations_8"), beginTest.getFinalQuestionIds());
		tapUpperHalf(beginTest, time + 100);
		assertEquals("2 Start 2 questions 2", state(beginTest));
	}

	@Test
	public void aRotatedScreenComesBackWithItsSeekBar() throws Exception {
		BaseBundle bundle = new BaseBundle();
		bundle.setTopic(Screens.topic("Vectors"));
		ActivityController<BeginTestActivity> controller = Robolectric
				.buildActivity(BeginTestActivity.class, new Intent(context, BeginTestActivity.class).putExtra("BUNDLE_KEY", bundle)).setup();
		controller.get().getSeekBar().setProgress(1);
		// recreate rebuilds the activity as a rotation would; the title and the progress of 1 must
		// come back.
		controller.recreate();
		assertEquals("Vectors", controller.get().getBaseLayout().navigationBar.title.getText().toString());
		assertEquals("2 Start 1 question 1", state(controller.get()));
	}

	@Test
	public void theChosenPoolSurvivesARotationAndTheScreenIsCurrentAfterTheQuiz() throws Exception {
		DataHandler.recordAnswer(context, "Translations_7", true);
		BaseBundle bundle = new BaseBundle();
		bundle.setTopic(Screens.topic("Translations"));
		ActivityController<BeginTestActivity> controller = Screens.start(BeginTestActivity.class,
				new Intent(context, BeginTestActivity.class).putExtra("BUNDLE_KEY", bundle));
		tapUpperHalf(controller.get(), Screens.now());
		// The pool chosen by the tap must survive the recreation, still holding only
		// Translations_8.
		controller.recreate();
		assertEquals("1 Start 1 question 1", state(controller.get()));
		assertEquals(Arrays.asList("Translations_8"), controller.get().getFinalQuestionIds());

		// After answering Translations_8 wrong and closing the score, the restart steps must
		// refresh the screen to an empty pool of 0; a new tap on the upper half then picks
		// Translations_8 again.
		controller.get().getStartButton().performClick();
		Screens.answer((QuizActivity) Screens.follow(controller.get()), false);
		Screens.closeScore();
		controller.pause().stop().restart().start().resume();
		Screens.idle();
		assertEquals("0 Start 0 questions 0", state(controller.get()));
		tapUpperHalf(controller.get(), Screens.now());
		assertEquals(Arrays.asList("Translations_8"), controller.get().getFinalQuestionIds());
	}

	@Test
	public void theMockTestAsksBetweenItsMinimumAndMaximum() throws Exception {
		// The Mock Test seek bar runs to 4, and a progress of 0 still gives 2 questions.
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Mock Test");
		assertEquals("4 Start 4 questions 4", state(beginTest));
		beginTest.getSeekBar().setProgress(0);
		assertEquals("4 Start 2 questions 2", state(beginTest));
	}

	@Test
	public void anEmptyPoolCannotBeStarted() throws Exception {
		// Probability gives an empty pool here, so everything reads 0 and Start is disabled.
		BeginTestActivity beginTest = Screens.open(BeginTestActivity.class, "Probability");
		assertEquals("0 Start 0 questions 0", state(beginTest));
		assertEquals(false, beginTest.getStartButton().isEnabled());
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
	public void onABigScreenTheBeginTestBesideTheListStartsTheQuiz() throws Exception {
		TopicListFragmentActivity list = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		// On the big landscape layout the begin test screen is the fragment in container 2 beside
		// the list; its Start must launch QuizActivity with the same id list in the bundle under
		// BUNDLE_KEY.
		BeginTestFragment beginTest = (BeginTestFragment) list.getSupportFragmentManager().findFragmentById(2);
		assertEquals("2 Start 2 questions 2", state(beginTest));
		beginTest.getStartButton().performClick();
		Intent quiz = shadowOf(list).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
		assertEquals(beginTest.getFinalQuestionIds(), ((BaseBundle) quiz.getSerializableExtra("BUNDLE_KEY")).getFinalQuestionIds());
		assertTrue(beginTest.getFinalQuestionIds().containsAll(Arrays.asList("Translations_7", "Translations_8")));
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-xlarge-land-mdpi")
	public void onABigScreenAnotherTopicStartsFromAllItsQuestions() throws Exception {
		// With both Translations questions answered, a tap leaves a pool of 1; clicking the second
		// topic must then show that topic's full pool of 2, not the narrowed one.
		DataHandler.recordAnswer(context, "Translations_7", true);
		DataHandler.recordAnswer(context, "Translations_8", false);
		TopicListFragmentActivity list = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		tapUpperHalf((BeginTestFragment) list.getSupportFragmentManager().findFragmentById(2), Screens.now());
		assertEquals("1 Start 1 question 1", state((BeginTestFragment) list.getSupportFragmentManager().findFragmentById(2)));
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		topics.performItemClick(topics.getChildAt(1), 1, 0);
		Screens.idle();
		assertEquals("2 Start 2 questions 2", state((BeginTestFragment) list.getSupportFragmentManager().findFragmentById(2)));
	}
}
