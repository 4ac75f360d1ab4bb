/*
 * Fetches the user list from the server on a worker thread and splits it into two lists on the
 * owner: entries whose trimmed state is "1" go to requestList, all others go to viewerList. It
 * records where the second group starts and posts UpdateListRunnable, which merges both lists on
 * the main thread. A null result or any exception instead posts a runnable that only hides the
 * loading view.
 */
package com.synotia.gpsbf.haoyou;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.synotia.gpsbf.entity.ResultPoJo;
import com.synotia.gpsbf.entity.Users;
import com.synotia.gpsbf.maputil.HttpHelper;
import com.synotia.gpsbf.maputil.Config;

import java.util.HashMap;

/**
 * 加载好友列表线程
 */
class FriendsLoader implements Runnable {

    @Override
    public void run() {
        try {
            String dataJsonStr = HttpHelper.
                    post(Config.server + "/gpsdw/fd!vrkw.action", new HashMap());
            ResultPoJo resultPoJo = JSON.parseObject(dataJsonStr, ResultPoJo.class);
            if (resultPoJo != null) {
                // Both lists are cleared only after a response has parsed, so a failed load keeps
                // the previous contents.
                owner.viewerList.clear();
                owner.requestList.clear();
                if (resultPoJo.getList() != null) {
                    for (Object object :
                            resultPoJo.getList()) {
                        // Each raw element is turned back into a string and parsed again as Users;
                        // a null state throws here and ends in the catch block.
                        Users item = JSON.parseObject(object.toString(), Users.class);
                        if (item.getState().trim().equals("1")) {
                            owner.requestList.add(item);
                        } else {
                            owner.viewerList.add(item);
                        }
                    }
                }
                // For example, 3 viewers and 2 requests give separatorIndex 3, which is the first
                // request's index once UpdateListRunnable appends requests after viewers.
                owner.separatorIndex = owner.viewerList.size();
                owner.handler.post(new UpdateListRunnable(this));
            } else {
                owner.handler.post(new HideLoadingRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ddd", e + "");
            owner.handler.post(new HideLoadingOnErrorRunnable(this));
        }
    }

    final FriendsView owner;

    FriendsLoader(FriendsView owner) {
        this.owner = owner;
    }
}
