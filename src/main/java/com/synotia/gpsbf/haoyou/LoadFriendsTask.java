/*
 * Worker-thread loader that posts an empty parameter map to the friend list endpoint and sorts
 * each returned item into pendingUsers (state "1") or friends. It then sets separatorIndex and
 * posts RefreshListTask, so allUsers and the adapter change only on the main thread.
 */
package com.synotia.gpsbf.haoyou;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;

class LoadFriendsTask implements Runnable{
    
    final FriendsController owner;
    
    LoadFriendsTask(FriendsController controller){
        super();
        owner = controller;
    }
    
    @Override
    public void run() {
        try{
 			String pd=HttpHelper.post(Config.server + "/gpsdw/fd!wkbr.action",new HashMap<String, String>());
 			ResultPoJo ss=JSON.parseObject(pd, ResultPoJo.class);
 			if(ss!=null){
 				// Both lists are cleared only after a non-null reply, so a failed load keeps their
 				// previous contents.
 				owner.friends.clear();
 				owner.pendingUsers.clear();
				if (ss.getList()!= null) {
				for (Object object : ss.getList()) {
					// Each element is turned back into JSON text with toString and parsed again as
					// Users.
					Users user=JSON.parseObject(object.toString(), Users.class);
					if(user.getState().trim().equals("1")){
						owner.pendingUsers.add(user);
					}else{
						owner.friends.add(user);
					}
					
				}
				}
				// E.g. 4 friends and 1 pending user give 4, which is the pending user's row once
				// RefreshListTask appends pending users after friends.
				owner.separatorIndex = owner.friends.size();
				owner.handler.post(new RefreshListTask(this));
 			}else {
                owner.handler.post(new HideLoadingOnEmpty(this));
 				
 			}
        }catch(Exception e){
            Log.i("ddd", "" + e);
            owner.handler.post(new HideLoadingOnError(this));
        }
    }
}
