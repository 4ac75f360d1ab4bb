/*
 * Fetches the friend list on a background thread and appends each entry as a PengYou to
 * MainActivity.friendsList, then posts UI steps: the list builder on success, the error view on
 * exception, and always the loading-finish step.
 */
package com.synotia.gpsbf;

import com.synotia.gpsbf.entity.PengYou;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsLoadRunnable implements Runnable {
	final MainActivity activity;

	FriendsLoadRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String responseText=HttpHelper.post(Config.server + "/gpsdw/fd!zxwkbr.action", null);
			JSONObject json=new JSONObject(responseText);
			int st=json.getInt("st");
			// A status other than 1 adds nothing and shows neither list nor error; only the
			// loading indicator is hidden.
			if(st==1){
				JSONArray friends = json.getJSONArray("list");
				for(int i=0;i<friends.length();i++){
					JSONObject friend = friends.getJSONObject(i);
									
					PengYou p=new PengYou();
					p.setPhone(friend.getString("shouji"));
					// beizhu is optional and becomes null when absent, which FriendsListRunnable
					// treats as no name.
					p.setUsername(friend.optString("beizhu", null));
					activity.friendsList.add(p);
				}
				
				activity.handler.post(new FriendsListRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			activity.handler.post(new FriendsLoadErrorRunnable(this));
		}
		activity.handler.post(new FriendsLoadFinishRunnable(this));
		
	}
}
