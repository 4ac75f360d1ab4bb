/*
 * Worker-thread task that posts the phone under key wk to the cancel endpoint, parses the reply
 * into ResultPoJo and reports the outcome as a toast through FriendsController.showMessage. Only
 * status 1 also posts ReloadAfterCancelTask to the main handler, which refreshes both pages.
 */
package com.synotia.gpsbf.haoyou;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class CancelFriendTask implements Runnable
{
    final FriendsController owner;
    private final String phone;

    CancelFriendTask(FriendsController contacts, String s)
    {
        super();
        owner = contacts;
        phone = s;
    }

    public void run()
    {
        try
        {
            // Runs on the thread started by cancelFriend, so every UI effect must go through
            // owner.handler, either directly or via showMessage.
            Map params=new HashMap();
			params.put("wk",phone);
        	 String pd=HttpHelper.post(Config.server + "/gpsdw/fd!qxck.action",params);
		     ResultPoJo ss=JSON.parseObject(pd, ResultPoJo.class);
		    	 if(ss!=null){
		    		 String message=null;
		    		 // Status 1 reloads the pages, 0 and 2 each get their own text, and 5 and any
		    		 // other value share the same fallback text.
		    		 if(ss.getSt()==1)
		                    {
		    			 	message= "取消成功";
		                        owner.handler.post(new ReloadAfterCancelTask(this));
		                    } else
		                    if(ss.getSt()==0)
		                    {
		                    	message = "取消失败,请再次重试";
		                    } else
		                    if(ss.getSt()== 2)
		                    {
		                    	message = "取消异常,信息有误";
		                    } else
		                    if(ss.getSt()==5)
		                    {
		                    	message = "取消异常,请稍后重试";
		                    } else
		                    {
		                    	message = "取消异常,请稍后重试";
		                    }
		                    owner.showMessage(message);
		    		 
		    	 }else{
		    		 // A reply that parses to null gets the same fallback text as an unknown
		    		 // status.
		    		 owner.showMessage("取消异常,请稍后重试");
		    	 }
        }
        catch(Exception e)
        {
            // Network and parse failures end here; this toast differs from the null-reply text
            // only by its trailing exclamation mark.
            e.printStackTrace();
            owner.showMessage("取消异常,请稍后重试!");
        }
        
    }
}
