/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 * The service is ready unless a test's own call to setStatus says otherwise.
 */
package com.amazon.ags.api;

import android.app.Application;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.EnumSet;

public class AmazonGamesClient implements AmazonGames {

	private static AmazonGamesClient instance;
	private static AmazonGamesStatus notReadyStatus;

	private final AmazonGamesCallback callback;
	private final AchievementsClient achievementsClient = new AchievementsClient();
	private final LeaderboardsClient leaderboardsClient = new LeaderboardsClient();

	private AmazonGamesClient(AmazonGamesCallback callback) {
		this.callback = callback;
	}

	public static AmazonGamesClient initialize(Application application, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
		// The callback runs before initialize returns, unlike the real client, which reports
		// readiness later.
		instance = new AmazonGamesClient(callback);
		if (notReadyStatus == null) {
			callback.onServiceReady();
		} else {
			callback.onServiceNotReady(notReadyStatus);
		}
		return instance;
	}

	public static AmazonGamesClient getInstance() {
		return instance;
	}

	/** For tests: the service stops being ready for this reason, and says so to the client's callback. */
	public static void setStatus(AmazonGamesStatus reason) {
		notReadyStatus = reason;
		if (instance != null) {
			instance.callback.onServiceNotReady(reason);
		}
	}

	@Override
	public AchievementsClient getAchievementsClient() {
		return achievementsClient;
	}

	@Override
	public LeaderboardsClient getLeaderboardsClient() {
		return leaderboardsClient;
	}
}
