/*
 * Acts on the registration status on the UI thread: code 3 saves the new credentials through
 * MyApp, backs them up and opens MainActivity, while codes 0, 1, 2 and 5 only show a message.
 */
package com.synotia.gpsbf;

import android.content.Intent;
import android.widget.Toast;

import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.MyApp;

class RegisterResultRunnable implements Runnable {
	final RegisterActivity activity;
	private final int resultCode;
	
	RegisterResultRunnable(RegisterActivity registerActivity,int resultCode){
		this.activity=registerActivity;
		this.resultCode=resultCode;
	}

	@Override
	public void run() {
		// Here 3 means success and 1 an empty phone number, unlike login, where 1 is success.
		if(resultCode==3){
			Toast.makeText(activity,"注册成功!",Toast.LENGTH_SHORT).show();
			Users u=new Users();
			u.setShouji(activity.phone);
			u.setPassword(activity.password);
			u.setIszhuxiao(false);
			((MyApp)activity.getApplication()).saveUser(u);
			
			((MyApp)activity.getApplication()).backupUserToSd();
			
			activity.intent=new Intent();
			activity.intent.setClass(activity,MainActivity.class);
			activity.startActivity(activity.intent);
			activity.finish();
		}else if(resultCode==0){
			Toast.makeText(activity,"注册失败，请再次尝试注册!",Toast.LENGTH_SHORT).show();
		}else if(resultCode==1){
			Toast.makeText(activity,"手机号码不能为空，请检查!",Toast.LENGTH_SHORT).show();
		}else if(resultCode==2){
			Toast.makeText(activity,"改手机号已注册,请检查!",Toast.LENGTH_SHORT).show();
		}else if(resultCode==5){
			Toast.makeText(activity,"网络异常,请稍后重试!",Toast.LENGTH_SHORT).show();
		}
		// The register button is restored for every code, including unknown ones and success.
		activity.registerButton.setText("确认注册");
		activity.registerButton.setClickable(true);
	}
}
