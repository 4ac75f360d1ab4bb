/*
 * Background loop that calls MainActivity.locate every Config.intervalMillis, and only polls every
 * 500 ms while paused is set.
 */
package com.synotia.gpsbf;

import com.synotia.gpsbf.maputil.Config;

class LocationLoopRunnable implements Runnable {
	final MainActivity activity;
	
	LocationLoopRunnable(MainActivity mainActivity){
		this.activity=mainActivity;
	}
	
	@Override
	public void run() {
		while (true) {
			if (activity.paused) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			activity.locate();

			try {
				Thread.sleep(Config.intervalMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// stopped is read only after a locate and its sleep, so the loop may run one more
			// interval after it is set.
			if (activity.stopped) {
				break;
			}
		}
	}
}
