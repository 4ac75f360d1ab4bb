/*
 * Dialog button handler that only closes the dialog it was clicked in; the held activity is never
 * read here.
 */
package com.synotia.gpsbf;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	DismissDialogListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
