/*
 * Builds the friends panel on the UI thread from MainActivity.friendsList, filled beforehand by
 * FriendsLoadRunnable; each entry becomes a friend_item row whose click selects that friend by
 * index.
 */
package com.synotia.gpsbf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synotia.gpsbf.entity.PengYou;

class FriendsListRunnable implements Runnable {
	final FriendsLoadRunnable parent;

	FriendsListRunnable(FriendsLoadRunnable friendsLoadRunnable) {
		this.parent = friendsLoadRunnable;
	}

	@Override
	public void run() {
		ViewGroup container=(ViewGroup) parent.activity.findViewById(R.id.friendsview);
		for(int i=0;i<parent.activity.friendsList.size();i++){
			PengYou p=parent.activity.friendsList.get(i);
			View friendView=LayoutInflater.from(parent.activity).inflate(R.layout.friend_item, container, false);

			String text=p.getUsername();
			// A null or empty username falls back to the phone number as the row label.
			if(text!=null&&!text.equals("")){
				((TextView)friendView.findViewById(R.id.friendbutton)).setText(text);
			}else{
				((TextView)friendView.findViewById(R.id.friendbutton)).setText(p.getPhone());
			}
		
			// The loop index i is the friend's position in friendsList, which selectFriend
			// receives.
			friendView.setOnClickListener(new FriendClickListener(this, i));
			container.addView(friendView);
		}
	}
}
