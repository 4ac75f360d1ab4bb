/*
 * Posted by FriendsLoader when the response parses to null; it hides the loading view and keeps
 * the old list.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class HideLoadingRunnable implements Runnable {

    @Override
    public void run() {
        owner.owner.loadingView.setVisibility(View.GONE);
    }

    final FriendsLoader owner;

    HideLoadingRunnable(FriendsLoader owner) {
        this.owner = owner;
    }
}
