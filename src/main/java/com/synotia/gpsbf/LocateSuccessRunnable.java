/*
 * After a successful locate, hides the current button and shows the self button when mode is -2,
 * else the friend button, keeping currentView pointed at the one now visible.
 */
package com.synotia.gpsbf;

import android.view.View;

class LocateSuccessRunnable implements Runnable {
	final LocateRunnable parent;
	
	LocateSuccessRunnable(LocateRunnable l) {
		this.parent=l;
	}

	@Override
	public void run() {
		parent.activity.currentView.setVisibility(View.GONE);
		
		if(parent.activity.mode==-2){
			parent.activity.currentView = parent.activity.findViewById(R.id.self_button);
		}else{
			parent.activity.currentView = parent.activity.findViewById(R.id.friend_button);
		}
		
		parent.activity.currentView.setVisibility(View.VISIBLE);
	}
}
