/*
 * Sends the feedback text on a background thread and, when the post returns without MyException,
 * posts FankuiSubmitSuccessRunnable to clear the input and refresh the list.
 */
package com.synotia.gpsbf;

import com.synotia.gpsbf.exception.MyException;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class FankuiSubmitRunnable implements Runnable {
	final FankuiActivity activity;
	private final String content;

	FankuiSubmitRunnable(FankuiActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("msg", content);

		try {
			HttpHelper.post(Config.server + "/gpsdw/fk!fankui", params);
			activity.handler.post(new FankuiSubmitSuccessRunnable(this));
		} catch (MyException e) {
			// A MyException only prints its trace; no toast is shown, and the progress dialog is
			// still cancelled below.
			e.printStackTrace();
		}
		activity.progressDialog.cancel();
	}
}
