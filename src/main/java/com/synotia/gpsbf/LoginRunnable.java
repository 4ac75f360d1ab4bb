/*
 * Sends phone and password to the login endpoint on a background thread, parses the reply into
 * ResultPoJo and passes its status to LoginActivity.showResult.
 */
package com.synotia.gpsbf;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class LoginRunnable implements Runnable {
	final LoginActivity activity;
	private final String phone;
	private final String password;

	LoginRunnable(LoginActivity loginActivity, String phone, String password) {
		super();
		this.activity = loginActivity;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("shouji", phone);
			params.put("mm", password);
			String result = HttpHelper.post(
					Config.server + "/gpsdw/yh!cuser.action", params);
			ResultPoJo res = JSON.parseObject(result, ResultPoJo.class);
			// A null parse result counts as a failed login, code 0.
			if (res != null) {
				int code = res.getSt();
				activity.showResult(code);
			} else {
				activity.showResult(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, from the request or the parse, is reported as code 5, the
			// network-error case.
			activity.showResult(5);
		}
	}
}
