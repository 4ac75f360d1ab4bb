/*
 * 积分墙广告SDK的替身（stand-in）：没有广告服务，积分从0开始（未付费），
 * 只有测试自己调用setTotalMoney才会改变。
 */
package com.zhidgpsbf;

import android.content.Context;
import android.widget.Toast;

public class DevInit {
	private static long totalMoney;

	public static void showOffers(Context context) {
		Toast.makeText(context, "积分墙（替身）", Toast.LENGTH_SHORT).show();
	}

	public static void getTotalMoney(Context context, GetTotalMoneyListener listener) {
		listener.getTotalMoneySuccessed("ok", totalMoney);
	}

	public static void spendMoney(Context context, int money, SpendMoneyListener listener) {
		if (money > totalMoney) {
			listener.spendMoneyFailed("积分不足");
			return;
		}
		totalMoney -= money;
		listener.spendMoneySuccess(money);
	}

	/** 仅供测试 */
	public static void setTotalMoney(long money) {
		totalMoney = money;
	}
}
