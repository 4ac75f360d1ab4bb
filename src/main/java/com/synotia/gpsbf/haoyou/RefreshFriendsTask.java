/*
 * Main-thread runnable that calls reload on the controller behind the given FriendActionCallback.
 */
package com.synotia.gpsbf.haoyou;

class RefreshFriendsTask implements Runnable
{
    final FriendActionCallback owner;

    RefreshFriendsTask(FriendActionCallback callback)
    {
        super();
        owner = callback;
    }

    public void run()
    {
        owner.owner.reload();
    }
}
