/*
 * Answers a view request on a worker thread: mode 1 sends tjstate "1" and any other mode sends
 * "2", together with the phone number under "sj". Status 1 posts a reload of the owner to the main
 * thread. Statuses 0, 2 and 5 and a null result show a toast, and any other status shows nothing.
 */
package com.synotia.gpsbf.haoyou;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

class ProcessRequestTask implements Runnable{

    @Override
    public void run() {
        try {
            Map map = new HashMap();
            // Callers pass 1 to accept (AcceptDialogListener) and 2 to reject
            // (RejectDialogListener).
            if(this.mode==1){
                map.put("tjstate", "1");
            } else {
                map.put("tjstate", "2");
            }
            map.put("sj", this.phone);
            String dataJsonStr = HttpHelper.post(Config.server + "/gpsdw/fd!tyck.action",
                    map);
            ResultPoJo resultPoJo = JSON.parseObject(dataJsonStr,ResultPoJo.class);
            if (resultPoJo != null) {
                int state = resultPoJo.getSt();
                if (state == 1) {
                    // Success shows no toast; the reloaded list is the only feedback.
                    owner.handler.post(new RefreshAfterProcessRunnable(this));
                } else if (state == 0) {
                    owner.showToast("处理失败,请再次重试");
                } else if (state == 2) {
                    owner.showToast("处理异常,信息有误");
                } else if (state == 5) {
                    owner.showToast("处理异常,请稍后重试");
                }
            } else {
                owner.showToast("处理异常,请稍后重试");
            }
        } catch (Exception e) {
            // Failures in the request or in parsing end here with a retry toast.
            e.printStackTrace();
            owner.showToast("处理异常,请稍后重试!");
        }
    }

    private final int mode;
    private final String phone;

    ProcessRequestTask(FriendsView owner,int mode,String phone) {
        this.owner = owner;
        this.mode = mode;
        this.phone = phone;
    }

    final FriendsView owner;
}
