/*
 * Runs on a worker thread to post a friend request to the server and turns the response status
 * into a toast. It reads the owning dialog's type and checkboxes to choose tjstate, and on status
 * 1 calls the dialog's callback with the phone number.
 */
package com.synotia.gpsbf.haoyou.add;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class AddFriendTask implements Runnable {
	
    private final String bz;
    private final String sj;
    final AddFriendDialog dialog;

    AddFriendTask(AddFriendDialog dialog, String s, String s1)
    {
        this.dialog = dialog;
        bz = s;
        sj = s1;
    }

    public void run()
    {
        String msg = "添加异常,请稍后重试";
        ResultPoJo result;
        try{
        	Map<String,String> params = new HashMap<String,String>();
	    	params.put("bz", bz);
	    	params.put("sj", sj);
	    	// Type "2" sends tjstate "3" when the second checkbox is ticked and "2" otherwise;
	    	// type "1" likewise sends "3" or "1"; any other type sends no tjstate.
	    	if(this.dialog.type.trim().equals("2")){
	    		if(this.dialog.checkBoxType2.isChecked()){
	    			params.put("tjstate", "3");
	    		}else{
	    			params.put("tjstate", "2");
	    		}
	    	}else if(this.dialog.type.trim().equals("1")){
	    		if(this.dialog.checkBoxType1.isChecked()){
	    			params.put("tjstate", "3");
	    		}else{
	    			params.put("tjstate", "1");
	    		}
	    	}
	    	result = JSON.parseObject(HttpHelper.post(Config.server + "/gpsdw/fd!tjsq.action",params), ResultPoJo.class);
	    	// Only status 1 also triggers onAdded(sj); a status outside 0, 1, 2, 3 and 5 keeps the
	    	// default message.
	    	if(result!=null){
	    		int status = result.getSt();
	    		if(status==1){
	    			msg = "添加成功";
	    			this.dialog.callback.onAdded(sj);
	    		}else if(status==0){
	    			msg = "添加失败,请再次重试";
	    		}else if(status==2){
	    			msg = "已经是好友，不用再次添加";
	    		}else if(status==3){
	    			msg = "您不能添加自己为好友";
	    		}else if(status==5){
	    			msg = "添加异常,请稍后重试";
	    		}
	    	}else{
	    		msg = "添加异常,请稍后重试";
	    	}
	    	this.dialog.showToast(msg);
        }catch (Exception e) {
        	e.printStackTrace();
        	msg ="添加异常,请稍后重试!";
        	this.dialog.showToast(msg);
        } 
    }
}
