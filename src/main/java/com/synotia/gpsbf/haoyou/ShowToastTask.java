/*
 * Shows a short toast with the given text; FriendsController posts it through its handler so that
 * worker threads can report results.
 */
package com.synotia.gpsbf.haoyou;

import android.widget.Toast;

class ShowToastTask implements Runnable
{
    final FriendsController owner;
    private final String message;

    ShowToastTask(FriendsController contacts, String s)
    {
        super();
        owner = contacts;
        message = s;
    }

    public void run()
    {
        Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
    }
}
