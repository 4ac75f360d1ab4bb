/*
 * Feedback screen that lists earlier feedback page by page and submits new feedback text. Paging
 * state lives in nextPage, which FankuiLoadRunnable receives along with this activity on a worker
 * thread. refreshList clears the container and resets nextPage to 1 before loading. During every
 * load the load-more button is hidden and the waitBar shown. Blank text is refused; otherwise
 * FankuiSubmitRunnable runs with the progressDialog field already assigned on the activity.
 */
package com.synotia.gpsbf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * 意见反馈
 */
public class FankuiActivity extends Activity implements View.OnClickListener {

	Handler handler = new Handler();
	View loadingView;
	Button loadMoreButton;
	LinearLayout listContainer;
	EditText messageInput;
	ProgressDialog progressDialog;
	/**
	 * 下一页的页码，-1为没有下一页
	 */
	int nextPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fankui);
		loadingView = findViewById(R.id.waitBar);
		loadMoreButton = (Button) findViewById(R.id.btn_load_more);
		listContainer = (LinearLayout) findViewById(R.id.fankuiListPane);
		messageInput = (EditText) findViewById(R.id.et_yijian);
		loadMoreButton.setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		refreshList();
	}

	/**
	 * 从第一页重新加载意见列表
	 */
	void refreshList() {
		// The views are cleared first so rows from an earlier load are not shown again above page
		// 1.
		listContainer.removeAllViews();
		nextPage = 1;
		loadNextPage();
	}

	private void loadNextPage() {
		// Hiding the button before the thread starts stops a second tap from launching a parallel
		// load of the same page.
		loadMoreButton.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		new Thread(new FankuiLoadRunnable(this)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_load_more:
			loadNextPage();
			break;
		case R.id.btn_submit:
			String content = messageInput.getText().toString();
			// Whitespace-only input counts as empty, e.g. "   " trims to "". It only shows the
			// toast, and no thread is started.
			if (content.trim().equals("")) {
				Toast.makeText(this, "意见内容不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			progressDialog = ProgressDialog.show(this, null, "提交中...");
			new Thread(new FankuiSubmitRunnable(this, content)).start();
			break;
		}
	}
}
