/* 百度定位SDK的替身（stand-in）：只含本应用用到的成员。 */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	LocationMode mode = LocationMode.Hight_Accuracy;

	public void setLocationMode(LocationMode mode) {
		// Only stored here; the SDK's LocationClient locates with this mode.
		this.mode = mode;
	}
}
