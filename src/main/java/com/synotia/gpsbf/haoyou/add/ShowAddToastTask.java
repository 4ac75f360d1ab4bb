/*
 * Shows a short toast with the dialog's context; it is posted through the dialog's handler so
 * worker threads can report results.
 */
package com.synotia.gpsbf.haoyou.add;

import android.widget.Toast;

final class ShowAddToastTask implements Runnable{
    private final String msg;
    final AddFriendDialog dialog;

    ShowAddToastTask(AddFriendDialog dialog, String s)
    {
        this.dialog = dialog;
        msg = s;
    }

    public void run()
    {
        Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show();
    }
}
