/*
 * Runs on the UI thread after a successful submit: clears the message box, reloads the list
 * through refreshList, and shows a thank-you toast.
 */
package com.synotia.gpsbf;

import android.widget.Toast;

class FankuiSubmitSuccessRunnable implements Runnable {
	final FankuiSubmitRunnable parent;

	FankuiSubmitSuccessRunnable(FankuiSubmitRunnable fankuiSubmitRunnable) {
		this.parent = fankuiSubmitRunnable;
	}

	@Override
	public void run() {
		parent.activity.messageInput.setText("");
		parent.activity.refreshList();
		Toast.makeText(parent.activity, "您的意见或者建议已经提交成功，感谢您的反馈。",
				Toast.LENGTH_LONG).show();
	}
}
