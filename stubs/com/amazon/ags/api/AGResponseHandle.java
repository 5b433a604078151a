/*
 * Stand-in for the game service client library (no package registry here serves it): an
 * in-memory service on this device that keeps what is submitted and answers at once.
 * A handle holds a result that is ready: a callback set on it is called with it at once.
 */
package com.amazon.ags.api;

public class AGResponseHandle<T> {

	private final T result;

	public AGResponseHandle(T result) {
		this.result = result;
	}

	public void setCallback(AGResponseCallback<T> callback) {
		callback.onComplete(result);
	}
}
