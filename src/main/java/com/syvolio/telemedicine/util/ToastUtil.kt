package com.syvolio.telemedicine.util

import android.content.Context
import android.widget.Toast

import com.garneno.rzui.toast.ToastUtils

/**
 * Toasts of the module, shown with the UI library's toast (ToastUtils). A null context or an
 * empty message shows nothing; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
object ToastUtil {

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || msg.isNullOrEmpty()) return
        if (duration == Toast.LENGTH_LONG) {
            ToastUtils.showL(context, msg.toString())
        } else {
            ToastUtils.show(context, msg.toString())
        }
    }
}
