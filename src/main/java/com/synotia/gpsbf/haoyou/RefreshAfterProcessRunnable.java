/*
 * Posted by ProcessRequestTask on status 1; it calls reload on the owning FriendsView from the
 * main thread.
 */
package com.synotia.gpsbf.haoyou;

class RefreshAfterProcessRunnable implements Runnable {

    @Override
    public void run() {
        owner.owner.reload();
    }

    final ProcessRequestTask owner;

    RefreshAfterProcessRunnable(ProcessRequestTask owner) {
        this.owner = owner;
    }
}
