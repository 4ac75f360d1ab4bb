/*
 * Shows the logout confirmation dialog; its static activity field lets the confirm handler stop
 * the location service and finish that activity.
 */
package com.synotia.gpsbf.maputil;

import android.app.Activity;
import android.content.Context;

import com.synotia.gpsbf.haoyou.DialogBuilder;

public class LogoutHelper {
	/**
	 * Stays null until assigned; LogoutClickListener skips the service stop when null.
	 */
	public static Activity activity;
	/**
	 * 显示重登陆确认
	 * @param context
	 */
	public static void showLogoutConfirm(Context context){
		DialogBuilder builder=new DialogBuilder(context);
		builder.setMessage("您确认注销重登陆吗!");
		builder.setTitle("提示");				
		builder.setNegativeButton("取消",new CancelClickListener());
		builder.setPositiveButton("确认注销",new LogoutClickListener(context));
		builder.build().show();
	}
}
