/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.achievements;

import com.amazon.ags.api.RequestResponse;

import java.util.List;

public class GetAchievementsResponse extends RequestResponse {

	private final List<Achievement> achievements;

	GetAchievementsResponse(List<Achievement> achievements) {
		super(false);
		this.achievements = achievements;
	}

	public List<Achievement> getAchievementsList() {
		return achievements;
	}
}
