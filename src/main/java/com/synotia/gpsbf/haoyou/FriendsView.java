/*
 * Builds and drives a list page of users: the constructor inflates the layout, wires the adapter
 * and listeners, and starts the first load. Loading, cancelling and accepting or rejecting each
 * run on a new thread (FriendsLoader, CancelRequestTask, ProcessRequestTask). These threads write
 * shared fields such as viewerList, requestList and separatorIndex, then post work back through
 * handler so views are only touched on the main thread. Tapping an item opens a confirm dialog
 * whose buttons call handleRequest or cancelRequest, and a long press opens a remark dialog.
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
import com.synotia.gpsbf.haoyou.add.AddHaoyouActivity;
import com.synotia.gpsbf.haoyou.cancel.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

public class FriendsView implements View.OnClickListener, AdapterView.OnItemLongClickListener, OnRefreshListener {

    /**
     * Shown while a load runs; the runnables posted from FriendsLoader hide it.
     */
    LinearLayout loadingView;
    private boolean showAddHint;
    private OnRefreshListener callback;
    private View rootView;
    private LinearLayout addButton;
    private ListView listView;

    /**
     * The context must be an Activity, because openAddActivity casts it to call
     * startActivityForResult.
     */
    public FriendsView(Context context) {
        this.context = context;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_listview, null);
        }
        loadingView = (LinearLayout) rootView.findViewById(R.id.loding_linearlayout);
        listView = (ListView) rootView.findViewById(R.id.requests_listview);
        addButton = (LinearLayout) rootView.findViewById(R.id.add_friend_button);
        listView.setOnItemLongClickListener(this);
        addButton.setOnClickListener(this);
        viewerList = new ArrayList<Users>();
        requestList = new ArrayList<Users>();
        friendList = new ArrayList<Users>();
        setupAdapter();
        // The first load starts before attachCallback can set callback; refresh does not use
        // callback, so this is fine.
        this.refresh();
    }

    /**
     * Created on the constructing thread, so posted runnables run on that thread's looper;
     * construct this on the main thread.
     */
    Handler handler = new Handler();


    /**
     * 设置适配器
     */
    private void setupAdapter() {
        try {
            adapter = new RequestsAdapter(this);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入刷新回调和标志, 返回列表视图
     */
    public View attachCallback(OnRefreshListener callback, boolean showAddHint) {
        // When showAddHint is true, the add page opens at once with a hint toast; every call
        // returns the same root view.
        this.callback = callback;
        this.showAddHint = showAddHint;
        if (this.showAddHint) {
            Toast.makeText(this.context, "添加看我的好友", Toast.LENGTH_SHORT).show();
            openAddActivity();
        }
        return rootView;
    }

    /**
     * 加载好友列表
     */
    @Override
    public void refresh() {
        // Shows the loading view, then hands the fetch to a new thread; the lists are filled later
        // from there.
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new FriendsLoader(this)).start();    //启动线程
    }

    /**
     * 为条目按钮设置点击监听
     */
    public void bindClick(LinearLayout container, Users user, int position) {
        // The position is passed on unchanged to showConfirmDialog, where the value 1 picks the
        // accept/reject dialog.
        container.setOnClickListener(new ItemClickListener(this, user, position));
    }

    /**
     * 询问是否同意或者取消
     */
    public void showConfirmDialog(Users user, int position) {
        // Position 1 offers accept (mode 1) or reject (mode 2) through handleRequest; any other
        // value offers cancellation through cancelRequest.
        if (position == 1) {
            DialogBuilder dialog = new DialogBuilder(this.context);
            dialog.setMessage("您是否同意(" + user.getShouji() + ")查看你的位置!");
            dialog.setTitle("提示");
            dialog.setNegativeButton("不同意", new RejectDialogListener(this, user));
            dialog.setPositiveButton("同意", new AcceptDialogListener(this, user));
            dialog.build().show();
        } else {
            DialogBuilder dialog = new DialogBuilder(this.context);
            dialog.setMessage("您确认取消(" + user.getShouji() + ")该好友吗?\n 取消后你将无法查看到对方位置!");
            dialog.setTitle("提示");
            dialog.setNegativeButton("不取消", new DismissDialogListener(this));
            dialog.setPositiveButton("确认取消", new CancelDialogListener(this, user));
            dialog.build().show();
        }
    }

    /**
     * 发送取消请求
     */
    public void cancelRequest(String userTel) {
        new Thread(new CancelRequestTask(this, userTel)).start();
    }

    /**
     * 发送处理好友请求
     */
    public void handleRequest(String userTel, int selectType) {
        new Thread(new ProcessRequestTask(this, selectType, userTel)).start();
    }

    /**
     * 重新刷新好友列表
     */
    public void reload() {
        // callback stays null until attachCallback runs, so reload needs that call first.
        refresh();
        callback.refresh();
    }

    /**
     * 显示Toast
     */
    public void showToast(String whichToast) {
        // Callable from worker threads, because the toast itself is posted to handler.
        handler.post(new ToastRunnable(this, whichToast));
    }

    Context context;

    /**
     * Kept in a field so DialogCallback can dismiss the most recently opened remark dialog.
     */
    RemarkDialog dialog;
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index is read against friendList, the merged list that UpdateListRunnable builds
        // from viewers followed by requests.
        Users user = (Users) friendList.get(i);
        dialog = new RemarkDialog(context, new DialogCallback(this));
        dialog.setValues(user.getBeizhu(), user.getShouji());
        dialog.showDialog();
        // Returning false leaves the long press unconsumed, so a normal item click may also fire.
        return false;
    }

    /**
     * 点击添加好友按钮时打开添加页面
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_friend_button:
                openAddActivity();
                break;
        }
    }

    /**
     * 打开添加好友的页面
     */
    public void openAddActivity() {
        // Opens the add page with the extra "stype" set to "1" and request code 100; the result
        // goes to the host activity's onActivityResult.
        Intent intent = new Intent();
        intent.setClass(context, AddHaoyouActivity.class);
        intent.putExtra("stype", "1");  //传入标识
        ((Activity) context).startActivityForResult(intent, 100);
    }

    /**
     * Users whose state is not "1"; filled by FriendsLoader on its worker thread.
     */
    List viewerList;
    /**
     * Size of viewerList after the last load, which is the first index of requests in friendList.
     */
    int separatorIndex = 0;
    /**
     * Users whose trimmed state is "1"; filled by FriendsLoader.
     */
    List requestList;
    /**
     * viewerList followed by requestList, rebuilt on the main thread by UpdateListRunnable.
     */
    List friendList;
    /**
     * Told to redraw by UpdateListRunnable after friendList changes.
     */
    BaseAdapter adapter;

}
