/*
 * Test helper that starts one in-process GpsdwServer and points the app at it through the
 * gpsbf.server system property. It plays the part of other phones by posting form requests
 * directly. It creates accounts with a fixed password, sets up viewing permissions, and stores a
 * local user without a live session. It also fakes GPS fixes and offers await, which pumps the
 * main looper while polling a condition.
 */
package com.synotia.gpsbf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.MyApp;

import gpsdw.GpsdwServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** 测试用：进程内的替身服务器，另一台手机的调用，等待后台线程 */
final class Backend {
	static final String PASSWORD = "pw123";
	static GpsdwServer server;
	private static int counter;

	static synchronized GpsdwServer start() {
		if (server == null) {
			// Port 0 lets the server pick a free port, and baseUrl then carries that port into the
			// property.
			server = GpsdwServer.start(0);
			System.setProperty("gpsbf.server", server.baseUrl());
		}
		return server;
	}

	static synchronized String newPhone() {
		// Builds "139" plus two four-digit parts, e.g. nanoTime ending 1234 and counter 5 give
		// 13912340005, the 11 digits the login screen checks for. The counter keeps calls within
		// one run distinct.
		return String.format("139%04d%04d", System.nanoTime() % 10000, ++counter);
	}

	/** 以phone的身份（另一台手机）调用服务器，phone为null时不登录 */
	static JSONObject call(String phone, String action, String... fields) throws Exception {
		String cookie = null;
		if (phone != null) {
			HttpURLConnection c = post("yh!cuser.action", null, "shouji", phone, "mm", PASSWORD);
			// Only the name=value part of Set-Cookie is kept, so the second request runs in that
			// phone's session. The first response body is closed to end the exchange.
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
			c.getInputStream().close();
		}
		HttpURLConnection c = post(action, cookie, fields);
		return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private static HttpURLConnection post(String action, String cookie, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		// fields alternate name and value, e.g. ("shouji", "139...", "mm", "pw123") becomes
		// shouji=139...&mm=pw123, with each value URL-encoded.
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/gpsdw/" + action).openConnection();
		c.setDoOutput(true);
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		// Writing through getOutputStream after setDoOutput(true) makes the request a POST. The
		// reply is read by the caller.
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		return c;
	}

	static String register() throws Exception {
		String phone = newPhone();
		call(null, "yh!adduser.action", "shouji", phone, "mm", PASSWORD);
		return phone;
	}

	/** viewer可以查看target的位置 */
	static void letSee(String viewer, String target) throws Exception {
		// The target, logged in as itself, adds the viewer with an empty remark and tjstate 1.
		call(target, "fd!tjsq.action", "sj", viewer, "bz", "", "tjstate", "1");
	}

	/** 本机保存的已登录用户，如同应用重新启动：没有会话，第一次调用时重新登录 */
	static String signIn() throws Exception {
		return useAccount(register());
	}

	static String useAccount(String phone) throws Exception {
		Users user = new Users();
		user.setShouji(phone);
		user.setPassword(PASSWORD);
		((MyApp) RuntimeEnvironment.getApplication()).saveUser(user);
		// Clears HttpHelper's static httpClient by reflection, so the app's next request starts
		// without the old session.
		Field client = HttpHelper.class.getDeclaredField("httpClient");
		client.setAccessible(true);
		client.set(null, null);
		return phone;
	}

	static void setLastLocation(double latitude, double longitude, float accuracy) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setAccuracy(accuracy);
		l.setTime(System.currentTimeMillis());
		// Registers the fix as the last known GPS location in Robolectric's shadow
		// LocationManager.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(
				android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	/** 等待后台线程，期间运行主线程的消息 */
	static void await(Condition condition) throws Exception {
		// Polls every 20 ms for up to 15 seconds. Idling the main looper first runs anything
		// worker threads posted through handlers; otherwise those messages would stay queued.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws, so a timeout ends the loop here.
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}
}
