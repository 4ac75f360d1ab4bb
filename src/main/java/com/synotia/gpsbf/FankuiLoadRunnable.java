/*
 * Fetches one feedback page on a background thread, sending the page index and a page size of
 * five, and hands the parsed ResultPoJo to the UI thread through the activity handler.
 */
package com.synotia.gpsbf;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class FankuiLoadRunnable implements Runnable {
	final FankuiActivity activity;

	FankuiLoadRunnable(FankuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pcount", activity.nextPage + "");
		params.put("pnum", "5");

		try {
			// Any exception, from the request or the JSON parse, goes to FankuiLoadFailRunnable
			// instead.
			String txt = HttpHelper.post(Config.server + "/gpsdw/fk!listmsg.action", params);
			final ResultPoJo result = JSON.parseObject(txt, ResultPoJo.class);
			activity.handler.post(new FankuiListRunnable(this, result));
		} catch (Exception e) {
			activity.handler.post(new FankuiLoadFailRunnable(this));
		}
	}
}
