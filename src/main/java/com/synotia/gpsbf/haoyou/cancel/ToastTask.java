/*
 * Shows a short toast from RemarkDialog's context; it runs through the dialog's handler so worker
 * threads can report results.
 */
package com.synotia.gpsbf.haoyou.cancel;

import android.widget.Toast;

class ToastTask implements Runnable {
    private final String msg;
    final RemarkDialog dialog;

    ToastTask(RemarkDialog dialog, String s)
    {
        this.dialog = dialog;
        msg = s;
    }

    public void run()
    {
        Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show();
    }
}
