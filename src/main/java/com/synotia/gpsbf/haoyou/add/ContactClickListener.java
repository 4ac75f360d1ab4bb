/*
 * Opens a new add-friend dialog prefilled with the tapped contact's name and number and the
 * intent's stype, and stores it on the activity. It is wired to InviteCallback, so a successful
 * add leads to the SMS invite prompt.
 */
package com.synotia.gpsbf.haoyou.add;

import android.view.View;
import android.view.View.OnClickListener;

final class ContactClickListener implements OnClickListener{
	final AddHaoyouActivity activity;
	private final String name;
	private final String number;
	
	ContactClickListener(AddHaoyouActivity activity,String name,String number){
		this.activity = activity;
		this.name = name;
		this.number = number;
	}
	
	@Override
	public void onClick(View v) {
		activity.addFriendDialog = new AddFriendDialog(activity,new InviteCallback(this));
		activity.addFriendDialog.setValues(name, number,activity.getIntent().getStringExtra("stype"));
		activity.addFriendDialog.showDialog();
	}
}
