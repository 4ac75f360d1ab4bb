/*
 * Displays the bundled help.html asset in a WebView. Page events go to a HelpWebViewClient, which
 * is given this activity, whose loadingDialog field is package-visible.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 帮助
 */
public class HelpActivity extends Activity {

	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		WebView content = (WebView) findViewById(R.id.wv_content);
		content.setWebViewClient(new HelpWebViewClient(this));
		content.loadUrl("file:///android_asset/help.html");
	}
}
