/* 百度定位SDK的替身（stand-in）：只含本应用用到的成员。 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
