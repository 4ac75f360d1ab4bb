/*
 * Hides the letter hint overlay; one shared instance lets each new side bar touch cancel and
 * reschedule it.
 */
package com.synotia.gpsbf.haoyou.add;

import android.view.View;

final class HideHintTask implements Runnable {
	final AddHaoyouActivity activity;
	HideHintTask(AddHaoyouActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.hintView.setVisibility(View.GONE);
	}
	
}
