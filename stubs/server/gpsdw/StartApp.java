// 启动应用：在127.0.0.1上启动替身服务器，把服务器设置指向它，在Robolectric下打开登录界面并打印屏幕上的内容。
// Starts the app: the stand-in server on 127.0.0.1, the server setting pointed at it, and LoginActivity under
// Robolectric; prints what the screen shows. Run by the README's start command.
package gpsdw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synotia.gpsbf.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		GpsdwServer server = GpsdwServer.start(0);
		System.setProperty("gpsbf.server", server.baseUrl());
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		System.out.println("== " + login.getTitle() + " (server " + server.baseUrl() + ") ==");
		print(login.getWindow().getDecorView());
		server.stop();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
