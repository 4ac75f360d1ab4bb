/*
 * Wraps a modal dialog where the user enters a name and an 11-digit phone number and may tick a
 * checkbox, then sends the request on a background thread. The owner builds it with a
 * FriendActionListener, may prefill it with setValues, and calls showDialog. A submit click checks
 * the phone and starts AddFriendTask, which reads type and the checkboxes from this object and
 * reports back through callback and showToast.
 */
package com.synotia.gpsbf.haoyou.add;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.haoyou.FriendActionListener;

public class AddFriendDialog implements OnKeyListener,OnClickListener{

	/**
	 * Created with the object, normally on the main thread, so toasts posted from the worker
	 * thread run there.
	 */
	private Handler handler = new Handler();
	
	Context context;
	
	public Dialog dialog;
	private EditText nameField;
	private EditText phoneField;
	private Button addButton;
	
	public String name;
	public String phone;
	
	public String type;
	
	CheckBox checkBoxType1;
	CheckBox checkBoxType2;
	
	FriendActionListener callback;
	
	public AddFriendDialog(Context context,FriendActionListener callback){
		this.context = context;
		this.callback = callback;
		dialog = buildDialog(context);
		dialog.setOnKeyListener(this);
	}
	
	public Dialog buildDialog(Context context){
		// At construction the dialog field is still null, so this only closes an earlier dialog
		// when buildDialog is called again.
		this.dismissDialog();
		final Dialog dialog = new Dialog(context,R.style.dialog);
		dialog.setContentView(R.layout.detail_add_friend); 
		dialog.setCanceledOnTouchOutside(false);
		
		nameField = (EditText) dialog.findViewById(R.id.name);
		phoneField = (EditText)dialog.findViewById(R.id.phone);
		checkBoxType1 = (CheckBox) dialog.findViewById(R.id.checkBoxType1);
		checkBoxType2 = (CheckBox) dialog.findViewById(R.id.checkBoxType2);
		addButton = (Button) dialog.findViewById(R.id.submit_btn);
		addButton.setOnClickListener(this);
		
		return dialog;
	}
	
	public void showDialog(){
		if(dialog!=null){
			dialog.show();
		}
	}
	
	public void showToast(String msg){
		handler.post(new ShowAddToastTask(this,msg));
	}
	
	public void setValues(String name,String phone,String type){
		this.name = name;
		this.phone = phone;
		this.type = type;
		if(this.name!=null){
			this.name = this.name.trim();
		}
		if(this.phone!=null){
			// Strips every space, so a prefilled "138 0000 0000" becomes "13800000000" and passes
			// the 11-character check.
			this.phone = this.phone.replaceAll(" ", "");
		}
		if(this.nameField!=null&&this.name!=null){
			this.nameField.setText(this.name);
		}
		if(this.phoneField!=null&&this.phone!=null){
			this.phoneField.setText(this.phone);
		}
		// Type "1" hides the second checkbox and "2" hides the first; any other non-blank value,
		// or null, leaves both visible.
		if(this.checkBoxType1!=null&&this.checkBoxType2!=null&&this.type!=null&&!this.type.trim().equals("")){
			if(this.type.trim().equals("1")){
				checkBoxType2.setVisibility(View.GONE);
			}else if(this.type.trim().equals("2")){
				checkBoxType1.setVisibility(View.GONE);
			}
		}
	}
	
	public void dismissDialog(){
		if(dialog!=null){
			dialog.dismiss();
		}
	}
	
	public void submitFriend(String sj,String bz,String type){
		new Thread(new AddFriendTask(this,bz,sj)).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.submit_btn:
			this.name = this.nameField.getText().toString();
			this.phone = this.phoneField.getText().toString();
			if(phone==null||phone.trim().equals("")){
				showToast("手机号码不能为空!");
				break;
			}
			// The length counts every character, so spaces typed by hand make an otherwise valid
			// 11-digit number fail.
			if(phone.length()!=11){
				showToast("手机号码为11位数字,请检查!");
				break;
			}
			// The phone goes in as sj and the name as bz, both read afresh from the fields.
			submitFriend(this.phoneField.getText().toString(),nameField.getText().toString(),type);
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
			dismissDialog();
        }
		// Returning false lets the dialog's normal back handling run as well; the repeat-count
		// check ignores auto-repeated key events.
		return false;
	}
	
}
