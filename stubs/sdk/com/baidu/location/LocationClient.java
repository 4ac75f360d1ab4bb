/*
 * 百度定位SDK的替身（stand-in）：定位设备不可得，start()把系统LocationManager
 * 最近一次的位置（按定位模式选GPS或网络）交给已注册的监听器。
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Unlike the real Baidu client, which locates in the background and reports later, this calls
	 * the listeners once, synchronously, with the newest last-known LocationManager fix, or not at
	 * all if there is none.
	 */
	public void start() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : providers()) {
			Location l = manager.getLastKnownLocation(provider);
			if (l != null && (best == null || l.getTime() > best.getTime())) {
				best = l;
			}
		}
		if (best == null) {
			return;
		}
		BDLocation location = new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(),
				new ReverseGeoCodeResult(new LatLng(best.getLatitude(), best.getLongitude())).getAddress());
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}

	private String[] providers() {
		switch (option.mode) {
		case Battery_Saving:
			return new String[] { LocationManager.NETWORK_PROVIDER };
		case Device_Sensors:
			return new String[] { LocationManager.GPS_PROVIDER };
		default:
			return new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
		}
	}

	public void stop() {
		listeners.clear();
	}
}
