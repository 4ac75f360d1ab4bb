/*
 * Scrolls the contact list to the touched side bar letter and briefly shows that letter in the
 * hint overlay.
 */
package com.synotia.gpsbf.haoyou.add;

import android.view.View;

final class LetterChangeListener implements OnLetterChangedListener{
	
	final AddHaoyouActivity activity;
	LetterChangeListener(AddHaoyouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterChanged(String letter) {
        // Letters with no contacts are ignored, and the list stays where it is.
        if (activity.letterIndex.get(letter) != null) {
        	int letterPos = (Integer) activity.letterIndex.get(letter);
            activity.listView.setSelection(letterPos);
            activity.hintView.setText(activity.letters[letterPos]);
            activity.hintView.setVisibility(View.VISIBLE);
            
            // Cancelling first means repeated touches keep the hint up until 1500 ms after the
            // last one.
            activity.handler.removeCallbacks(activity.hideHintTask);
            activity.handler.postDelayed(activity.hideHintTask,1500);
        }
	}
	
}
