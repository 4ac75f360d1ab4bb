/*
 * Sends the phone and password as form fields "shouji" and "mm" to the server's adduser action. It
 * parses the JSON reply into a ResultPoJo and reports exactly one code to the activity through
 * showResult.
 */
package com.synotia.gpsbf;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 开启线程进行注测工作
 */
class RegisterTask implements Runnable {
	final RegisterActivity registerActivity;
	private final String phone;
	private final String password;

	RegisterTask(final RegisterActivity registerActivity, final String phone,
			final String password) {
		super();
		this.registerActivity = registerActivity;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("shouji", phone);
			requestParams.put("mm", password);
			String httpRes = HttpHelper.post(
					Config.server + "/gpsdw/yh!adduser.action", requestParams);
			ResultPoJo rpo = JSON.parseObject(httpRes, ResultPoJo.class);
			// A null parse result reports 0 and any exception from the request or parsing reports
			// 5, so the activity always gets an answer.
			if (rpo != null) {
				int state = rpo.getSt();
				registerActivity.showResult(state);
			} else {
				registerActivity.showResult(0);
			}

		} catch (Exception e) {
			e.printStackTrace();

			registerActivity.showResult(5);
		}

	}
}
