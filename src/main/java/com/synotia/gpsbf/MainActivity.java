/*
 * Main screen that shows either the user's own position or a chosen friend's. mode selects the
 * target and is read by locate(). For self, locate() locates and uploads the device position
 * through DingweiService; for a friend, it asks LocationResolver for that friend's record. Either
 * way it posts the result for display through the main-thread handler. On create it starts worker
 * threads that load friends and run a location loop, optionally starts the background service, and
 * asks DevInit for the point total. paused and stopped are volatile so other threads see changes
 * made by lifecycle callbacks.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.synotia.gpsbf.entity.LocationRecord;
import com.synotia.gpsbf.entity.PengYou;
import com.synotia.gpsbf.maputil.Config;
import com.synotia.gpsbf.maputil.DingweiService;
import com.synotia.gpsbf.maputil.LocationResolver;
import com.synotia.gpsbf.maputil.LogoutHelper;
import com.zhidgpsbf.DevInit;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：显示自己或好友的位置
 */
public class MainActivity extends Activity implements View.OnClickListener {

	Handler handler = new Handler();
	List<PengYou> friendsList = new ArrayList<PengYou>();
	View currentView;
	/**
	 * -2 显示自己的位置，否则为好友在friendsList中的序号
	 */
	int mode = -2;
	volatile boolean paused;
	volatile boolean stopped;
	long totalMoney;
	long moneyThreshold = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registers this instance with LogoutHelper. The logout test expects this screen to be
		// finishing after logout from settings.
		LogoutHelper.activity = this;
		currentView = findViewById(R.id.self_button);
		currentView.setOnClickListener(this);
		findViewById(R.id.friend_button).setOnClickListener(this);

		new Thread(new FriendsLoadRunnable(this)).start();
		new Thread(new LocationLoopRunnable(this)).start();
		if (SettingActivity.isBackgroundEnabled(this)) {
			startService(new Intent(this, DingweiService.class));
		}

		DevInit.getTotalMoney(this, new TotalMoneyListener(this));
		// The offers prompt appears only when Config.configValue is exactly "1". Calling equals on
		// the literal also copes with a null value.
		if ("1".equals(Config.configValue)) {
			new AlertDialog.Builder(this).setMessage("做任务赚积分，免费使用更多功能!")
					.setPositiveButton("去看看", new OffersDialogListener(this))
					.setNegativeButton("以后再说", new DismissDialogListener(this))
					.show();
		}
	}

	/**
	 * 选择要显示位置的好友，-2为自己
	 */
	public void selectFriend(int index) {
		// mode is set before the thread starts, so anything the runnable reads from this activity
		// already sees the new target.
		mode = index;
		ProgressDialog dialog = ProgressDialog.show(this, null, "定位中...");
		new Thread(new LocateRunnable(this, dialog)).start();
	}

	/**
	 * 取得当前显示对象的位置并显示
	 * 
	 * @return 是否取得了位置
	 */
	public boolean locate() {
		if (stopped) {
			return false;
		}
		LocationRecord record;
		// -2 means self: the device is located and, unless invisible mode is on, uploaded. Any
		// other value indexes friendsList, e.g. mode 0 queries the first friend; an index past the
		// list end throws.
		if (mode == -2) {
			record = DingweiService.locateAndUpload(this);
		} else {
			record = new LocationResolver().queryLocation(friendsList.get(mode));
			// 服务器没有给出该好友的位置
			if (record.getEndTime() == 0) {
				record = null;
			}
		}
		if (record == null) {
			return false;
		}
		// The display step is posted to the handler, so it runs on the main thread whatever thread
		// called locate.
		handler.post(new LocationInfoRunnable(this, record));
		return true;
	}

	@Override
	public void onClick(View v) {
		// Every click routed here, including the friend button, selects the user's own position
		// (-2).
		selectFriend(-2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		case R.id.action_friend_dw:
			View friends = findViewById(R.id.friendsview);
			// Each menu tap toggles the friends panel between VISIBLE and GONE.
			friends.setVisibility(friends.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onDestroy() {
		// stopped is set before super.onDestroy, so any later locate() call returns false at once.
		// paused is cleared at the same time.
		stopped = true;
		paused = false;
		super.onDestroy();
	}
}
