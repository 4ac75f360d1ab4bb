/*
 * Runs on its own thread to download the new APK into gpsbf/dingwei.apk on external storage. A
 * Timer polls the downloader every 500 ms and refreshes one notification with the percentage. When
 * the download ends, the timer is cancelled and a final notification is shown. On success the
 * package installer is opened for the file.
 */
package com.synotia.gpsbf.maputil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.RemoteViews;

import com.synotia.gpsbf.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载新版本安装包，在通知栏显示进度，完成后打开安装界面
 */
class ApkDownloadTask implements Runnable {
	private static final int NOTIFICATION_ID = 1;
	private final Context context;
	private final FileDownloader downloader = new FileDownloader();
	private final NotificationManager manager;
	/**
	 * 下载结束后不再显示进度
	 */
	private boolean finished;

	ApkDownloadTask(Context context) {
		this.context = context;
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * synchronized because the timer thread and the download thread both call it. Once a call with
	 * last=true has run, finished makes every later call return without touching the notification,
	 * including a late timer tick.
	 */
	private synchronized void showProgress(String text, int percent, boolean last) {
		if (finished) {
			return;
		}
		finished = last;
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_update);
		views.setTextViewText(R.id.update_progress_text, text);
		views.setProgressBar(R.id.update_download_progress, 100, percent, false);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher).setContent(views).build();
		// The same id is used every time, so each call replaces the previous notification instead
		// of adding another.
		manager.notify(NOTIFICATION_ID, notification);
	}

	@Override
	public void run() {
		File file = new File(Environment.getExternalStorageDirectory(), "gpsbf/dingwei.apk");
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				int total = downloader.getTotalLength();
				// Multiplying as a long before dividing avoids int overflow, e.g. 3,000,000 of
				// 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. An unknown or zero total
				// shows 0%.
				int percent = total > 0 ? (int) (downloader.getDownloadedLength() * 100L / total) : 0;
				showProgress("正在下载 " + percent + "%", percent, false);
			}
		}, 0, 500);
		try {
			downloader.download(new URL(Config.server + "/gpsdw/file/download/dingwei.apk"), file);
			timer.cancel();
			showProgress("下载完成", 100, true);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// NEW_TASK is needed because the context passed in may not be an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (IOException e) {
			timer.cancel();
			showProgress("下载失败", 0, true);
		}
	}
}
