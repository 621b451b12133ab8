/*
 * Sends a push registration ID to the server once and stores the result in a flag ("1" means
 * bound; "0" or no value means unbound). Failed attempts are retried after a delay. The one shared
 * instance holds the retry counter, so every caller draws on the same retry limit.
 */
package com.garneno.mdt.common.boardcast;

import android.text.TextUtils;

import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.MLSPUtil;

import java.util.Timer;
import java.util.TimerTask;

public class JPushManager {

    private static JPushManager sInstance;

    /**
     * Counts retries that have fired. It goes up only inside a retry task, and no code here resets
     * it.
     */
    private int retryCount = 0;

    private JPushManager() {
    }

    public static JPushManager getInstance() {
        if (sInstance == null) {
            sInstance = new JPushManager();
        }
        return sInstance;
    }






    public void bindJPush(String registrationID) {

        // The flag defaults to "0" when nothing is stored, so a first call on a fresh install goes
        // ahead and binds.
        String jpushFlag = (String) MLSPUtil.get("sp_jpush_flag", "0");

        //只有未绑定才绑定
        if (!TextUtils.isEmpty(registrationID) && "0".equals(jpushFlag)) {

            // Only a successful response sets the flag to "1". An unsuccessful response and a
            // request exception both lead to a retry.
            HttpNetwork.bindJPush(registrationID, (OnRequestSuccess<BaseModel>) baseModel -> {
                if (baseModel.isSuccess()) {
                    MLSPUtil.put("sp_jpush_flag", "1");
                } else {
                    //如果失败就3s后重试
                    retryBindJPush(registrationID);
                }
            }, (OnRequestException) (error, code) -> retryBindJPush(registrationID));
        }

    }


    private void retryBindJPush(String registrationID) {
        // The counter is checked while it is 0 to 5 and raised in each task, so at most six
        // retries run over the instance's lifetime. Each retry waits 3000 ms on its own Timer and
        // then calls bindJPush again, which checks the flag again.
        if (retryCount <= 5) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    retryCount++;
                    bindJPush(registrationID);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 3000);
        }
    }

    public void unbindJPush(String registrationID) {

        // The flag is cleared before the unbind request and no matter how it turns out, so a later
        // bindJPush will always send the ID again.
        MLSPUtil.put("sp_jpush_flag", "0");

        HttpNetwork.unbindJPush(registrationID);

    }


}
