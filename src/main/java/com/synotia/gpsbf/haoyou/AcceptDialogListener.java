/*
 * Accepts a location-view request: it passes the user's phone number with mode 1 to the owner's
 * handleRequest, which runs the request on a new thread, and then closes the dialog.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

import com.synotia.gpsbf.entity.Users;

/**
 * 同意对方查看位置的对话框按钮监听器
 */
class AcceptDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.handleRequest(this.user.getShouji(), 1);
        dialogInterface.dismiss();
    }

    private final Users user;

    AcceptDialogListener(FriendsView owner, Users user) {
        this.owner = owner;
        this.user = user;
    }

    final FriendsView owner;
}
