/*
 * Runs on a worker thread to send a friend's remark to the server, with the phone as sj and the
 * remark as bz, and reports the parsed status as a toast through the dialog.
 */
package com.synotia.gpsbf.haoyou.cancel;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class SubmitRemarkTask implements Runnable {
    private final String phone;
    private final String remark;
    final RemarkDialog dialog;

    SubmitRemarkTask(RemarkDialog dialog, String s, String s1)
    {
        this.dialog = dialog;
        phone = s;
        remark = s1;
    }

    public void run()
    {
        String msg = "修改异常,请稍后重试";
        ResultPoJo result;
        try{
        	Map<String,String> params = new HashMap<String,String>();
	    	params.put("sj", phone);
	    	params.put("bz", remark);
	    	result = JSON.parseObject(HttpHelper.post(Config.server + "/gpsdw/fd!xgbz.action",params), ResultPoJo.class);
	    	if(result!=null){
	    		int status = result.getSt();
	    		// Only status 1 notifies the callback; an unknown status keeps the default
	    		// message.
	    		if(status==1){
	    			msg = "修改备注成功";
	    			this.dialog.callback.onSuccess();
	    		}else if(status==0){
	    			msg = "修改备注失败,请再次重试";
	    		}else if(status==2){
	    			msg = "修改备注异常,信息有误";
	    		}else if(status==5){
	    			msg = "修改备注异常,请稍后重试";
	    		}
	    	}else{
	    		msg = "修改异常,请稍后重试";
	    	}
	    	this.dialog.showToast(msg);
        }catch (Exception e) {
        	e.printStackTrace();
        	msg ="修改备注异常,请稍后重试!";
        	this.dialog.showToast(msg);
        } 
    }
}
