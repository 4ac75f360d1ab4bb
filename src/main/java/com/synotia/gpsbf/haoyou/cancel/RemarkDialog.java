/*
 * Wraps a modal dialog for editing a friend's remark: it shows name and phone fields, is prefilled
 * through setValues, and on save starts SubmitRemarkTask on a new thread. Results come back
 * through callback.onSuccess and through showToast, which posts to this object's handler.
 */
package com.synotia.gpsbf.haoyou.cancel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.haoyou.FriendActionListener;

public class RemarkDialog implements OnKeyListener,OnClickListener{

	/**
	 * Created with the dialog, normally on the main thread, so toasts from SubmitRemarkTask run
	 * there.
	 */
	private Handler handler = new Handler();
	
	Context context;
	
	public Dialog dialog;
	private EditText nameField;
	private EditText phoneField;
	private Button saveButton;
	
	public String name;
	public String phone;
	
	FriendActionListener callback;
	
	public RemarkDialog(Context context,FriendActionListener callback){
		this.context = context;
		this.callback = callback;
		dialog = buildDialog(context);
		dialog.setOnKeyListener(this);
	}
	
	public Dialog buildDialog(Context context){
		this.dismissDialog();
		final Dialog dialog = new Dialog(context,R.style.dialog);
		dialog.setContentView(R.layout.detail_remark); 
		dialog.setCanceledOnTouchOutside(false);
		
		nameField = (EditText) dialog.findViewById(R.id.name);
		phoneField = (EditText)dialog.findViewById(R.id.phone);
		saveButton = (Button) dialog.findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		
		return dialog;
	}
	
	public void showDialog(){
		if(dialog!=null){
			dialog.show();
		}
	}
	
	public void showToast(String msg){
		handler.post(new ToastTask(this,msg));
	}
	
	public void setValues(String name,String phone){
		this.name = name;
		this.phone = phone;
		// Only non-blank values are written to the fields; null or blank input leaves the layout's
		// text as it is, and nothing is trimmed.
		if(nameField!=null&&this.name!=null&&!this.name.trim().equals("")){
			this.nameField.setText(this.name);
		}
		if(phoneField!=null&&this.phone!=null&&!this.phone.trim().equals("")){
			this.phoneField.setText(this.phone);
		}
	}
	
	public void dismissDialog(){
		if(dialog!=null){
			dialog.dismiss();
		}
	}
	
	public void submitRemark(String sj,String bz){
		new Thread(new SubmitRemarkTask(this,sj,bz)).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.save_btn:
			// Nothing is checked here: the phone goes in as sj and the name field as the remark,
			// even when empty.
			submitRemark(this.phoneField.getText().toString(),nameField.getText().toString());
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Closes only on the first back press, ignoring auto-repeats; returning false keeps the
		// dialog's default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
			dismissDialog();
        }
		return false;
	}
	
}
