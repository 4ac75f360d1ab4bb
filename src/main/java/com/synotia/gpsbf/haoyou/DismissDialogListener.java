/*
 * Button listener for declining a cancellation: it only closes the dialog and sends no request.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    final FriendsView owner;

    DismissDialogListener(FriendsView owner) {
        this.owner = owner;
    }
}
