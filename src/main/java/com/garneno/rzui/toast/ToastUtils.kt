/*
 * Shows centred custom toasts, with an optional image above the text, keeping at most one on
 * screen. The four public methods pick a short or long duration and pass 0 when no image is given.
 * They all funnel into showToast, which cancels the last toast before building a fresh one from a
 * layout.
 */
package com.garneno.rzui.toast

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.garneno.rzui.R

/**
 * <pre>
 *      desc   : Toast 工具类
 * </pre>
 */
object ToastUtils {
    /**
     * Holds the last toast shown so the next call can cancel it; this shared state is why callers
     * see one toast at a time instead of a queue.
     */
    private var sToast: Toast? = null

    /**
     * 展示短 toast 提示
     */
    fun show(context: Context, msg: String) {
        showToast(context, msg, Toast.LENGTH_SHORT, 0)
    }

    /**
     * 展示长 toast 提示
     */
    fun showL(context: Context, msg: String) {
        showToast(context, msg, Toast.LENGTH_LONG, 0)
    }

    /**
     * 展示短 toast 提示和顶部图片
     */
    fun show(context: Context, msg: String, @DrawableRes drawableRes: Int) {
        showToast(context, msg, Toast.LENGTH_SHORT, drawableRes)
    }

    /**
     * 展示长 toast 提示和顶部图片
     */
    fun showL(context: Context, msg: String, @DrawableRes drawableRes: Int) {
        showToast(context, msg, Toast.LENGTH_LONG, drawableRes)
    }

    /**
     * 展示 toast
     *
     * @param context  上下文
     * @param msg      Toast 显示内容
     * @param duration 展示的时长。LENGTH_LONG 长时间展示，LENGTH_SHORT 短时间展示
     * @param drawable 显示在顶部的图片
     */
    private fun showToast(context: Context, msg: String, duration: Int, @DrawableRes drawable: Int) {
        // An empty message returns early and leaves any toast already on screen untouched.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (null != sToast) {
            sToast!!.cancel()
            sToast = null
        }
        sToast = Toast(context)
        val toastLayout = LayoutInflater.from(context).inflate(R.layout.layout_ui_toast, null)
        val tvNormal = toastLayout.findViewById<TextView>(R.id.tv_single)
        val tvWithDrawable = toastLayout.findViewById<TextView>(R.id.tv_with_drawable)
        // 0 is the "no image" value that show(context, msg) and showL(context, msg) pass. It
        // selects the plain text view; any other resource id switches to the second view.
        if (0 == drawable) {
            tvNormal.visibility = View.VISIBLE
            tvWithDrawable.visibility = View.GONE
            tvNormal.text = msg
        } else {
            tvNormal.visibility = View.GONE
            tvWithDrawable.visibility = View.VISIBLE
            tvWithDrawable.text = msg
            // The drawable goes in the top slot (start, top, end, bottom), so the image sits above
            // the message.
            tvWithDrawable.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)
        }
        sToast!!.duration = duration
        sToast!!.view = toastLayout
        // Gravity.CENTER with zero offsets centres the toast on screen.
        sToast!!.setGravity(Gravity.CENTER, 0, 0)
        sToast!!.show()
    }
}
