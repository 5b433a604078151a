package com.valvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.valvara.base.provider.GameCenterDataHandler.LeaderBoard;
import com.valvara.base.util.GameCenterManager;
import com.valvara.base.util.ValvaraException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

	@Test
	public void scoresAndAchievementsAreKeptAndAFailingServiceIsReported() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		GameCenterManager.setGameCircleClientIfNeeded(application);
		GameCenterManager.submitLeaderBoard(LeaderBoard.TOTAL_CORRECT_ANSWERS, 3);
		GameCenterManager.submitLeaderBoard(LeaderBoard.TOTAL_CORRECT_ANSWERS, 4);
		GameCenterManager.submitLeaderBoard(LeaderBoard.BEST_MOCK_TEST_SCORE, 4);
		GameCenterManager.submitLeaderBoard(LeaderBoard.BEST_MOCK_TEST_SCORE, 2);
		AmazonGamesClient service = AmazonGamesClient.getInstance();
		long[] scores = new long[2];
		service.getLeaderboardsClient().getLocalPlayerScore(LeaderBoard.TOTAL_CORRECT_ANSWERS.value, null).setCallback(r -> scores[0] = r.getScoreValue());
		service.getLeaderboardsClient().getLocalPlayerScore(LeaderBoard.BEST_MOCK_TEST_SCORE.value, null).setCallback(r -> scores[1] = r.getScoreValue());
		assertEquals("7 4", scores[0] + " " + scores[1]);

		assertNull(GameCenterManager.getAchievement("first_test"));
		GameCenterManager.submitAchievement("first_test", 50f);
		assertEquals(50f, GameCenterManager.getAchievement("first_test").getProgress(), 0f);
		assertEquals("[first_test:50.0]", GameCenterManager.getAllAchievements().toString());
		GameCenterManager.showGameCenter(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals(1, service.getLeaderboardsClient().getOverlaysShown());

		AmazonGamesClient.setStatus(AmazonGamesStatus.SERVICE_NOT_OPTED_IN);
		try {
			GameCenterManager.setGameCircleClientIfNeeded(application);
			fail();
		} catch (ValvaraException expected) {
			assertEquals("The device is not opted-in to use the service.", expected.getMessage());
		}
	}
}
