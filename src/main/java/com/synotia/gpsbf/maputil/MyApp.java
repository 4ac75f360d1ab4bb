/*
 * Keeps the signed-in user as fastjson text in private SharedPreferences, with an optional copy on
 * external storage. The static currentUser mirrors the last user loaded or saved. loadUser falls
 * back to the SD copy only when the preferences hold nothing. onCreate calls it so currentUser is
 * set even when the process starts from another component.
 */
package com.synotia.gpsbf.maputil;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.Users;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyApp extends Application {
	/**
	 * 当前用户，重新登陆时使用
	 */
	public static Users currentUser;

	private static final String KEY_USER = "user";

	@Override
	public void onCreate() {
		super.onCreate();
		// 进程从其他组件启动时也有当前用户，供重新登陆使用
		loadUser();
	}

	private File backupFile() {
		return new File(Environment.getExternalStorageDirectory(), "gpsbf/user.json");
	}

	/**
	 * 保存的用户(JSON)，没有时为null
	 */
	private String savedUser() {
		// The preferences file and the key inside it are both named "user".
		return getSharedPreferences(KEY_USER, Context.MODE_PRIVATE).getString(KEY_USER, null);
	}

	public void saveUser(Users user) {
		// commit writes synchronously, so the value is stored before currentUser changes.
		getSharedPreferences(KEY_USER, Context.MODE_PRIVATE).edit()
				.putString(KEY_USER, JSON.toJSONString(user)).commit();
		currentUser = user;
	}

	/**
	 * 读取保存的用户，没有时读取SD卡上的备份
	 */
	public Users loadUser() {
		String text = savedUser();
		// The SD copy is read only when the preferences are empty, and it is not written back into
		// the preferences.
		if (text == null && backupFile().exists()) {
			try {
				FileInputStream in = new FileInputStream(backupFile());
				// The buffer is sized from the file length, which must fit in an int.
				byte[] data = new byte[(int) backupFile().length()];
				in.read(data);
				in.close();
				text = new String(data, "UTF-8");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A failed read also arrives here as null and gives the same result as no saved user.
		if (text == null) {
			return null;
		}
		currentUser = JSON.parseObject(text, Users.class);
		return currentUser;
	}

	/**
	 * 把保存的用户备份到SD卡
	 */
	public void backupUserToSd() {
		String text = savedUser();
		// Nothing is written when the preferences are empty, so an existing backup file is kept.
		if (text == null) {
			return;
		}
		try {
			backupFile().getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(backupFile());
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
