/*
 * Keeps help navigation inside the WebView and shows a cancelable loading dialog while a page
 * loads, kept in HelpActivity.loadingDialog so the start and finish callbacks share one dialog.
 */
package com.synotia.gpsbf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
	final HelpActivity activity;

	HelpWebViewClient(HelpActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The null check keeps repeated starts from stacking dialogs; onPageFinished resets it to
		// null for the next page.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = ProgressDialog.show(activity, null,
					"加载中...");
			activity.loadingDialog.setCancelable(true);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}

}
