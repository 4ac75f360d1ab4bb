/*
 * Listener handed to RemarkDialog: on success it dismisses that dialog and posts
 * RefreshFriendsTask to reload the friend pages, while onAdded and onErrorDetail do nothing.
 */
package com.synotia.gpsbf.haoyou;

    class FriendActionCallback implements FriendActionListener {
        final FriendsController owner;

        FriendActionCallback(FriendsController contacts)
        {
            super();
            owner = contacts;
        }

        @Override
        public void onSuccess() {
            owner.remarkDialog.dismissDialog();
            owner.handler.post(new RefreshFriendsTask(this));
        }

        @Override
        public void onAdded(String phone) {
        }

        @Override
        public void onErrorDetail(String message, String tips) {
        }
    }
