/*
 * Posted by FriendsLoader after an exception; it hides the loading view and leaves the lists
 * untouched.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class HideLoadingOnErrorRunnable implements Runnable {

    @Override
    public void run() {
        owner.owner.loadingView.setVisibility(View.GONE);
    }

    final FriendsLoader owner;

    HideLoadingOnErrorRunnable(FriendsLoader owner) {
        this.owner = owner;
    }
}
