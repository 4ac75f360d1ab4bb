/*
 * Asks the server for the latest version. When that version's number is newer than the installed
 * versionCode, it posts an instance of itself to the given handler, which shows a dialog. Choosing
 * to update starts ApkDownloadTask on a new thread. checkUpdate blocks on HTTP, so it belongs on a
 * worker thread, and the handler decides which thread shows the dialog.
 */
package com.synotia.gpsbf.maputil;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.Versions;
import com.synotia.gpsbf.haoyou.DialogBuilder;

import java.util.HashMap;

/**
 * 检查新版本，有新版本时提示下载
 */
public class UpdateManager implements Runnable, DialogInterface.OnClickListener {
	private final Context context;
	private final Versions version;

	private UpdateManager(Context context, Versions version) {
		this.context = context;
		this.version = version;
	}

	/**
	 * @return 发现新版本并已提示时为true
	 */
	public static boolean checkUpdate(Context context, Handler handler) {
		try {
			String txt = HttpHelper.post(Config.server + "/gpsdw/bb!zxbb.action", new HashMap<String, String>());
			Versions version = JSON.parseObject(txt, Versions.class);
			int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// Only a strictly higher number counts, e.g. server 5 against installed 5 returns
			// false. Any exception, including a parse failure, also yields false.
			if (version != null && version.getVersion() > current) {
				handler.post(new UpdateManager(context, version));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 显示更新提示
	 */
	@Override
	public void run() {
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle("发现新版本");
		builder.setMessage("发现新版本，是否立即更新?\n" + version.getV_info());
		builder.setNegativeButton("以后再说", new CancelClickListener());
		builder.setPositiveButton("立即更新", this);
		builder.build().show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the download thread starts, and that thread outlives it.
		dialog.dismiss();
		new Thread(new ApkDownloadTask(context)).start();
	}
}
