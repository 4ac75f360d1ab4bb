/*
 * Asks the server, on a worker thread, to cancel a user by phone number. It turns the returned
 * status code into a message and shows it through the owner's showToast, which posts to the main
 * thread. Only status 1 also posts a RefreshTask to the owner's handler.
 */
package com.synotia.gpsbf.haoyou;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送取消请求的线程
 */
class CancelRequestTask implements Runnable {

    @Override
    public void run() {
        try {
            // The phone number goes in the request body under the key "kw"; this runs on the
            // thread started by cancelRequest, so the network call stays off the main thread.
            Map map = new HashMap();
            map.put("kw", this.phone);
            String dataJsonStr = HttpHelper.post(Config.server + "/gpsdw/fd!qxck.action",
                    map);
            ResultPoJo resultPoJo = JSON.parseObject(dataJsonStr,ResultPoJo.class);
            // A null parse result gets the same generic retry message as an unknown status.
            if (resultPoJo != null) {
                String showTxt;
                int state = resultPoJo.getSt();
                if (state == 1) {
                    showTxt = "取消成功";
                    // The success toast is still shown below, after the refresh has been posted.
                    owner.handler.post(new RefreshTask(this));
                } else if (state == 0) {
                    showTxt = "取消失败,请再次重试" ;
                } else if (state == 2) {
                    showTxt = "取消异常,信息有误";
                } else if (state == 5) {
                    showTxt = "取消异常,请稍后重试";
                } else {
                    showTxt = "取消异常,请稍后重试";
                }
                owner.showToast(showTxt);
            } else {
                owner.showToast("取消异常,请稍后重试");
            }
        } catch (Exception e) {
            // Failures in the network call or in parsing end here, and the user still sees a retry
            // message.
            e.printStackTrace();
            owner.showToast("取消异常,请稍后重试!");
        }
    }

    private final String phone;

    CancelRequestTask(FriendsView owner,String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    final FriendsView owner;
}
