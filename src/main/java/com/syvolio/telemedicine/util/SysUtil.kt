package com.syvolio.telemedicine.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File
import java.net.NetworkInterface

/**
 * App and device information, and the system screens the app hands over to.
 */
object SysUtil {

    /**
     * True when no activity of this app is in the foreground.
     */
    @JvmStatic
    fun isAppBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val processes = am.runningAppProcesses ?: return true
        return processes.none {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * The version name, e.g. "2.8.8"; empty when it can't be read.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
        else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
        0
    }

    /**
     * The MAC address of the Wi-Fi interface, as "AA:BB:CC:DD:EE:FF". When it can't be read the
     * placeholder address Android itself reports, 02:00:00:00:00:00, is returned.
     */
    @JvmStatic
    fun getMacFromHardware(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (nif in interfaces.toList()) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                    val bytes = nif.hardwareAddress ?: continue
                    if (bytes.isEmpty()) continue
                    return bytes.joinToString(":") { String.format("%02X", it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }

    /**
     * Opens the system installer for a downloaded APK, shared through the app's file provider.
     */
    @JvmStatic
    fun installApk(context: Context, path: String) {
        val file = File(path)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * Opens a web address in the browser; does nothing for a blank address or when no browser is
     * installed.
     */
    @JvmStatic
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context, "未找到可用的浏览器")
        }
    }
}
