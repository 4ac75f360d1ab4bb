/*
 * Locates the device and uploads the position. locateAndUpload is the shared step used both by
 * MainActivity and by this service's own loop. onStartCommand starts a single worker thread. That
 * thread repeats the step every Config.intervalMillis until onDestroy clears running.
 */
package com.synotia.gpsbf.maputil;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.synotia.gpsbf.SettingActivity;
import com.synotia.gpsbf.entity.LocationRecord;
import com.synotia.gpsbf.exception.MyException;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台定位服务，定时上传自己的位置
 */
public class DingweiService extends Service implements Runnable {
	private static final LocationClientOption.LocationMode[] MODES = {
			LocationClientOption.LocationMode.Hight_Accuracy,
			LocationClientOption.LocationMode.Battery_Saving,
			LocationClientOption.LocationMode.Device_Sensors };

	private volatile boolean running;

	/**
	 * 取得自己的位置，不隐身时上传到服务器
	 */
	public static LocationRecord locateAndUpload(Context context) {
		LocationClient client = new LocationClient(context.getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		// The setting is offset by '0', so a digit character '1' becomes index 1, Battery_Saving.
		// Values outside '0' to '2' fall outside MODES.
		option.setLocationMode(MODES[SettingActivity.getDingweiMode(context) - '0']);
		client.setLocOption(option);
		MyLocationListener listener = new MyLocationListener();
		client.registerLocationListener(listener);
		client.start();
		LocationRecord record = listener.waitForLocation();
		// The client is stopped whether or not a fix arrived; a null record then skips the upload
		// and is returned as is.
		client.stop();
		// In invisible mode the record still goes back to the caller, but nothing is sent.
		if (record != null && !SettingActivity.isYinshen(context)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("weidu", record.getLatitude() + "");
			params.put("jingdu", record.getLongitude() + "");
			params.put("jingquedu", record.getAccuracy() + "");
			try {
				HttpHelper.post(Config.server + "/gpsdw/zb!sczb.action", params);
			} catch (MyException e) {
				e.printStackTrace();
			}
		}
		return record;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The flag keeps repeated startService calls from spawning extra loops.
		if (!running) {
			running = true;
			new Thread(this).start();
		}
		// START_STICKY lets the system recreate the service after killing it, which runs this
		// method again.
		return START_STICKY;
	}

	@Override
	public void run() {
		while (running) {
			locateAndUpload(this);
			try {
				Thread.sleep(Config.intervalMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		// The loop notices this only after its current locate and sleep finish, since nothing
		// interrupts the thread.
		running = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
