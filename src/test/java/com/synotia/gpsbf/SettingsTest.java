/*
 * Robolectric tests cover the settings screen and the screens it opens (help, about with its
 * update check and download, and feedback), against a local backend started once per class. Each
 * settings entry is clicked through AccountTest helpers and must start exactly one activity. The
 * update test publishes version 2 with apk bytes on the server, then follows the offer dialog to
 * the install intent, the saved file and the finished notification. Feedback tests read
 * FankuiActivity's fields directly. The failure test points Config.server elsewhere, which
 * restoreServer undoes after each test.
 */
package com.synotia.gpsbf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.synotia.gpsbf.haoyou.HaoyouActivity;
import com.synotia.gpsbf.haoyou.StyledDialog;
import com.synotia.gpsbf.maputil.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Read per test instance before any change, so restoreServer can put it back.
	 */
	private final String server = Config.server;

	@BeforeClass
	public static void startServer() {
		Backend.start();
	}

	@After
	public void restoreServer() {
		Config.server = server;
	}

	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		Backend.signIn();
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		// The version entry's summary shows the app's version 1.0; the update tests compare the
		// server's versions 1 and 2 against it.
		assertEquals("1.0", settings.findPreference("version").getSummary());
		String[][] entries = { { "friend", HaoyouActivity.class.getName() }, { "help", HelpActivity.class.getName() },
				{ "fankui", FankuiActivity.class.getName() }, { "version", AboutActivity.class.getName() } };
		for (String[] entry : entries) {
			// Each click must start exactly one activity: the first read gives its class name and
			// the second gives null, so no extra intent was queued.
			AccountTest.clickPreference(settings, entry[0]);
			assertEquals(entry[1], AccountTest.startedActivity(settings));
			assertNull(AccountTest.startedActivity(settings));
		}
		// btn_back finishes the settings screen.
		settings.findViewById(R.id.btn_back).performClick();
		assertEquals(true, settings.isFinishing());
	}

	@Test
	public void helpPageLoadsFromAssets() throws Exception {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		// The help screen loads its page from assets; opening help.html below throws if that asset
		// is missing.
		String url = shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl();
		assertEquals("file:///android_asset/help.html", url);
		help.getAssets().open("help.html").close();
	}

	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		byte[] apk = "apk-bytes".getBytes("UTF-8");
		// Version 2 is newer than the app's 1.0, so an offer is expected; the apk bytes are what
		// the download must save.
		Backend.server.publishVersion(2, "修复问题", apk);
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
		about.findViewById(R.id.btn_check_update).performClick();
		// Waits for a StyledDialog in particular, the offer, rather than any dialog.
		Backend.await(() -> ShadowDialog.getLatestDialog() instanceof StyledDialog);
		Dialog offer = ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.positiveButton).performClick();
		// The install intent is started through the application, so the application's shadow is
		// polled, not the activity's.
		Backend.await(() -> shadowOf(about.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(about.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file lands at gpsbf/dingwei.apk on external storage. The install intent points at
		// it, and its bytes must equal the published ones.
		File file = new File(Environment.getExternalStorageDirectory(), "gpsbf/dingwei.apk");
		assertEquals(file.getPath(), install.getData().getPath());
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		Thread.sleep(300);
		// Notification 1 carries the download progress. Its RemoteViews are inflated against the
		// activity to read the final text.
		View progress = shadowOf((NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(1).contentView.apply(about, null);
		assertEquals("下载完成", ((TextView) progress.findViewById(R.id.update_progress_text)).getText().toString());
	}

	@Test
	public void sameVersionSaysAlreadyNewest() throws Exception {
		// Version 1 equals the app's version, so only the toast is expected. A null apk means no
		// download is published.
		Backend.server.publishVersion(1, "", null);
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.btn_check_update).performClick();
		Backend.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void feedbackSubmittedThenListed() throws Exception {
		Backend.signIn();
		FankuiActivity fankui = Robolectric.setupActivity(FankuiActivity.class);
		// The first load is awaited so the empty check sees loaded data.
		Backend.await(() -> fankui.loadingView.getVisibility() == View.GONE);
		assertEquals(0, fankui.listContainer.getChildCount());
		fankui.messageInput.setText("定位很准");
		fankui.findViewById(R.id.btn_submit).performClick();
		Backend.await(() -> fankui.listContainer.getChildCount() == 1);
		assertEquals("定位很准", ((TextView) fankui.listContainer.getChildAt(0).findViewById(R.id.content))
				.getText().toString());
		// After a successful submit the list reloads to one entry and the input is cleared.
		assertEquals("", fankui.messageInput.getText().toString());
	}

	@Test
	public void feedbackLoadsNextPage() throws Exception {
		String me = Backend.signIn();
		// Six messages are posted straight to the server as me. The first page shows five of them,
		// newest first.
		for (int i = 1; i <= 6; i++) {
			Backend.call(me, "fk!fankui", "msg", "意见" + i);
		}
		FankuiActivity fankui = Robolectric.setupActivity(FankuiActivity.class);
		Backend.await(() -> fankui.listContainer.getChildCount() == 5);
		assertEquals(View.VISIBLE, fankui.loadMoreButton.getVisibility());
		fankui.loadMoreButton.performClick();
		// The second page adds the sixth message, the oldest one, 意见1, at index 5. With no page
		// after it, load-more is hidden.
		Backend.await(() -> fankui.listContainer.getChildCount() == 6);
		assertEquals("意见1", ((TextView) fankui.listContainer.getChildAt(5).findViewById(R.id.content))
				.getText().toString());
		assertEquals(View.GONE, fankui.loadMoreButton.getVisibility());
	}

	@Test
	public void emptyFeedbackRefused() throws Exception {
		Backend.signIn();
		FankuiActivity fankui = Robolectric.setupActivity(FankuiActivity.class);
		// Whitespace counts as empty. The toast appears at once, and a null progressDialog shows
		// that no request was started.
		fankui.messageInput.setText("  ");
		fankui.findViewById(R.id.btn_submit).performClick();
		assertEquals("意见内容不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(fankui.progressDialog);
	}

	@Test
	public void feedbackLoadFailureShown() throws Exception {
		// A second server on a free port (port 0 picks one) answers st 1 with next "x", a reply
		// the screen cannot parse.
		HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		garbled.createContext("/", exchange -> {
			byte[] body = "{\"st\":1,\"next\":\"x\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		garbled.start();
		// 连不上服务器；服务器的回答无法解析
		for (String address : new String[] { "http://127.0.0.1:1", "http://127.0.0.1:" + garbled.getAddress().getPort() }) {
			Config.server = address;
			// Reset so the wait matches only this round's toast.
			ShadowToast.reset();
			FankuiActivity fankui = Robolectric.setupActivity(FankuiActivity.class);
			Backend.await(() -> "网络故障，意见加载失败。".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(View.VISIBLE, fankui.loadMoreButton.getVisibility());
			assertEquals(View.GONE, fankui.loadingView.getVisibility());
		}
		// stop(0) closes the extra server without waiting.
		garbled.stop(0);
	}
}
