/*
 * Broadcast receiver that, on any broadcast it gets, routes through ARouter to the salesclerk main
 * tab screen in a new task and shows a toast that the token has expired.
 */
package com.garneno.mdt.common.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils

class WdlmTokenInvalidationReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        doTokenInvalidation()
    }

    private fun doTokenInvalidation() {
        // NEW_TASK allows the start from outside an activity context, and CLEAR_TASK removes the
        // existing back stack, so the route's screen becomes the only one in its task.
        ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity"
        )
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
        ToastUtils.showShort("token失效，请重新进入")
    }
}
