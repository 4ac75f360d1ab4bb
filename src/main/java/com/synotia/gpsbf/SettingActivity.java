/*
 * Shows the settings screen from a preference resource under a custom header with a back button.
 * Clicks on five keyed entries are routed to other screens or to a logout confirmation, and the
 * version entry shows the app's version name. Static helpers read and write the default shared
 * preferences, so other code can query hidden mode, background permission and positioning mode
 * without opening this screen.
 */
package com.synotia.gpsbf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.synotia.gpsbf.haoyou.HaoyouActivity;
import com.synotia.gpsbf.maputil.LogoutHelper;

public class SettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	/**
	 * The order matters because onPreferenceClick matches keys by array index.
	 */
	private String[] preferenceKeys = { "friend", "help", "fankui", "version",
			"logout" };

	public static void setYinshen(Context c, boolean enable) {
		PreferenceManager.getDefaultSharedPreferences(c).edit()
				.putBoolean("yinshen", enable).commit();
	}

	public static boolean isYinshen(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(
				"yinshen", false);
	}

	/*
	 * 是否允许后台服务
	 */
	public static boolean isBackgroundEnabled(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("background", true);
	}

	/**
	 * Returns the first character of the stored "dingwei_mode" string, or '0' when nothing is
	 * stored; an empty stored string makes charAt throw.
	 */
	public static char getDingweiMode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString("dingwei_mode", "0").charAt(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_head);
		findViewById(R.id.btn_back).setOnClickListener(new SettingCloseListener(this));
		addPreferencesFromResource(R.layout.activity_setting);
		// 处理各设置标签的点击事件
		for (String k : preferenceKeys) {
			// Every key in the array must exist in the resource, because a missing one leaves ref
			// null here.
			Preference ref = findPreference(k);
			ref.setOnPreferenceClickListener(this);
		}
		// 设置版本说明
		Preference p = findPreference("version");

		try {
			PackageInfo info = this.getPackageManager().getPackageInfo(
					this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			p.setSummary(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String skey = preference.getKey();
		// "friend" is tested on its own before the chain for the other keys, and each key matches
		// at most one branch.
		if (preferenceKeys[0].equals(skey)) {// 标签friend进入好友列表界面
			startActivity(new Intent(this, HaoyouActivity.class));
		}
		if (preferenceKeys[1].equals(skey)) {
			startActivity(new Intent(this, HelpActivity.class));
		} else if (preferenceKeys[2].equals(skey)) {
			startActivity(new Intent(this, FankuiActivity.class));
		} else if (preferenceKeys[3].equals(skey)) {
			startActivity(new Intent(this, AboutActivity.class));
		} else if (preferenceKeys[4].equals(skey)) {
			LogoutHelper.showLogoutConfirm(this);
		}
		// Returning false reports the click as not consumed, so the preference's default handling
		// still runs.
		return false;
	}

}
