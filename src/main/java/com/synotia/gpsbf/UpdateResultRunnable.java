package com.synotia.gpsbf;

import android.app.ProgressDialog;
import android.widget.Toast;

class UpdateResultRunnable implements Runnable {
	final AboutUpdateTask host;
	private final boolean isLatest;
	private final ProgressDialog progressDialog;
	
	UpdateResultRunnable(AboutUpdateTask aboutUpdateTask, boolean isLatest, ProgressDialog progressDialog){
		this.host=aboutUpdateTask;
		this.isLatest=isLatest;
		this.progressDialog=progressDialog;
	}

	@Override
	public void run() {
		if(!isLatest){
			Toast.makeText(host.aboutActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
		}
		progressDialog.cancel();
	}
}
