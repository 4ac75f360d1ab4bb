/*
 * Click handler bound to one row's cancel button; it holds that row's Users and asks
 * FriendsController to show the cancel confirmation dialog for it.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

import com.synotia.gpsbf.entity.Users;

class CancelClickListener implements View.OnClickListener
{
    final FriendsController owner;
    private final Users user;

    CancelClickListener(FriendsController contacts, Users user1)
    {
        super();
        owner = contacts;
        user = user1;
    }

    public void onClick(View v)
    {
        owner.showCancelDialog(user);
    }
}
