/*
 * Shows a short toast using owner.context. It is posted through the owner's handler, so worker
 * threads never build toasts themselves.
 */
package com.synotia.gpsbf.haoyou;

import android.widget.Toast;

class ToastRunnable implements Runnable {

    /**
     * The message text, fixed when the runnable is created.
     */
    private final String whichToast;
    @Override
    public void run() {
        Toast.makeText(owner.context, this.whichToast, Toast.LENGTH_SHORT).show();
    }

    final FriendsView owner;

    ToastRunnable(FriendsView owner, String whichToast) {
        this.owner = owner;
        this.whichToast = whichToast;
    }
}
