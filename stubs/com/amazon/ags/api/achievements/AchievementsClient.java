/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.achievements;

import com.amazon.ags.api.AGResponseHandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AchievementsClient {

	private final LinkedHashMap<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();

	public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievementId, float percentComplete) {
		achievements.put(achievementId, new Achievement(achievementId, percentComplete));
		return new AGResponseHandle<UpdateProgressResponse>(new UpdateProgressResponse());
	}

	/** An error response with no achievement for an id that has none. */
	public AGResponseHandle<GetAchievementResponse> getAchievement(String achievementId) {
		return new AGResponseHandle<GetAchievementResponse>(new GetAchievementResponse(achievements.get(achievementId)));
	}

	public AGResponseHandle<GetAchievementsResponse> getAchievements() {
		return new AGResponseHandle<GetAchievementsResponse>(new GetAchievementsResponse(new ArrayList<Achievement>(achievements.values())));
	}
}
