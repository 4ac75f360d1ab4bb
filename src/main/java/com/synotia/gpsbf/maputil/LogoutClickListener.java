/*
 * Confirm-button handler for logout: flags the stored user as logged out, opens the login screen
 * and finishes the current activity, then stops the location service and finishes
 * LogoutHelper.activity if it is set.
 */
package com.synotia.gpsbf.maputil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.synotia.gpsbf.LoginActivity;
import com.synotia.gpsbf.entity.Users;

class LogoutClickListener implements DialogInterface.OnClickListener{
	
	private final Context context;
	
	/**
	 * context must be an Activity whose application is MyApp, or the casts in onClick throw.
	 */
	LogoutClickListener(Context context){
		this.context=context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Users user=((MyApp)((Activity)context).getApplication()).loadUser();
		user.setIszhuxiao(true);
		((MyApp)((Activity)context).getApplication()).saveUser(user);
		
		Intent intent=new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
		((Activity)context).finish();
		// 停止定位服务
		if(LogoutHelper.activity != null){
			Intent serviceIntent = new Intent(LogoutHelper.activity, DingweiService.class);
			LogoutHelper.activity.stopService(serviceIntent);
			LogoutHelper.activity.finish();
		}
	}
}
