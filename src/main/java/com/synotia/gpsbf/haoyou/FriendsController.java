/*
 * Builds and drives the friends list page: the constructor inflates the layout, sets the adapter
 * and starts the first load. Loading and cancelling run on new threads (LoadFriendsTask,
 * CancelFriendTask), and results come back to the main thread through handler, where
 * RefreshListTask merges friends and pendingUsers into allUsers. The shared lists, adapter,
 * loadingView and separatorIndex are package-private because those helper tasks read and write
 * them. attach must run before reload, since reload calls the listener that attach stores.
 */
package com.synotia.gpsbf.haoyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.haoyou.cancel.RemarkDialog;
import com.synotia.gpsbf.haoyou.add.AddHaoyouActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendsController implements View.OnClickListener, AdapterView.OnItemLongClickListener, OnRefreshListener{

    Context context;
    private ListView listView;
    private LinearLayout addButton;
    private View rootView;
    
    /**
     * Bound to the looper of the constructing thread, so the controller has to be built on the UI
     * thread for posted tasks to update views.
     */
    Handler handler = new Handler();
    BaseAdapter adapter;
    
    /**
     * Accepted friends from the last load; filled on the worker thread and copied into allUsers
     * only by RefreshListTask.
     */
    List friends;
    //好友全部列表，包括等待对方同意的
    List allUsers;
    
    //等待对方同意的
    List pendingUsers;
    
    RemarkDialog remarkDialog;
    
    LinearLayout loadingView;
    
    private boolean showAddHint;
    
    private OnRefreshListener listener;
    
    /**
     * Position in allUsers where pending users begin; set from friends.size() after every load
     * that gets a reply.
     */
    int separatorIndex = 0;
    
    public FriendsController(Context context){
        this.context = context;
        // rootView is always null at this point, so the layout is inflated once for each
        // controller.
        if(rootView == null)
            rootView = LayoutInflater.from(context).inflate(R.layout.page_haoyou_list, null);
        
        loadingView = (LinearLayout)rootView.findViewById(R.id.list_loading);
        
        listView = (ListView)rootView.findViewById(R.id.haoyoulistview);
        addButton = (LinearLayout)rootView.findViewById(R.id.haoyou_add);
        
        listView.setOnItemLongClickListener(this);
        addButton.setOnClickListener(this);
        
        friends = new ArrayList();
        pendingUsers = new ArrayList();
        allUsers = new ArrayList();
        
        initAdapter();
        refresh();
    }
    
    private void initAdapter(){
    	try{
    		adapter = new FriendsAdapter(this);
    		listView.setAdapter(adapter);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    public View attach(OnRefreshListener listener, boolean showAddHint){
        this.listener = listener;
        this.showAddHint = showAddHint;
        if(this.showAddHint) { 
        	Toast.makeText(context, "添加我看好友", Toast.LENGTH_SHORT).show();
            openAddFriend();
        }
        return rootView;
    }
    
    @Override
    public void refresh() {
        // The loading view stays visible until one of the posted tasks (RefreshListTask,
        // HideLoadingOnEmpty or HideLoadingOnError) hides it.
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new LoadFriendsTask(this)).start();
    }
    
    public void bindCancelClick(LinearLayout layout, Users user){
        layout.setOnClickListener(new CancelClickListener(this, user));
    }
    
    public void showCancelDialog(Users user){
        DialogBuilder builder = new DialogBuilder(context);
        builder.setMessage("您确认取消(" + user.getBeizhu() + ":" + user.getShouji()
                + ")该好友吗?\n 取消后你将无法查看到对方位置!");
        builder.setTitle("提示");
        builder.setNegativeButton("不取消", new DismissListener(this));
        builder.setPositiveButton("确认取消", new ConfirmCancelListener(this, user));
        builder.build().show();
    }
    
    public void cancelFriend(final String phone){
        new Thread(new CancelFriendTask(this, phone)).start();
    }

    /**
     * Refreshes this page and then the other page through the listener stored by attach; before
     * attach that listener is null.
     */
    public void reload(){
        refresh();
        listener.refresh();
    }
    
    
    public void showMessage(String str){
        handler.post(new ShowToastTask(this, str));
    }

    public void openAddFriend() {
            // Starts AddHaoyouActivity with stype 2 and request code 100; the hosting Activity's
            // onActivityResult then reloads both pages, and context must be an Activity for the
            // cast.
            Intent intent = new Intent();
            intent.setClass(context, AddHaoyouActivity.class);
            intent.putExtra("stype", "2");
            ((Activity)context).startActivityForResult(intent, 100);
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.haoyou_add:
                openAddFriend();
                break;
        }
    }

	/**
	 * A long press opens a RemarkDialog for the user at that position in allUsers; returning false
	 * leaves the event unconsumed.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Users user = (Users) allUsers.get(position);
		remarkDialog = new RemarkDialog(context, new FriendActionCallback(this));
		remarkDialog.setValues(user.getBeizhu(), user.getShouji());
		remarkDialog.showDialog();
		return false;
	}
    

}
