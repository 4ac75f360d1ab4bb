/*
 * Main-thread runnable posted when the friend list reply parses to null; it only hides the loading
 * view and leaves the list as it was.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class HideLoadingOnEmpty implements Runnable
{
    final LoadFriendsTask task;

    HideLoadingOnEmpty(LoadFriendsTask loadfriendstask)
    {
        super();
        task = loadfriendstask;
    }

    public void run()
    {
        task.owner.loadingView.setVisibility(View.GONE);
    }
}
