/*
 * Runnable that calls reload on the owner of the given CancelRequestTask.
 */
package com.synotia.gpsbf.haoyou;

class RefreshTask implements Runnable
{
    final CancelRequestTask owner;

    RefreshTask(CancelRequestTask canceltask)
    {
        super();
        owner = canceltask;
    }

    public void run()
    {
        owner.owner.reload();
    }
}
