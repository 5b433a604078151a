/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;

public interface AmazonGames {

	AchievementsClient getAchievementsClient();

	LeaderboardsClient getLeaderboardsClient();
}
