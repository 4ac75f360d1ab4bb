/*
 * Positive-button handler of the cancel dialog: it starts CancelFriendTask through cancelFriend
 * with the user's shouji and then dismisses the dialog without waiting for the request.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

import com.synotia.gpsbf.entity.Users;

class ConfirmCancelListener implements android.content.DialogInterface.OnClickListener
{
    final FriendsController owner;
    private final Users user;

    ConfirmCancelListener(FriendsController contacts, Users user1)
    {
        super();
        owner = contacts;
        user = user1;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        owner.cancelFriend(user.getShouji());
        dialog.dismiss();
    }
}
