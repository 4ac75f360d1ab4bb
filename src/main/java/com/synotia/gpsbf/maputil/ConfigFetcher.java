/*
 * Background task that requests a text file from the server once and stores its first character in
 * Config.configValue; any exception or non-200 reply leaves the previous value.
 */
package com.synotia.gpsbf.maputil;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 获取config中的内容
 * 
 */
class ConfigFetcher implements Runnable {

			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(
							Config.server + "/file/gpsdw_bf/gps_ggpz.txt")
							.openConnection();
					conn.setConnectTimeout(10000);
					conn.connect();
					if (conn.getResponseCode() == 200) {
						// Only a single byte is read and cast to char, so text beyond the first
						// byte is ignored.
						char c = (char) conn.getInputStream().read();
						Config.configValue = c + "";
					}
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
