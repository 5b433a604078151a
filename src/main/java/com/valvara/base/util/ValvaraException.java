package com.valvara.base.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's checked exception: its message is what the user is told.
 */
public class ValvaraException extends Exception {

	private static final long serialVersionUID = 1L;

	public ValvaraException(String message) {
		super(message);
	}

	public ValvaraException(String message, Throwable cause) {
		super(message, cause);
	}

	/** Logs the exception and tells the user its message. */
	public void handleMe(Context context) {
		// The exception itself is passed, so the log holds its stack trace and cause.
		Log.e("ValvaraException", getMessage(), this);
		// A toast needs a thread with a Looper, so call this from the UI thread.
		UIUtils.toast(context, getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
	}
}
