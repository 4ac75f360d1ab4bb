/*
 * Fills the location panel on the UI thread from one LocationRecord: online records show accuracy
 * and a colored online mark, offline ones a last-known note and grey offline mark, and both show
 * the label.
 */
package com.synotia.gpsbf;

import android.widget.TextView;

import com.synotia.gpsbf.entity.LocationRecord;

class LocationInfoRunnable implements Runnable {
	final MainActivity activity;
	private final LocationRecord location;

	LocationInfoRunnable(MainActivity mainActivity, LocationRecord record) {
		this.activity = mainActivity;
		this.location = record;
	}

	@Override
	public void run() {
		if (location.isOnline()) {
			((TextView) activity
					.findViewById(R.id.location_accuracy))
					.setText("(精确到" + ((int) location.getAccuracy())
							+ "米)");
			((TextView) activity
					.findViewById(R.id.location_status))
					.setText("●在线");
			((TextView) activity
					.findViewById(R.id.location_status))
					.setTextColor(0xff6666ff);
		} else {
			((TextView) activity
					.findViewById(R.id.location_accuracy))
					.setText("(最近在线位置)");
			((TextView) activity
					.findViewById(R.id.location_status))
					.setText("●离线");
			((TextView) activity
					.findViewById(R.id.location_status))
					.setTextColor(0xffcccccc);
		}
		((TextView) activity
				.findViewById(R.id.location_name))
				.setText(location.getLabel());
	}
}
