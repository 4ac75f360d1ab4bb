/*
 * Fetches app settings at startup and, when the reply status is 1, sets the global interval that
 * LocationLoopRunnable sleeps between locates.
 */
package com.synotia.gpsbf;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.Config;
import com.synotia.gpsbf.maputil.HttpHelper;

import java.util.HashMap;

class InitAppRunnable implements Runnable {
	final LoginActivity activity;
	
	InitAppRunnable(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		try {
			String txt=HttpHelper.post(Config.server + "/gpsdw/yh!initapp.action", new HashMap<String, String>());
			ResultPoJo result=JSON.parseObject(txt, ResultPoJo.class);
			if(result!=null&&result.getSt()==1){
				// The server value is in seconds, so 30 becomes 30000 ms; on any failure
				// Config.intervalMillis keeps its prior value.
				Config.intervalMillis=result.getZbjgtime()*1000;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
