/*
 * Reports an update check for AboutUpdateTask on the UI thread: shows a toast only when no newer
 * version exists, and always cancels the progress dialog.
 */
package com.synotia.gpsbf;

import android.app.ProgressDialog;
import android.widget.Toast;

class UpdateResultRunnable implements Runnable {
	final AboutUpdateTask host;
	private final boolean hasNewVersion;
	private final ProgressDialog progressDialog;
	
	UpdateResultRunnable(AboutUpdateTask aboutUpdateTask, boolean hasNewVersion, ProgressDialog progressDialog){
		this.host=aboutUpdateTask;
		this.hasNewVersion=hasNewVersion;
		this.progressDialog=progressDialog;
	}

	@Override
	public void run() {
		if(!hasNewVersion){
			Toast.makeText(host.aboutActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
		}
		progressDialog.cancel();
	}
}
