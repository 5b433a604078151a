/*
 * Checks the game service wiring through Robolectric: leaderboard scores sent after quizzes,
 * achievement progress, the menu items for the game overlay and the study screen, and how an
 * AmazonGamesClient status other than ready is reported, as a toast or as a ValvaraException. Each
 * test starts and ends with a fresh game service from Screens, so scores, achievements and
 * statuses set in one test do not reach the next.
 */
package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.MenuItem;
import android.widget.ListView;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.valvara.base.activity.BeginTestActivity;
import com.valvara.base.activity.QuizActivity;
import com.valvara.base.activity.StudyActivity;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.provider.DataHandler;
import com.valvara.base.provider.GameCenterDataHandler.LeaderBoard;
import com.valvara.base.util.GameCenterManager;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

	private final Application application = RuntimeEnvironment.getApplication();

	@Before
	@After
	public void newGameService() throws Exception {
		Screens.newGameService();
	}

	private static long score(LeaderBoard leaderBoard) {
		long[] score = new long[1];
		// The lambda writes into a one-element array because it cannot assign a local; the value
		// is read right after setCallback, so the result counts only if the callback runs during
		// that call.
		AmazonGamesClient.getInstance().getLeaderboardsClient().getLocalPlayerScore(leaderBoard.value, null).setCallback(r -> score[0] = r.getScoreValue());
		return score[0];
	}

	/** Starts the begin test screen's questions, answers them, rotates the screen and closes the score. */
	private static String quiz(BeginTestActivity beginTest, boolean... answers) throws Exception {
		// Recreates the quiz screen after the answers and before closing the score, so the results
		// must survive a rotation; returns the score text, such as "You scored 2 of 2".
		beginTest.getStartButton().performClick();
		ActivityController<? extends Activity> quiz = Screens.followWithController(beginTest);
		for (boolean right : answers) {
			Screens.answer((QuizActivity) quiz.get(), right);
		}
		quiz.recreate();
		return Screens.closeScore();
	}

	private static MenuItem menuItem(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		// Builds the menu through the activity's own onCreateOptionsMenu and finds the item by
		// title; a title not found fails the test with that title.
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError(title);
	}

	@Test
	public void theLauncherStartsTheGameCenterTheQuizHandsItTheResultsAndTheMenuShowsIt() throws Exception {
		TopicListFragmentActivity list = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		assertNotNull(AmazonGamesClient.getInstance());
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		topics.performItemClick(topics.getChildAt(4), 4, 0);
		BeginTestActivity beginTest = (BeginTestActivity) Screens.follow(list);
		// Two quizzes of two questions, 2 and then 1 right, give a total of 3 right answers and a
		// best mock test score of 2, the higher of the two runs.
		beginTest.getSeekBar().setProgress(2);
		assertEquals("You scored 2 of 2", quiz(beginTest, true, true));
		assertEquals("You scored 1 of 2", quiz(beginTest, true, false));
		assertEquals("3 2", score(LeaderBoard.TOTAL_CORRECT_ANSWERS) + " " + score(LeaderBoard.BEST_MOCK_TEST_SCORE));
		Topic mockTest = Screens.topic("Mock Test");
		DataHandler.setQuestionIdsFromTestStatistics(application, new ArrayList<Topic>(Arrays.asList(mockTest)));
		// The Mock Test achievement must stand at 20 per correctly answered Mock Test question, as
		// read back from the recorded statistics.
		assertEquals(mockTest.getCorrectQuestionIds().size() * 20f, GameCenterManager.getAchievement("Mock Test").getProgress(), 0f);

		list.onOptionsItemSelected(menuItem(list, "Game Center"));
		assertEquals(1, AmazonGamesClient.getInstance().getLeaderboardsClient().getOverlaysShown());
		list.onOptionsItemSelected(menuItem(list, "Study"));
		assertEquals(StudyActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aServiceThatIsNotReadyIsReportedAndTheTopicsStillOpen() throws Exception {
		// With CANNOT_BIND the list must still build and toast the reason, the quiz must still
		// run, and the total then reads -1.
		AmazonGamesClient.setStatus(AmazonGamesStatus.CANNOT_BIND);
		TopicListFragmentActivity list = Robolectric.buildActivity(TopicListFragmentActivity.class).setup().get();
		Screens.idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("The service could not bind"));
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		topics.performItemClick(topics.getChildAt(0), 0, 0);
		BeginTestActivity beginTest = (BeginTestActivity) Screens.follow(list);
		assertEquals("You scored 1 of 2", quiz(beginTest, true, false));
		assertEquals(-1, score(LeaderBoard.TOTAL_CORRECT_ANSWERS));
	}

	@Test
	public void scoresAndAchievementsAreKeptAndAFailingServiceIsReported() throws Exception {
		GameCenterManager.setGameCircleClientIfNeeded(application);
		// Total correct answers add up, 3 + 4 = 7, while the best mock test score keeps the higher
		// value, 4 over the later 2.
		GameCenterManager.submitLeaderBoard(LeaderBoard.TOTAL_CORRECT_ANSWERS, 3);
		GameCenterManager.submitLeaderBoard(LeaderBoard.TOTAL_CORRECT_ANSWERS, 4);
		GameCenterManager.submitLeaderBoard(LeaderBoard.BEST_MOCK_TEST_SCORE, 4);
		GameCenterManager.submitLeaderBoard(LeaderBoard.BEST_MOCK_TEST_SCORE, 2);
		AmazonGamesClient service = AmazonGamesClient.getInstance();
		assertEquals("7 4", score(LeaderBoard.TOTAL_CORRECT_ANSWERS) + " " + score(LeaderBoard.BEST_MOCK_TEST_SCORE));

		// An achievement never submitted is null; after 50 is submitted it reads 50 and is listed
		// as first_test:50.0.
		assertNull(GameCenterManager.getAchievement("first_test"));
		GameCenterManager.submitAchievement("first_test", 50f);
		assertEquals(50f, GameCenterManager.getAchievement("first_test").getProgress(), 0f);
		assertEquals("[first_test:50.0]", GameCenterManager.getAllAchievements().toString());
		GameCenterManager.showGameCenter(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals(1, service.getLeaderboardsClient().getOverlaysShown());

		// Once the service reports SERVICE_NOT_OPTED_IN, setting up the client again must throw a
		// ValvaraException whose message describes that status.
		AmazonGamesClient.setStatus(AmazonGamesStatus.SERVICE_NOT_OPTED_IN);
		try {
			GameCenterManager.setGameCircleClientIfNeeded(application);
			fail();
		} catch (ValvaraException expected) {
			assertEquals("The device is not opted-in to use the service.", expected.getMessage());
		}
	}
}
