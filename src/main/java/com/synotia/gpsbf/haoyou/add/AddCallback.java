/*
 * Receives friend-add results for a dialog opened by the add button. On a successful add it closes
 * that dialog and posts a task that shows the SMS invite prompt on the activity's handler.
 */
package com.synotia.gpsbf.haoyou.add;

import com.synotia.gpsbf.haoyou.FriendActionListener;

final class AddCallback implements FriendActionListener{

	final AddHaoyouActivity activity;

	AddCallback(AddHaoyouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
	}
	
	@Override
	public void onAdded(String phone) {
		activity.addFriendDialog.dismissDialog();
		activity.handler.post(new ShowAddResultTask(this, phone));
	}

	@Override
	public void onErrorDetail(String msg,String title) {
	}

}
