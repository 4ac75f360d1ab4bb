/*
 * Handles the invite prompt's accept button by opening an SMS compose screen addressed to the new
 * friend, then closing the dialog and finishing the activity.
 */
package com.synotia.gpsbf.haoyou.add;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.synotia.gpsbf.R;
import com.synotia.gpsbf.maputil.Config;

final class SmsInviteListener implements DialogInterface.OnClickListener{
	final AddHaoyouActivity activity;
	private final String number;
	SmsInviteListener(AddHaoyouActivity activity, String msg) {
		this.activity = activity;
		this.number = msg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent();      
	    intent.setAction(Intent.ACTION_SENDTO);      
	    intent.setData(Uri.parse("smsto:"+number));      
	    // The body takes the app name from resources and appends a download path built on
	    // Config.server, so it follows the configured server.
	    intent.putExtra("sms_body", "我用"+activity.getResources().getString(R.string.app_name)+"已经授权你查看我的位置，速度下载查看我吧 "+Config.server+"/gpsdw/file/download/dingwei.apk");
	    activity.startActivity(intent);
		dialog.dismiss();
		activity.finish();
	}
	
}
