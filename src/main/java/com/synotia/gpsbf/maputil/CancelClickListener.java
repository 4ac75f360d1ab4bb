/*
 * Dialog button handler that only dismisses the dialog; LogoutHelper uses it for the cancel
 * choice.
 */
package com.synotia.gpsbf.maputil;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
