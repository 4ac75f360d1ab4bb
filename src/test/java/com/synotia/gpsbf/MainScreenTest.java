/*
 * Robolectric tests cover the main screen (MainActivity), the position service DingweiService and
 * the offers dialog, against a local backend started once per class. start() builds the activity
 * and keeps its controller so tearDown can destroy it. tearDown also restores the static Config
 * fields and the server's ad switch, because tests change them and these values outlive a test.
 * showFriend() sets up a friend whose position is already on the server, waits for the friends
 * strip to fill, and clicks that friend before the tests read the location texts. Timing tests
 * shorten Config.intervalMillis and use real sleeps, so they depend on wall-clock time.
 */
package com.synotia.gpsbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synotia.gpsbf.maputil.Config;
import com.synotia.gpsbf.maputil.DingweiService;
import com.zhidgpsbf.DevInit;
import com.zhidgpsbf.GetTotalMoneyListener;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private ActivityController<MainActivity> controller;
	/**
	 * Read when JUnit creates the instance for a test, before that test changes Config.server, so
	 * tearDown can put back the original.
	 */
	private final String server = Config.server;

	@BeforeClass
	public static void startServer() {
		Backend.start();
	}

	@After
	public void tearDown() {
		// Resets every value the tests change: the server's ad switch, Config.configValue,
		// Config.server and the 10000 ms interval.
		Backend.server.setAdSwitch("1");
		Config.configValue = "1";
		if (controller != null) {
			// Ends the activity's lifecycle so its repeating work stops before the next test.
			// controller is null when the test destroyed it itself.
			controller.pause().stop().destroy();
		}
		Config.server = server;
		Config.intervalMillis = 10000;
	}

	private MainActivity start() {
		// setup() takes the activity through create, start and resume, so its first loads begin
		// here.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** 我可以看friend，friend已上传过位置 */
	private MainActivity showFriend() throws Exception {
		String friend = Backend.register();
		String me = Backend.signIn();
		// me may see friend, whose upload below at 25 m accuracy is what the screen shows.
		Backend.letSee(me, friend);
		Backend.call(friend, "zb!sczb.action", "weidu", "31.2304", "jingdu", "121.4737", "jingquedu", "25");
		MainActivity main = start();
		ViewGroup friends = (ViewGroup) main.findViewById(R.id.friendsview);
		// One child in friendsview stands for one friend. Clicking it selects that friend, and
		// friend_button turning visible marks the switch to the friend's view.
		Backend.await(() -> friends.getChildCount() == 1);
		friends.getChildAt(0).performClick();
		Backend.await(() -> main.findViewById(R.id.friend_button).getVisibility() == View.VISIBLE);
		return main;
	}

	@Test
	public void friendPositionShownOnline() throws Exception {
		MainActivity main = showFriend();
		// The address matches ReverseGeoCodeResult's text, the coordinates with five decimals, so
		// 31.2304 shows as 31.23040.
		assertEquals("纬度31.23040, 经度121.47370附近", text(main, R.id.location_name));
		assertEquals("(精确到25米)", text(main, R.id.location_accuracy));
		assertEquals("●在线", text(main, R.id.location_status));
		assertEquals(View.GONE, main.findViewById(R.id.self_button).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.friendsloading_id).getVisibility());

		// A new own location is set before clicking friend_button, which switches back to me.
		// self_button becoming visible marks that switch; mode is then -2, and the address shows
		// the new 39.9042, 116.4074 fix.
		Backend.setLastLocation(39.9042, 116.4074, 12);
		main.findViewById(R.id.friend_button).performClick();
		Backend.await(() -> main.findViewById(R.id.self_button).getVisibility() == View.VISIBLE);
		assertEquals(-2, main.mode);
		assertEquals("纬度39.90420, 经度116.40740附近", text(main, R.id.location_name));
	}

	@Test
	public void friendPositionOlderThanTwoPeriodsIsOffline() throws Exception {
		// With a 50 ms period, the 150 ms sleep makes the friend's fix three periods old, past the
		// two-period limit, so reselecting the friend shows it offline.
		Config.intervalMillis = 50;
		MainActivity main = showFriend();
		Thread.sleep(150);
		main.selectFriend(0);
		Backend.await(() -> "●离线".equals(text(main, R.id.location_status)));
		assertEquals("(最近在线位置)", text(main, R.id.location_accuracy));
	}

	@Test
	public void myPositionSentAndShown() throws Exception {
		// Own location is set before start, so the first fix uses it; accuracy 12 shows as 精确到12米.
		Backend.setLastLocation(39.9042, 116.4074, 12);
		String me = Backend.signIn();
		String friend = Backend.register();
		Backend.letSee(friend, me);
		MainActivity main = start();
		Backend.await(() -> text(main, R.id.location_name).length() > 0);
		assertEquals("纬度39.90420, 经度116.40740附近", text(main, R.id.location_name));
		assertEquals("(精确到12米)", text(main, R.id.location_accuracy));
		// friend may see me, so friend's fuzb query reads the latitude my screen uploaded.
		assertEquals(39.9042, Backend.call(friend, "zb!fuzb.action", "shouji", me).getDoubleValue("weidu"), 1e-9);
	}

	@Test
	public void noPositionSentAfterMainScreenIsDestroyed() throws Exception {
		// The period is 100 ms. The wait proves at least one upload happened. The activity is then
		// paused and stopped, and after 300 ms (three periods) a new location is set before
		// destroy. A further 1000 ms (ten periods) gives any remaining sender time to upload, yet
		// the friend must still read the first latitude.
		Config.intervalMillis = 100;
		Backend.setLastLocation(39.9042, 116.4074, 12);
		String me = Backend.signIn();
		String friend = Backend.register();
		Backend.letSee(friend, me);
		start();
		Backend.await(() -> Backend.call(friend, "zb!fuzb.action", "shouji", me).getIntValue("st") == 1);
		controller.pause().stop();
		Thread.sleep(300);
		Backend.setLastLocation(22.5431, 114.0579, 30);
		controller.destroy();
		controller = null;
		Thread.sleep(1000);
		assertEquals(39.9042, Backend.call(friend, "zb!fuzb.action", "shouji", me).getDoubleValue("weidu"), 1e-9);
	}

	@Test
	public void stealthShowsButDoesNotSendMyPosition() throws Exception {
		Backend.setLastLocation(22.5431, 114.0579, 30);
		String me = Backend.signIn();
		String friend = Backend.register();
		Backend.letSee(friend, me);
		// Stealth is set before start. The location is still shown, but friend's query gets st 0
		// because no fix of mine was stored.
		SettingActivity.setYinshen(RuntimeEnvironment.getApplication(), true);
		MainActivity main = start();
		Backend.await(() -> text(main, R.id.location_name).length() > 0);
		assertEquals(0, Backend.call(friend, "zb!fuzb.action", "shouji", me).getIntValue("st"));
	}

	@Test
	public void serviceSendsMyPositionWhileRunning() throws Exception {
		Config.intervalMillis = 100;
		String me = Backend.signIn();
		String friend = Backend.register();
		Backend.letSee(friend, me);
		Backend.setLastLocation(30.5728, 104.0668, 8);
		// The service runs without the activity; startCommand(0, 1) passes flags 0 and start id 1.
		// The wait succeeds once the service has uploaded a fix.
		ServiceController<DingweiService> service = Robolectric.buildService(DingweiService.class).create()
				.startCommand(0, 1);
		Backend.await(() -> Backend.call(friend, "zb!fuzb.action", "shouji", me).getIntValue("st") == 1);
		// Destroyed so the service does not keep running into later tests.
		service.destroy();
	}

	@Test
	public void friendsListFailureShown() throws Exception {
		Backend.signIn();
		// Port 1 refuses connections, so the friends load fails. signIn ran before the switch, so
		// the session already exists.
		Config.server = "http://127.0.0.1:1";
		MainActivity main = start();
		Backend.await(() -> main.findViewById(R.id.friendsfail_id).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.friendsloading_id).getVisibility());
	}

	@Test
	public void offersDialogOpensWallAndPointsAboveThresholdAreHalved() throws Exception {
		Backend.signIn();
		// The offers SDK starts with 300 points. After start, main.totalMoney is 150 and the SDK
		// balance is 150, so start spent half of a balance above the threshold the test name
		// speaks of.
		DevInit.setTotalMoney(300);
		MainActivity main = start();
		assertEquals(150, main.totalMoney);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button calls DevInit.showOffers, which the test detects through the toast
		// that method shows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.await(() -> "积分墙（替身）".equals(ShadowToast.getTextOfLatestToast()));
		long[] left = new long[1];
		DevInit.getTotalMoney(main, new GetTotalMoneyListener() {
			public void getTotalMoneySuccessed(String msg, long totalMoney) {
				left[0] = totalMoney;
			}

			public void getTotalMoneyFailed(String msg) {
			}
		});
		assertEquals(150, left[0]);
	}

	@Test
	public void adSwitchOffShowsNoOffers() throws Exception {
		Backend.signIn();
		Backend.server.setAdSwitch("0");
		// ConfigFetcher has no public constructor, so it is built by reflection and run on the
		// test thread. This makes Config.configValue take the server's 0 before start.
		java.lang.reflect.Constructor<?> fetcher = Class.forName("com.synotia.gpsbf.maputil.ConfigFetcher")
				.getDeclaredConstructor();
		fetcher.setAccessible(true);
		((Runnable) fetcher.newInstance()).run();
		assertEquals("0", Config.configValue);
		// Cleared so that a dialog from an earlier test cannot satisfy the null check.
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuOpensSettingsAndTogglesFriendList() throws Exception {
		Backend.signIn();
		MainActivity main = start();
		// action_friend_dw toggles friendsview: the first click hides it and the second shows it
		// again.
		shadowOf(main).clickMenuItem(R.id.action_friend_dw);
		assertEquals(View.GONE, main.findViewById(R.id.friendsview).getVisibility());
		shadowOf(main).clickMenuItem(R.id.action_friend_dw);
		assertEquals(View.VISIBLE, main.findViewById(R.id.friendsview).getVisibility());
		shadowOf(main).clickMenuItem(R.id.action_settings);
		// The settings item starts SettingActivity, whose class name AccountTest.startedActivity
		// reads from the started intents.
		assertEquals(SettingActivity.class.getName(), AccountTest.startedActivity(main));
	}
}
