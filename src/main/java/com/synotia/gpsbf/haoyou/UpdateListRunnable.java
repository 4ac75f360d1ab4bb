/*
 * Runs on the main thread after a successful load. It rebuilds friendList as viewers followed by
 * requests, notifies the adapter and hides the loading view.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class UpdateListRunnable implements Runnable {

    @Override
    public void run() {

        // Clearing first stops repeated loads from duplicating entries.
        owner.owner.friendList.clear();
        owner.owner.friendList.addAll(owner.owner.viewerList);
        owner.owner.friendList.addAll(owner.owner.requestList);
        owner.owner.adapter.notifyDataSetChanged();
        owner.owner.loadingView.setVisibility(View.GONE);
    }

    final FriendsLoader owner;

    UpdateListRunnable(FriendsLoader owner) {
        this.owner = owner;
    }
}
