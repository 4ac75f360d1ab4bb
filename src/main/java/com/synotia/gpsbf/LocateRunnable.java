/*
 * Runs one locate attempt off the UI thread, posts the success or failure runnable through the
 * activity handler according to locate's boolean, then dismisses the dialog.
 */
package com.synotia.gpsbf;

import android.app.ProgressDialog;

class LocateRunnable implements Runnable {
	final MainActivity activity;
	private final ProgressDialog dialog;
	
	LocateRunnable(MainActivity activity, ProgressDialog dialog){
		super();
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public void run() {
		if (activity.locate()) {
			activity.handler.post(new LocateSuccessRunnable(this));
		} else {
			activity.handler.post(new LocateFailRunnable(this));
		}
		
		dialog.dismiss();
	}
}
