/*
 * Runs on the main thread after a load, rebuilding allUsers as friends followed by pending users,
 * then notifying the adapter and hiding the loading view.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

class RefreshListTask implements Runnable
{
    final LoadFriendsTask task;

    RefreshListTask(LoadFriendsTask loadfriendstask)
    {
        super();
        task = loadfriendstask;
    }

    public void run()
    {
    	task.owner.allUsers.clear();
    	task.owner.allUsers.addAll(task.owner.friends);
    	task.owner.allUsers.addAll(task.owner.pendingUsers);

        task.owner.adapter.notifyDataSetChanged();
        task.owner.loadingView.setVisibility(View.GONE);
    }
}
