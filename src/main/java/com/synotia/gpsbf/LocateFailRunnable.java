/*
 * Shows the locate-failure toast after LocateRunnable's locate call returned false.
 */
package com.synotia.gpsbf;

import android.widget.Toast;

class LocateFailRunnable implements Runnable {
	final LocateRunnable parent;
	
	LocateFailRunnable(LocateRunnable l){
		this.parent=l;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "定位失败，请检查网络。", Toast.LENGTH_SHORT).show();
	}
}
