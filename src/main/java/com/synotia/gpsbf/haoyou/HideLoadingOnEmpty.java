package com.synotia.gpsbf.haoyou;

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
        task.owner.loadingView.setVisibility(8);
    }
}
