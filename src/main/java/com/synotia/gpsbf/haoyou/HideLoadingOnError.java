/*
 * Main-thread runnable posted when loading throws; like the null-reply case, it only hides the
 * loading view and keeps the previous list.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class HideLoadingOnError implements Runnable
{
    final LoadFriendsTask task;

    HideLoadingOnError(LoadFriendsTask loadfriendstask)
    {
        super();
        task = loadfriendstask;
    }

    public void run()
    {
        task.owner.loadingView.setVisibility(View.GONE);
    }
}
