/*
 * Hides the friends loading indicator; FriendsLoadRunnable posts it after every attempt, whether
 * it succeeded, failed or got another status.
 */
package com.synotia.gpsbf;

import android.view.View;

class FriendsLoadFinishRunnable implements Runnable {
	final FriendsLoadRunnable parent;

	FriendsLoadFinishRunnable(FriendsLoadRunnable friendsLoadRunnable) {
		this.parent = friendsLoadRunnable;
	}
	
	@Override
	public void run() {
		parent.activity.findViewById(R.id.friendsloading_id).setVisibility(View.GONE);
	}
}
