/*
 * List adapter that renders FriendsController.allUsers, reusing row views, and wires each row's
 * cancel button back to the controller. It reads the controller's shared list and separatorIndex
 * directly, so it shows whatever RefreshListTask last merged on the main thread.
 */
package com.synotia.gpsbf.haoyou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.entity.Users;

class FriendsAdapter extends BaseAdapter{
    
    final FriendsController owner;
    
    FriendsAdapter(FriendsController controller){
        super();
        owner = controller;
    }

    
    public Users getUser(int position){
        return (Users)owner.allUsers.get(position);
    }

    public int getCount(){
        // A null list counts as empty, although the controller creates the list before it sets the
        // adapter.
        int count = owner.allUsers == null ? 0 : owner.allUsers.size();
        return count;
    }

  
    public Object getItem(int position){
        return getUser(position);
    }
    
    public long getItemId(int position){
        return position;
    }

    
    public View getView(final int position, View view, ViewGroup parent){
        if(view == null){
            view = LayoutInflater.from(owner.context).inflate(R.layout.haoyoulist_cellrow, parent, false);
        }
        
        // the separator is shown above the first user waiting for approval
        RelativeLayout separator = (RelativeLayout)view.findViewById(R.id.HAOYOULISTVIEW_SEPARATOR);
        // separatorIndex is friends.size(), so 3 friends and 2 pending users put the separator on
        // row 3; with no pending users it equals getCount and no row shows it.
        if(position == owner.separatorIndex){
        	separator.setVisibility(View.VISIBLE);
        } else {
        	separator.setVisibility(View.GONE);
        }
        
        LinearLayout cancelButton = (LinearLayout)view.findViewById(R.id.haoyou_cancle);
        TextView text = (TextView)view.findViewById(R.id.haoyou_name);
        TextView phone = (TextView)view.findViewById(R.id.haoyouthis_shouji);
        TextView relation=(TextView)view.findViewById(R.id.haoyouthis_relation);
        Users user = getUser(position);
        phone.setText(getUser(position).getShouji());
        // A listener is bound on every getView call, so a reused row always cancels the user now
        // at this position.
        owner.bindCancelClick(cancelButton, user);
        
        text.setText(getUser(position).getBeizhu());
        // trim lets " 1" count as pending, matching how LoadFriendsTask splits the lists.
        if (getUser(position).getState().trim().equals("1")) {
        	relation.setText("等待对方同意");
		}else{
			relation.setText("");
		}
        return view;
    }
    
    
}
