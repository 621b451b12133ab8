/*
 * Broadcast receiver that, on any broadcast it gets, logs the user out and shows a re-login toast,
 * unless the current activity is already Login2Activity.
 */
package com.garneno.mdt.common.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.MdtApplication
import com.garneno.mdt.common.Login2Activity
import com.garneno.mdt.common.utils.AccountManager

class TokenInvalidationReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        doTokenInvalidation()
    }

    private fun doTokenInvalidation() {
        // The check reads the application's current-activity holder. A null value also passes the
        // !is test, so logout still runs.
        if(MdtApplication.getInstance().mCurrentActivity.value !is Login2Activity){
            AccountManager.getInstance().logout(null,false)
            ToastUtils.showShort("登录失效，请重新登录！")
        }
    }
}
