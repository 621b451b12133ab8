/*
 * Installs a process-wide uncaught-exception handler that reports each crash to Bugly and logs it.
 * On the main thread it shows a toast and re-enters the message loop instead of letting the app
 * die. init must run with a context before any crash, because the toast calls dereference context
 * with !!.
 */
package com.garneno.mdt

import android.content.Context
import android.os.Looper
import android.util.Log
import com.garneno.rzui.toast.ToastUtils
import com.tencent.bugly.crashreport.CrashReport

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var context:Context? = null

    fun init(context:Context) {
        this.context = context
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashReport.postCatchedException(e)
        Log.e(TAG, "Exception: "+e.message)
        // Background-thread crashes stop after reporting, so only that thread ends.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        ToastUtils.showL(context!!, "系统异常,请重新启动再试！")
        // Looper.loop() normally never returns, so this loop restarts it after each exception it
        // throws, toasting again every time.
        while (true) {
            try {
                //拦截消息循环
                if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
                    break
                }
                Looper.loop()//开启消息循环
            } catch (e1:Exception){
                ToastUtils.showL(context!!, "系统异常,请重新启动再试！")
                Log.e(TAG, "MainException:"+e1.message)
            }
        }
    }

    companion object {
        const val TAG = "CrashHandler"

        /**
         * One shared handler per process, created on first access under a lock.
         */
        val instance: CrashHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }


}
