/*
 * Handles the invite prompt's decline button: it closes the dialog and finishes the activity
 * without sending an SMS.
 */
package com.synotia.gpsbf.haoyou.add;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener{
	final AddHaoyouActivity activity;
	ExitClickListener(AddHaoyouActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
	
}
