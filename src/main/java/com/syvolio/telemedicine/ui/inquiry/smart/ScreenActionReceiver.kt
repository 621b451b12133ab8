/*
 * Base for receivers that react to screen on and off broadcasts; subclasses supply onReceive. A
 * flag lets register and unregister be called repeatedly while touching the context only once
 * each.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import timber.log.Timber

/**
 * 监听锁屏广播接收者
 */
abstract class ScreenActionReceiver : BroadcastReceiver() {

    // 是否已注册广播
    private var isRegisterReceiver = false

    /**
     * 注册锁屏广播监听器
     */
    fun registerScreenActionReceiver(context: Context) {
        Timber.i("是否已注册锁屏广播：" + isRegisterReceiver)
        if (!isRegisterReceiver) {
            // The flag is set before registering, so a second call made before this one returns
            // still skips.
            isRegisterReceiver = true
            Timber.i("注册锁屏广播")
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_OFF)//锁屏
            filter.addAction(Intent.ACTION_SCREEN_ON)//开屏
            context.registerReceiver(this, filter)
        }
    }

    /**
     * 注销锁屏广播
     */
    fun unRegisterScreenActionReceiver(context: Context) {
        Timber.i("是否已注册锁屏广播" + isRegisterReceiver)
        // Skipping when not registered avoids the IllegalArgumentException that unregisterReceiver
        // throws for an unknown receiver.
        if (isRegisterReceiver) {
            Timber.i("注销锁屏广播")
            isRegisterReceiver = false
            context.unregisterReceiver(this)
        }
    }
}
