/*
 * Stores Baidu location fixes in one record and lets another thread block until the first fix
 * arrives. After that fix the same record object is updated in place, so holders of it see later
 * fixes.
 */
package com.synotia.gpsbf.maputil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.synotia.gpsbf.entity.LocationRecord;

public class MyLocationListener implements BDLocationListener{
	private volatile LocationRecord location;
	
	public LocationRecord waitForLocation(){
		int count = 0;
		// count++ <= 100 allows 101 sleeps of 200 ms, about 20.2 s, after which null is returned
		// if no fix came.
		while(location == null && count ++ <= 100)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		return location;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		System.out.println("MyDingwei onReceiveLocation");
		LocationRecord record = this.location == null ? new LocationRecord() : this.location;
		record.setLatitude(location.getLatitude());
		record.setLongitude(location.getLongitude());
		record.setLabel(location.getAddrStr());
		record.setAccuracy(location.getRadius());
		record.setStartTime(System.currentTimeMillis());
		this.location = record;
	}
}
