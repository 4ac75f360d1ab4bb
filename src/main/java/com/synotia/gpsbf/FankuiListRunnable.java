/*
 * Applies one page of feedback history on the UI thread after FankuiLoadRunnable fetched it: hides
 * the spinner, stores the next page index, and inflates one row per entry into the list container.
 */
package com.synotia.gpsbf;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.Fankui;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.DateFormatUtil;

class FankuiListRunnable implements Runnable {
	final FankuiLoadRunnable parent;
	private final ResultPoJo result;

	FankuiListRunnable(FankuiLoadRunnable fankuiLoadRunnable, ResultPoJo result) {
		this.parent = fankuiLoadRunnable;
		this.result = result;
	}

	@Override
	public void run() {
		parent.activity.loadingView.setVisibility(View.GONE);

		try {
			int st = result.getSt();
			// Status 2 ends quietly with no toast, while any status other than 1 and 2 falls
			// through to the failure toast below.
			if (st == 2) {
				return;
			}
			if (st == 1) {
				parent.activity.nextPage = result.getNext();
				// A next value of -1 marks the last page, so load-more is not shown again.
				if (parent.activity.nextPage != -1) {
					parent.activity.loadMoreButton
							.setVisibility(View.VISIBLE);
				}

				if (result.getList() != null) {
					for (Object o : result.getList()) {
						// Each element is turned back into text and parsed as a Fankui; if one
						// throws, rows already added stay and the failure toast follows.
						Fankui fk = JSON.parseObject(o.toString(), Fankui.class);
						View item = LayoutInflater.from(parent.activity)
								.inflate(R.layout.fankui_item,
										parent.activity.listContainer, false);
						((TextView) item.findViewById(R.id.time))
								.setText(DateFormatUtil.formatDate(
										fk.getMsgtime(), "yyyy-MM-dd"));
						((TextView) item.findViewById(R.id.content))
								.setText(Html.fromHtml(fk.getMsginfo()));
						parent.activity.listContainer.addView(item);
					}
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Toast.makeText(parent.activity, "反馈意见记录加载失败，请重试。",
				Toast.LENGTH_SHORT).show();
		parent.activity.loadMoreButton.setVisibility(View.VISIBLE);
	}
}
