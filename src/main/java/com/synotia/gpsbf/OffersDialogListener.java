/*
 * Dialog button handler that opens the DevInit offers screen for the main activity and then closes
 * the dialog.
 */
package com.synotia.gpsbf;

import android.content.DialogInterface;

import com.zhidgpsbf.DevInit;

class OffersDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	OffersDialogListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DevInit.showOffers(activity);
		dialog.dismiss();
	}
}
