/*
 * Acts on the login status on the UI thread: code 1 saves the credentials through MyApp, backs
 * them up, reloads the user and opens MainActivity; codes 0, 4 and 5 restore the login button and
 * show a reason.
 */
package com.synotia.gpsbf;

import android.content.Intent;
import android.widget.Toast;

import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.MyApp;

class LoginResultRunnable implements Runnable {
	final LoginActivity activity;
	private final int resultCode;

	LoginResultRunnable(LoginActivity loginActivity,int code) {
		this.activity = loginActivity;
		this.resultCode = code;
	}

	@Override
	public void run() {
		// Any code other than 1, 0, 4 and 5 does nothing, leaving the button as LoginActivity left
		// it.
		if (resultCode == 1) {
			Toast.makeText(activity, "登陆成功!", Toast.LENGTH_SHORT).show();
			Users u = new Users();
			u.setShouji(activity.phone);
			u.setPassword(activity.password);
			u.setIszhuxiao(false);
			((MyApp) activity.getApplication()).saveUser(u);

			((MyApp) activity.getApplication()).backupUserToSd();

			((MyApp) activity.getApplication()).loadUser();
			activity.intent = new Intent();
			activity.intent.setClass(activity, MainActivity.class);
			activity.startActivity(activity.intent);
			// finish removes the login screen so Back from MainActivity does not return to it.
			activity.finish();
		} else if (resultCode == 0) {
			activity.loginButton.setText("登    录");
			activity.loginButton.setClickable(true);
			Toast.makeText(activity, "登陆失败，请检查您的登陆手机号或者密码是否正确!",
					Toast.LENGTH_SHORT).show();
		} else if (resultCode == 4) {
			activity.loginButton.setText("登    录");
			activity.loginButton.setClickable(true);
			Toast.makeText(activity, "登陆手机号不存在,请检查后再次登陆!",
					Toast.LENGTH_SHORT).show();
		} else if (resultCode == 5) {
			activity.loginButton.setText("登    录");
			activity.loginButton.setClickable(true);
			Toast.makeText(activity, "网络异常,请稍后重试!", Toast.LENGTH_SHORT).show();
		}
	}
}
