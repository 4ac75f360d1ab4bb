/*
 * Click listener that bindClick attaches to each list item. It forwards its stored user and
 * position to showConfirmDialog, where position 1 picks accept/reject and any other value picks
 * cancel.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

import com.synotia.gpsbf.entity.Users;

/**
 * 同意或取消请求的按钮的监听器
 */
class ItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(this.user, this.position);
    }

    private final Users user;
    private final int position;

    ItemClickListener(FriendsView owner, Users user, int position) {
        this.owner = owner;
        this.user = user;
        this.position = position;
    }

    final FriendsView owner;
}
