/*
 * Shows the invite prompt for contact-row adds on the handler's thread, with msg carrying the
 * added phone number as the SMS recipient.
 */
package com.synotia.gpsbf.haoyou.add;

final class ShowInviteResultTask implements Runnable{

	private final String msg;
	final InviteCallback callback;
	ShowInviteResultTask(final InviteCallback callback, String msg) {
		this.callback = callback;
		this.msg = msg;
	}

	@Override
	public void run() {
		callback.clickListener.activity.showInviteDialog(msg);
	}
	
}
