/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.RequestResponse;

public class GetPlayerScoreResponse extends RequestResponse {

	private final long scoreValue;

	GetPlayerScoreResponse(long scoreValue) {
		super(false);
		this.scoreValue = scoreValue;
	}

	public long getScoreValue() {
		return scoreValue;
	}
}
