/*
 * Receives add results for a dialog opened from a contact row. On success it closes the activity's
 * current dialog and posts the SMS invite prompt for the added phone to the activity's handler.
 */
package com.synotia.gpsbf.haoyou.add;

import com.synotia.gpsbf.haoyou.FriendActionListener;

final class InviteCallback implements FriendActionListener{
	
	final ContactClickListener clickListener;

	InviteCallback(ContactClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess() {
	}
	
	@Override
	public void onAdded(String phone) {
		clickListener.activity.addFriendDialog.dismissDialog();
		clickListener.activity.handler.post(new ShowInviteResultTask(this,phone));
	}

	@Override
	public void onErrorDetail(String msg, String title) {
	}

}
