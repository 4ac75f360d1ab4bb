/*
 * Reveals the friends-load failure view on the UI thread after FriendsLoadRunnable caught an
 * exception.
 */
package com.synotia.gpsbf;

import android.view.View;

class FriendsLoadErrorRunnable implements Runnable {
	final FriendsLoadRunnable parent;

	FriendsLoadErrorRunnable(FriendsLoadRunnable friendsLoadRunnable) {
		this.parent = friendsLoadRunnable;
	}

	@Override
	public void run() {
		parent.activity.findViewById(R.id.friendsfail_id).setVisibility(View.VISIBLE);
	}
}
