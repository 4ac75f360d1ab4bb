/*
 * Login screen. On create it starts InitAppRunnable in the background. If MyApp has a saved user
 * who has not logged out, it jumps straight to MainActivity; a logged-out saved user only prefills
 * the phone field. A login tap validates the input, disables the button and hands phone and
 * password to LoginRunnable on a worker thread. The register link replaces this screen with
 * RegisterActivity.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.MyApp;

/**
 * 登录
 * 
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText passwordInput;
	private Handler handler = new Handler();

	Intent intent;
	Button loginButton;
	String phone;
	String password;

	/**
	 * Callable from any thread. The handler was created on the main thread, so the
	 * LoginResultRunnable always runs there.
	 */
	public void showResult(int resultCode) {
		handler.post(new LoginResultRunnable(this, resultCode));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		passwordInput = (EditText) findViewById(R.id.et_password);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		TextView registerLink = (TextView) findViewById(R.id.tv_register);
		registerLink.setText(Html.fromHtml(getResources().getString(
				R.string.click_register)));
		registerLink.setOnClickListener(this);

		// Started before the saved-user check, so it runs even when this activity finishes right
		// below.
		new Thread(new InitAppRunnable(this)).start();

		// 已登录且未注销的用户直接进入主界面
		Users user = ((MyApp) getApplication()).loadUser();
		if (user != null) {
			if (!user.isIszhuxiao()) {
				intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				finish();
				// Returning here skips prefilling the phone for a user who is sent on to the main
				// screen.
				return;
			}
			phoneInput.setText(user.getShouji());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			phone = phoneInput.getText().toString();
			password = passwordInput.getText().toString();
			if (phone == null || phone.trim().equals("")) {
				Toast.makeText(this, "手机号码不能为空!", Toast.LENGTH_SHORT).show();
				break;
			} else if (phone.length() != 11) {
				Toast.makeText(this, "手机号码为11位,请检查!", Toast.LENGTH_SHORT).show();
				break;
			}
			if (password == null || password.trim().equals("")) {
				Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			loginButton.setText("登录中...");
			// The button stays unclickable until the login result re-enables it. The tests wait on
			// isClickable to detect that a failed attempt has finished.
			loginButton.setClickable(false);
			new Thread(new LoginRunnable(this, phone, password)).start();
			break;
		case R.id.tv_register:
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, RegisterActivity.class);
			startActivity(intent);
			// Finishing means the back key from registration does not return to this screen.
			finish();
			break;
		}
	}
}
