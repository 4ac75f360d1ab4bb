/*
 * Confirms a cancellation: it sends the chosen user's phone number to the owner's cancelRequest,
 * which starts the request on a new thread, and then closes the dialog.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

import com.synotia.gpsbf.entity.Users;

class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.cancelRequest(this.user.getShouji());
        dialogInterface.dismiss();
    }

    private final Users user;

    CancelDialogListener(FriendsView owner, Users user) {
        this.owner = owner;
        this.user = user;
    }

    final FriendsView owner;
}
