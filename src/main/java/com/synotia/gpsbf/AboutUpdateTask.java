/*
 * Runs an update check off the UI thread, then posts the result and the progress dialog back
 * through the activity's handler so UpdateResultRunnable runs on the handler's thread.
 */
package com.synotia.gpsbf;

import android.app.ProgressDialog;

import com.synotia.gpsbf.maputil.UpdateManager;

class AboutUpdateTask implements Runnable {
	final AboutActivity aboutActivity;
	private final ProgressDialog progressDialog;

	AboutUpdateTask(final AboutActivity aboutActivity,
			final ProgressDialog progressDialog) {
		super();
		this.aboutActivity = aboutActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {

		boolean hasNewVersion = UpdateManager.checkUpdate(aboutActivity,
				aboutActivity.handler);
		// The check has finished here, so the posted runnable gets its final result.
		aboutActivity.handler.post(new UpdateResultRunnable(this,
				hasNewVersion, progressDialog));
	}
}
