/*
 * UI-thread handler for a failed feedback page load: toasts, hides the spinner and shows load-more
 * again so the user can retry.
 */
package com.synotia.gpsbf;

import android.view.View;
import android.widget.Toast;

class FankuiLoadFailRunnable implements Runnable {
	final FankuiLoadRunnable parent;

	FankuiLoadFailRunnable(FankuiLoadRunnable fankuiLoadRunnable) {
		this.parent = fankuiLoadRunnable;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "网络故障，意见加载失败。",
				Toast.LENGTH_SHORT).show();
		parent.activity.loadingView.setVisibility(View.GONE);
		parent.activity.loadMoreButton.setVisibility(View.VISIBLE);
	}
}
