/*
 * Callback given to the remark dialog: on success it dismisses that dialog and posts a full reload
 * of this list and of the parent callback; the other events do nothing.
 */
package com.synotia.gpsbf.haoyou;

class DialogCallback implements FriendActionListener {

    @Override
    public void onSuccess() {
        owner.dialog.dismissDialog();
        owner.handler.post(new RefreshAfterCancelRunnable(this));
    }

    @Override
    public void onAdded(String phone) {

    }

    @Override
    public void onErrorDetail(String msg, String msg2) {

    }

    final FriendsView owner;

    DialogCallback(FriendsView owner) {
        this.owner = owner;
    }
}
