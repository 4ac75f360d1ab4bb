/*
 * Negative-button handler that only dismisses the dialog; it keeps a FriendsController reference
 * but never calls it.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;

 class DismissListener implements android.content.DialogInterface.OnClickListener
 {
     final FriendsController owner;

     DismissListener(FriendsController contacts)
     {
         super();
         owner = contacts;
     }

     public void onClick(DialogInterface dialog, int which)
     {
         dialog.dismiss();
     }
 }
