package com.valvara.base.provider;

/**
 * The game center's leaderboards and how a new score joins the player's past one on each.
 */
public class GameCenterDataHandler {

	public enum LeaderBoard {
		/** Every correct answer ever given: scores add up. */
		TOTAL_CORRECT_ANSWERS("total_correct_answers"),
		/** The best mock test score: the higher one stays. */
		BEST_MOCK_TEST_SCORE("best_mock_test_score");

		/** The board id in the game service. */
		public final String value;

		LeaderBoard(String value) {
			this.value = value;
		}
	}

	public static long getNewScore(LeaderBoard leaderBoard, long currentScore, long pastScore) {
		// For example, with a past score of 40 and a current score of 7, the total board gets 47
		// and the best board keeps 40.
		return leaderBoard == LeaderBoard.TOTAL_CORRECT_ANSWERS ? pastScore + currentScore : Math.max(pastScore, currentScore);
	}
}
