package com.valvara.base.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * An AsyncTask that shows a progress dialog with the given message while it runs and hands its
 * result to onTaskFinish, which is expected to dismiss the dialog.
 */
public abstract class ValvaraAsyncTaskWithProgressDialog<P, Pr, R> extends AsyncTask<P, Pr, R> {

	protected final ProgressDialog progressDialog;

	public ValvaraAsyncTaskWithProgressDialog(Context context, String message) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		// Not cancelable, so the dialog stays up while the task runs and only onTaskFinish closes
		// it.
		progressDialog.setCancelable(false);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog is up before any work starts.
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(R result) {
		// Runs on the UI thread, so onTaskFinish may touch views; a cancelled task gets
		// onCancelled instead and onTaskFinish is not called.
		onTaskFinish(result);
	}

	public abstract void onTaskFinish(R result);
}
