/*
 * Posted to the main thread after the cancel request returns status 1; it reloads the friends
 * controller and, through its listener, the other page.
 */
package com.synotia.gpsbf.haoyou;

class ReloadAfterCancelTask implements Runnable
{
    final CancelFriendTask owner;

    ReloadAfterCancelTask(CancelFriendTask cancelfriendtask)
    {
        super();
        owner = cancelfriendtask;
    }

    public void run()
    {
        owner.owner.reload();
    }
}
