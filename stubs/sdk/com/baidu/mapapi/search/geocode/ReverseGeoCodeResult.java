/*
 * 百度地图SDK的替身（stand-in）：没有地图服务器，地址由所问的坐标写成。
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class ReverseGeoCodeResult {
	private final String address;

	/**
	 * The address is only the formatted coordinates, not a street address as the real Baidu
	 * service returns.
	 */
	public ReverseGeoCodeResult(LatLng location) {
		address = String.format(Locale.US, "纬度%.5f, 经度%.5f附近",
				location.latitude, location.longitude);
	}

	public String getAddress() {
		return address;
	}
}
