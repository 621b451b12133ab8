/*
 * Static helpers that query connectivity through the active network info of ConnectivityManager,
 * open the wireless settings screen, and run the shell ping command while collecting its output.
 * getNetworkType backs isWifiNetwork, and -1 there means no manager or no active network.
 */
package com.syvolio.telemedicine.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 网络管理工具类
 */
object NetworkUtil {
    /**
     * 获取网络状态
     *
     * @return [Boolean] true：已连接，false：未连接
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // A missing manager or an active network that is not connected both yield false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val netWorkInfo = cm.activeNetworkInfo
            if (netWorkInfo != null && netWorkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    /**
     * 判断网络状态是否是wifi连接
     *
     * @return [Boolean]
     */
    @JvmStatic
    fun isWifiNetwork(context: Context): Boolean {
        // The -1 returned for no network never equals TYPE_WIFI, so that case gives false.
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI
    }

    /**
     * 获取网络状态类型，包括ConnectivityManager.TYPE_MOBILE ConnectivityManager.TYPE_WIFI
     *
     * @return [Int]
     */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm?.activeNetworkInfo == null) return -1
        // The second safe call still falls back to -1 if the active network becomes null between
        // the two reads.
        return cm.activeNetworkInfo?.type ?: -1
    }

    /**
     * 打开网络设置
     *
     * @param[activity] Activity
     */
    @JvmStatic
    fun openNetworkSetting(activity: Activity) {
        // Explicit component of the settings app; if no activity matches it on a device,
        // startActivityForResult throws ActivityNotFoundException.
        val component = ComponentName(
            "com.android.settings", "com.android.settings.WirelessSettings"
        )
        val intent = Intent("/")
        intent.component = component
        intent.action = "android.intent.action.VIEW"
        // Request code 0 is what the activity's onActivityResult receives when the screen closes.
        activity.startActivityForResult(intent, 0)
    }

    /**
     * ping命令连接
     *
     * @param[host] 主机
     * @param[pingCount] ping的次数
     * @param[result] 返回的结果
     * @return [Boolean] 返回状态
     */
    @JvmStatic
    fun ping(host: String, pingCount: Int, result: StringBuffer?): Boolean {
        // 以参数数组执行，主机名不会被拆分成额外的命令参数
        val command = arrayOf("ping", "-c", pingCount.toString(), host)
        var bis: BufferedReader? = null
        var isSuccess = false
        var mProcess: Process? = null
        try {
            mProcess = Runtime.getRuntime().exec(command)
            if (mProcess == null) {
                return false
            }
            bis = BufferedReader(InputStreamReader(mProcess.inputStream))
            var line: String? = null
            // The also block assigns line before the null test; each line is appended followed by
            // a newline.
            while (bis.readLine().also { line = it } != null) {
                result?.append(line)
                result?.append("\n")
            }
            // Output is read to the end before waiting, so the process is not blocked on a full
            // pipe; only exit code 0 counts as success.
            isSuccess = mProcess.waitFor() == 0
        } catch (e: IOException) {
            // Either exception is printed, and isSuccess stays false.
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            if (mProcess != null) {
                // Destroying in finally releases the process even when reading or waiting threw.
                mProcess.destroy()
            }
            try {
                bis?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
        return isSuccess
    }
}
