/*
 * Robolectric tests of registration, login, saved-user restore and logout, run against the
 * in-process server started once by Backend. Each test drives real activities and clicks their
 * buttons. It then calls Backend.await, which runs queued main-thread messages until worker
 * threads have produced the expected toast, finishing state or data. Phones come from
 * Backend.newPhone, so each test works on a fresh account.
 */
package com.synotia.gpsbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.preference.Preference;
import android.widget.ListView;

import com.synotia.gpsbf.maputil.DingweiService;
import com.synotia.gpsbf.maputil.MyApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Runs once per class. start() only creates the server when none exists, so other classes
	 * reuse the same one.
	 */
	@BeforeClass
	public static void startServer() {
		Backend.start();
	}

	/**
	 * Returns the class name of the next intent the activity started, or null if there is none.
	 * Reading it consumes that intent, so a second call returns the one after it.
	 */
	static String startedActivity(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Finds the preference by key in the settings list and clicks its row, as a user tap would.
	 * Every matching row is clicked.
	 */
	static void clickPreference(SettingActivity settings, String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
	}

	@Test
	public void registerOpensMainScreen() throws Exception {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		String phone = Backend.newPhone();
		type(register, R.id.et_phone, phone);
		type(register, R.id.et_password, "secret");
		type(register, R.id.et_repassword, "secret");
		register.findViewById(R.id.btn_register).performClick();
		// Registration completes on a worker thread. The activity finishes once it has moved on to
		// the main screen.
		Backend.await(register::isFinishing);
		assertEquals(MainActivity.class.getName(), startedActivity(register));
		// 本地保存的用户丢失时从SD卡上的备份读取
		register.getSharedPreferences("user", 0).edit().clear().commit();
		MyApp.currentUser = null;
		assertEquals(phone, ((MyApp) register.getApplication()).loadUser().getShouji());

		// A second registration with the same phone must fail with the duplicate toast and keep
		// the screen open.
		RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
		type(again, R.id.et_phone, phone);
		type(again, R.id.et_password, "other");
		type(again, R.id.et_repassword, "other");
		again.findViewById(R.id.btn_register).performClick();
		Backend.await(() -> "改手机号已注册,请检查!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test
	public void loginWrongThenRight() throws Exception {
		String phone = Backend.register();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_password, "wrong");
		login.loginButton.performClick();
		// The click disables the button synchronously. Only the failed attempt re-enables it, so
		// waiting on isClickable marks the end of the worker.
		assertFalse(login.loginButton.isClickable());
		Backend.await(login.loginButton::isClickable);
		assertEquals("登陆失败，请检查您的登陆手机号或者密码是否正确!", ShadowToast.getTextOfLatestToast());

		type(login, R.id.et_password, Backend.PASSWORD);
		login.loginButton.performClick();
		Backend.await(login::isFinishing);
		assertEquals(MainActivity.class.getName(), startedActivity(login));
		// A successful login leaves this user in MyApp.currentUser.
		assertEquals(phone, MyApp.currentUser.getShouji());
	}

	@Test
	public void loginChecksInputAndUnknownPhone() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// Each row holds phone, password and the expected toast. All three are rejected before any
		// thread starts, so the button stays clickable.
		String[][] cases = { { "", "x", "手机号码不能为空!" }, { "1390000", "x", "手机号码为11位,请检查!" },
				{ "13900000000", " ", "密码不能为空!" } };
		for (String[] c : cases) {
			type(login, R.id.et_phone, c[0]);
			type(login, R.id.et_password, c[1]);
			login.loginButton.performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			assertTrue(login.loginButton.isClickable());
		}
		// A fresh phone that was never registered gets the server's unknown-phone reply.
		type(login, R.id.et_phone, Backend.newPhone());
		type(login, R.id.et_password, "x");
		login.loginButton.performClick();
		Backend.await(login.loginButton::isClickable);
		assertEquals("登陆手机号不存在,请检查后再次登陆!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedUserLogsInAgainWhenSessionIsGone() throws Exception {
		String friend = Backend.register();
		// signIn stores credentials locally and drops the HTTP client, so the app has no session
		// and must log in again on its first request.
		String phone = Backend.signIn();
		// The friend grants this phone the right to view it, so the friend list should hold
		// exactly one entry.
		Backend.letSee(phone, friend);
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// A saved user who has not logged out makes LoginActivity finish inside onCreate.
		assertTrue(login.isFinishing());
		assertEquals(MainActivity.class.getName(), startedActivity(login));

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Backend.await(() -> main.get().friendsList.size() == 1);
		assertEquals(friend, main.get().friendsList.get(0).getPhone());
		// Destroying the activity sets stopped, so locate() returns false from then on.
		main.pause().stop().destroy();
	}

	@Test
	public void mainScreenRestoredInNewProcessListsFriends() throws Exception {
		String friend = Backend.register();
		String phone = Backend.signIn();
		Backend.letSee(phone, friend);
		// Simulates a new process: the static user is cleared, and Application.onCreate reloads it
		// from preferences before MainActivity starts.
		MyApp.currentUser = null;
		RuntimeEnvironment.getApplication().onCreate();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Backend.await(() -> main.get().friendsList.size() == 1);
		main.pause().stop().destroy();
	}

	@Test
	public void logoutReturnsToLogin() throws Exception {
		String phone = Backend.signIn();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		clickPreference(settings, "logout");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirms the logout through the dialog's positive button.
		dialog.findViewById(R.id.positiveButton).performClick();

		assertTrue(settings.isFinishing());
		assertTrue(main.get().isFinishing());
		assertEquals(LoginActivity.class.getName(), startedActivity(settings));
		// Logout must also stop the background location service.
		assertEquals(DingweiService.class.getName(),
				shadowOf(settings.getApplication()).getNextStoppedService().getComponent().getClassName());
		main.destroy();

		// After logout the saved user counts as logged out, so login stays open and only prefills
		// the phone.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		assertFalse(login.isFinishing());
		assertEquals(phone, ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
	}
}
