/*
 * Refuses a location-view request: it passes the user's phone number with mode 2 to handleRequest,
 * which sends tjstate "2", and then closes the dialog.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

import com.synotia.gpsbf.entity.Users;

/**
 * 不同意对方查看位置的对话框按钮监听器
 */
class RejectDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.handleRequest(this.user.getShouji(), 2);
        dialogInterface.dismiss();
    }

    private final Users user;

    RejectDialogListener(FriendsView owner,Users user) {
        this.owner = owner;
        this.user = user;

    }

    final FriendsView owner;
}
