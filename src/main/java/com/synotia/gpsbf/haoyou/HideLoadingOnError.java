package com.synotia.gpsbf.haoyou;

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
        task.owner.loadingView.setVisibility(8);
    }
}
