/*
 * Shows the device's phone contacts in a list with a letter side bar, and lets the user add a
 * friend either by tapping a contact, which prefills the add dialog, or through the add button
 * with empty fields. Each onResume starts an asynchronous contacts query, whose result feeds
 * setContacts, which builds the adapter and the letter index. Helper classes in the package read
 * and write this activity's list, hint view, letter index, handler and current add dialog
 * directly. A successful add ends in an invite prompt offering an SMS to the new friend.
 */
package com.synotia.gpsbf.haoyou.add;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.haoyou.DialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AddHaoyouActivity extends Activity implements OnClickListener{
	ListView listView;
	TextView hintView;
	/**
	 * Maps each index letter to the first list position of its group; ContactAdapter rebuilds it
	 * whenever contacts are set.
	 */
	HashMap letterIndex;
	/**
	 * Parallel to the list: it holds the letter only at each group's first position and null
	 * elsewhere.
	 */
	String letters[];
	private Button addButton;
	AddFriendDialog addFriendDialog;
	private SideBar sideBar;
	private AsyncQueryHandler queryHandler;
	private BaseAdapter adapter;
	private String stype;
	
	/**
	 * Created on the main thread with the activity, so tasks posted from callbacks or worker
	 * threads touch views there.
	 */
	Handler handler = new Handler();
	HideHintTask hideHintTask;
	
	private void showHintView(){
//		从布局文件中获取一个布局
        hintView = (TextView) LayoutInflater.from(AddHaoyouActivity.this).inflate(R.layout.alpha_hint, null);
        hintView.setVisibility(View.INVISIBLE);
//      布局的参数
        LayoutParams hintViewLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Adds the hint as a separate translucent window that takes neither touches nor focus,
            // so it floats over the list without blocking it; onDestroy removes it.
            windowManager.addView(hintView, hintViewLp);
	}
	
	void setContacts(List list){
		adapter = new ContactAdapter(this,this,list);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Null or blank input gives "#"; otherwise the first trimmed character, uppercased if it is an
	 * ASCII letter, else "#". For example " bob" gives "B" and "9 lives" gives "#".
	 */
	final String getLetter(String name){
		String letter = "#";
    	if(name==null){
    	}else if(name.trim().length()==0){
    		
    	}else{
    		String Fstr = name.trim().substring(0,1);
    		char F = Fstr.charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if(pattern.matcher(F+"").matches()){
				letter = (F+"").toUpperCase();
			}
    	}
    	return letter;
	}
	
	public void setContactClick(LinearLayout ll,String name,String number){
		ll.setOnClickListener(new ContactClickListener(this,name,number));
	}
	
	/**
	 * msg is the new friend's phone number and is used only as the SMS recipient; the text shown
	 * is fixed.
	 */
	public void showInviteDialog(String msg){
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("已经添加好友，赶紧给对方发送通知短信吧?");
        builder.setTitle("提示");
        builder.setNegativeButton("不想通知", new ExitClickListener(this));
        builder.setPositiveButton("好的", new SmsInviteListener(this,msg));
        builder.build().show();
	}
	
	@Override
	public void onBackPressed(){
		if(addFriendDialog!=null){
			addFriendDialog.dismissDialog();
		}
		this.finish();
		super.onBackPressed();
	}
	
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_self:
			if(addFriendDialog!=null){
				addFriendDialog.dismissDialog();
			}
			this.finish();
			break;
		case R.id.add_btn:
			// Each tap builds a fresh dialog wired to AddCallback with no prefilled name or phone;
			// stype from the launching intent decides which checkbox is shown.
			addFriendDialog = new AddFriendDialog(AddHaoyouActivity.this,new AddCallback(this));
			addFriendDialog.setValues(null, null,stype);
			addFriendDialog.showDialog();
			break;
		}

	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_main);
		findViewById(R.id.back_self).setOnClickListener(this);
		this.stype = this.getIntent().getStringExtra("stype");
        listView = (ListView) findViewById(R.id.contact_list);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnTouchingLetterChangedListener(new LetterChangeListener(this));
        addButton = (Button) findViewById(R.id.add_btn);
        addButton.setOnClickListener(this);
        
        queryHandler = new ContactQueryHandler(this,getContentResolver());
        letterIndex = new HashMap();
        hideHintTask = new HideHintTask(this);
        try{
        	showHintView();
        }catch(Exception e){
        	
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		Uri uri = Uri.parse("content://com.android.contacts/data/phones");
        // Column order matters: ContactQueryHandler reads name, number and sort key by positions
        // 1, 2 and 3.
        String[] projection = {"_id", "display_name", "data1", "sort_key"};
        queryHandler.startQuery(0, null, uri, projection, null, null,
                "sort_key COLLATE LOCALIZED asc");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the overlay only if it was actually attached, since showHintView may have failed
		// in onCreate.
		if (hintView != null && hintView.getParent() != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(hintView);
		}
	}

}
