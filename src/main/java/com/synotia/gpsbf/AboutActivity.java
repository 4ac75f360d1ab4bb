/*
 * Shows the installed version name on the about screen. The check-update button starts an
 * AboutUpdateTask on a new thread, so network work stays off the main thread. The task gets this
 * activity and the progress dialog opened for it.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * 关于与检查更新
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		try {
			// If NameNotFoundException is thrown, the version text keeps its layout default. The
			// update button is still wired, because that happens after the catch.
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.tv_about_version)).setText(getString(
					R.string.about_version_des, versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		findViewById(R.id.btn_check_update).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "正在检查更新...");
		new Thread(new AboutUpdateTask(this, progressDialog)).start();
	}
}
