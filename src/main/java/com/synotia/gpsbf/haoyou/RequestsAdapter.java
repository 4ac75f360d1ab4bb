/*
 * Backs a list of friend entries held by the owning FriendsView; the adapter keeps no copy of its
 * own. Each row shows phone and remark, and shows a section title only at owner.separatorIndex.
 * Its icon, state text and click action code come from the user's state. The click handling itself
 * is left to owner.bindClick.
 */
package com.synotia.gpsbf.haoyou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.entity.Users;

class RequestsAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        // Reads owner.friendList on every call, so changes to that list show up after the owner
        // calls notifyDataSetChanged.
        return owner.friendList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.getUser(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return i;
    }

    public Users getUser(int i) {
        // The cast requires every element to be a Users; any other element throws
        // ClassCastException here.
        return (Users) owner.friendList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Rows are recycled, so every property below is set on each call, not only after
        // inflating.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(owner.context);
            convertView = layoutInflater.inflate(R.layout.requestslist_item, viewGroup, false);
        }
        RelativeLayout listTitle = (RelativeLayout) convertView.findViewById(R.id.requestslist_item_title);
        // Exactly the row at separatorIndex shows the title. Setting GONE elsewhere matters
        // because a recycled row may still have it visible.
        if (position == owner.separatorIndex) {
            listTitle.setVisibility(View.VISIBLE);

        } else {
            listTitle.setVisibility(View.GONE);

        }
        LinearLayout stateButton = (LinearLayout) convertView.findViewById(R.id.hy_state_button);
        TextView remarksView = (TextView) convertView.findViewById(R.id.cb_haoyou_beizhu);
        TextView phoneView = (TextView) convertView.findViewById(R.id.cb_haoyou_tel);
        TextView stateView = (TextView) convertView.findViewById(R.id.hy_state);

        Users user = getUser(position);
        ImageView typeView = (ImageView) convertView.findViewById(R.id.cb_haoyou_state);

        phoneView.setText(getUser(position).getShouji());
        remarksView.setText(getUser(position).getBeizhu());
        // A state of "1", after trimming (e.g. " 1 "), shows the request text and icon and binds
        // action 1. Every other state clears the text and binds action 2. getState must not return
        // null here.
        if (getUser(position).getState().trim().equals("1")) {
            stateView.setText("对方请求查看我");
            typeView.setBackgroundResource(R.drawable.requested);
            owner.bindClick(stateButton, user, 1);

        } else {
            stateView.setText("");
            owner.bindClick(stateButton, user, 2);
            typeView.setBackgroundResource(R.drawable.user_requested);
        }
        return convertView;
    }

    RequestsAdapter(FriendsView owner) {
        this.owner = owner;
    }

    final FriendsView owner;
}
