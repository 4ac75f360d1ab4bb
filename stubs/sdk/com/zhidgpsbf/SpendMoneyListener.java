/* 积分墙广告SDK的替身（stand-in）：只含本应用用到的成员。 */
package com.zhidgpsbf;

public interface SpendMoneyListener {
	void spendMoneySuccess(long spendMoney);

	void spendMoneyFailed(String msg);
}
