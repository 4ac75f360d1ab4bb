/*
 * Posted by DialogCallback on success; it reloads the owning FriendsView and its callback on the
 * main thread.
 */
package com.synotia.gpsbf.haoyou;

class RefreshAfterCancelRunnable implements Runnable {

    @Override
    public void run() {
        owner.owner.reload();
    }

    final DialogCallback owner;

    RefreshAfterCancelRunnable(DialogCallback owner) {
        this.owner = owner;
    }
}
