/*
 * Collects a phone number and a twice-typed password, checks them locally, then hands them to a
 * RegisterTask on a new thread. The task reports a result code through showResult, which posts a
 * RegisterResultRunnable onto this activity's handler so the result is handled on that handler's
 * thread. The login link instead opens LoginActivity and closes this screen.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 注册
 * 
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText passwordInput;
	private EditText repasswordInput;
	private TextView loginLink;
	/**
	 * Bound to the thread that constructs the activity, so runnables posted from the worker thread
	 * run there.
	 */
	private Handler handler = new Handler();

	public void initViews() {
		phoneInput = (EditText) findViewById(R.id.et_phone);
		passwordInput = (EditText) findViewById(R.id.et_password);
		repasswordInput = (EditText) findViewById(R.id.et_repassword);
		loginLink = (TextView) findViewById(R.id.tv_login);
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(this);

		// Prefills the field with the device's line number, which may be unavailable; the user can
		// still edit it.
		phoneInput.setText(getPhoneNumber());
		loginLink.setText(Html.fromHtml(getResources().getString(
				R.string.click_login)));
		loginLink.setOnClickListener(this);
	}

	/**
	 * Called from the RegisterTask worker thread, so any UI work is posted rather than done
	 * directly.
	 */
	public void showResult(int resultCode) {
		handler.post(new RegisterResultRunnable(this,resultCode));
	}

	Intent intent;
	Button registerButton;
	String phone;
	String password;
	private String repassword;

	/*
	 * 向服务器端发注册请求
	 */
	public void registerUser(String phone, String password) {
		Thread thread = new Thread(new RegisterTask(this,phone, password));
		thread.start();
	}

	/**
	 * A leading +86 is stripped, so "+8613800000000" becomes "13800000000" and fits the
	 * 11-character check; null is returned unchanged.
	 */
	public String getPhoneNumber() {
		TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNumber = phoneMgr.getLine1Number();
		if (null != phoneNumber && phoneNumber.startsWith("+86")) {
			phoneNumber = phoneNumber.substring("+86".length());
		}
		return phoneNumber;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register:
			phone = phoneInput.getText().toString();
			password = passwordInput.getText().toString();
			repassword = repasswordInput.getText().toString();
			// Checks run in order and the first failure shows a toast and stops. Lengths count
			// untrimmed characters, so spaces count toward the 11 and the 30.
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
			} else if (password.length() > 30) {
				Toast.makeText(this, "密码过长,请检查!", Toast.LENGTH_SHORT).show();
				break;
			}
			// The passwords are compared after trimming, but the untrimmed password is the one
			// sent.
			if(!repassword.trim().equals(password.trim())){
				Toast.makeText(this, "两次密码不一致请检查!", Toast.LENGTH_SHORT).show();
				break;
			}
			// The button stays unclickable while the request runs, which blocks a second
			// submission.
			registerButton.setText("注册中...");
			registerButton.setClickable(false);
			registerUser(phone, password);
			break;
		case R.id.tv_login:
			Intent intent = new Intent();
			intent.setClass(RegisterActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();// 注册页面关闭
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}

}
