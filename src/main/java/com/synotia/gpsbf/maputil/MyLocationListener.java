package com.synotia.gpsbf.maputil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.synotia.gpsbf.entity.LocationRecord;

public class MyLocationListener implements BDLocationListener{
	private LocationRecord location;
	
	public LocationRecord waitForLocation(){
		int count = 0;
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
		if(this.location == null)
			this.location = new LocationRecord();
		this.location.setLatitude(location.getLatitude());
		this.location.setLongitude(location.getLongitude());
		this.location.setLabel(location.getAddrStr());
		this.location.setAccuracy(location.getRadius());
		this.location.setStartTime(System.currentTimeMillis());
	}
}
