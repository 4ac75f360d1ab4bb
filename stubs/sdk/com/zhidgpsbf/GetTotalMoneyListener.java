/* 积分墙广告SDK的替身（stand-in）：只含本应用用到的成员。 */
package com.zhidgpsbf;

public interface GetTotalMoneyListener {
	void getTotalMoneySuccessed(String msg, long totalMoney);

	void getTotalMoneyFailed(String msg);
}
