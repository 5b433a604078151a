/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 */
package com.amazon.ags.api.achievements;

import com.amazon.ags.api.RequestResponse;

public class UpdateProgressResponse extends RequestResponse {

	UpdateProgressResponse() {
		super(false);
	}
}
