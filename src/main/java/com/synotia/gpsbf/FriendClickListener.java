/*
 * Click handler for one friend row that passes its fixed list position to
 * MainActivity.selectFriend, reached through the FriendsListRunnable that built the row.
 */
package com.synotia.gpsbf;

import android.view.View;

class FriendClickListener implements View.OnClickListener {
	final FriendsListRunnable parent;
	private final int index;

	FriendClickListener(FriendsListRunnable friendsListRunnable, int index) {
		this.parent = friendsListRunnable;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		parent.parent.activity.selectFriend(index);
	}
}
