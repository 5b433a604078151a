/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.constants.LeaderboardFilter;

import java.util.HashMap;

public class LeaderboardsClient {

	private final HashMap<String, Long> scores = new HashMap<String, Long>();
	private int overlaysShown;

	/** The player's score on the board, -1 when none was submitted. */
	public AGResponseHandle<GetPlayerScoreResponse> getLocalPlayerScore(String leaderboardId, LeaderboardFilter filter, Object... userData) {
		Long score = scores.get(leaderboardId);
		return new AGResponseHandle<GetPlayerScoreResponse>(new GetPlayerScoreResponse(score == null ? -1 : score));
	}

	public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
		return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse());
	}

	/** Nothing is drawn here; the call is counted. */
	public void showLeaderboardsOverlay() {
		overlaysShown++;
	}

	public int getOverlaysShown() {
		return overlaysShown;
	}
}
