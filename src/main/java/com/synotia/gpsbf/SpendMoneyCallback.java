/*
 * Receives the result of the spend request made by TotalMoneyListener; both callbacks are empty,
 * so success and failure change nothing.
 */
package com.synotia.gpsbf;

import com.zhidgpsbf.SpendMoneyListener;

class SpendMoneyCallback implements SpendMoneyListener {
	final TotalMoneyListener parent;
	
	SpendMoneyCallback(TotalMoneyListener totalMoneyListener){
		this.parent=totalMoneyListener;
	}

	@Override
	public void spendMoneyFailed(String msg) {
		
	}

	@Override
	public void spendMoneySuccess(long spendMoney) {
		
	}
}
