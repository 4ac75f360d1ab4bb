/*
 * Process-wide settings; the first use of this class starts a background fetch that may replace
 * configValue.
 */
package com.synotia.gpsbf.maputil;

public class Config {
	/**
	 * 服务器地址，可由系统属性gpsbf.server指定
	 */
	public static String server = System.getProperty("gpsbf.server", "http://203.0.113.10:8082");
	public static int intervalMillis = 10000;
	/**
	 * 从服务器配置文件读取的配置值，默认为"1"
	 */
	public static volatile String configValue = "1";
	
	static{
		// Runs once, at class initialization, so configValue stays "1" until ConfigFetcher
		// finishes; volatile lets other threads see the fetched value.
		new Thread(new ConfigFetcher()).start();
	}
}
