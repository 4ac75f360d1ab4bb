/*
 * Shows the invite prompt on the handler's thread; msg holds the added phone number, not message
 * text.
 */
package com.synotia.gpsbf.haoyou.add;

final class ShowAddResultTask implements Runnable{
	
	final AddCallback callback;
	private final String msg;

	ShowAddResultTask(final AddCallback callback, String msg) {
		this.callback = callback;
		this.msg = msg;
	}

	@Override
	public void run() {
		callback.activity.showInviteDialog(msg);
	}
	
}
