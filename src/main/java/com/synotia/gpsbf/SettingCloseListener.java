/*
 * Click handler that closes SettingActivity by finishing it.
 */
package com.synotia.gpsbf;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
	final SettingActivity activity;
	
	SettingCloseListener(SettingActivity settingActivity){
		activity=settingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
