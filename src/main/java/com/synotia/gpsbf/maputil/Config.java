package com.synotia.gpsbf.maputil;

public class Config {
	public static int timeoutMillis = 10000;
	/**
	 * 从服务器配置文件读取的配置值，默认为"1"
	 */
	public static String configValue = "1";
	
	static{
		new Thread(new ConfigFetcher()).start();
	}
}
