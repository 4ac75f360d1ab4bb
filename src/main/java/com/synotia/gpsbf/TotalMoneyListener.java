/*
 * Receives the DevInit balance for MainActivity, stores it in totalMoney, and when it exceeds
 * moneyThreshold spends half of it through DevInit.
 */
package com.synotia.gpsbf;

import com.zhidgpsbf.DevInit;
import com.zhidgpsbf.GetTotalMoneyListener;

class TotalMoneyListener implements GetTotalMoneyListener {
	final MainActivity activity;
	
	TotalMoneyListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void getTotalMoneyFailed(String msg) {

	}

	@Override
	public void getTotalMoneySuccessed(String msg, long totalMoney) {
		activity.totalMoney = totalMoney;
		if (activity.totalMoney > activity.moneyThreshold) {
			// Integer division halves the balance, so 251 becomes 125, and that amount is both
			// stored and spent.
			activity.totalMoney = activity.totalMoney / 2;
			DevInit.spendMoney(activity, (int)activity.totalMoney,
					new SpendMoneyCallback(this));
		}
	}
}
