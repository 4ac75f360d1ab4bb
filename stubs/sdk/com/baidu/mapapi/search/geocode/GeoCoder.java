/*
 * 百度地图SDK的替身（stand-in）：反向地理编码直接经监听器回答由坐标写成的地址。
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers synchronously inside this call, while the real Baidu GeoCoder queries its server and
	 * replies later.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (listener == null || option.location == null) {
			return false;
		}
		listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location));
		return true;
	}
}
