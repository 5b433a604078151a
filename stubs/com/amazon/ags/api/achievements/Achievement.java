/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.achievements;

public class Achievement {

	private final String id;
	private final float progress;

	Achievement(String id, float progress) {
		this.id = id;
		this.progress = progress;
	}

	public String getId() {
		return id;
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public String toString() {
		return id + ":" + progress;
	}
}
