/*
 * Debounces clicks per view. Each singleClick variant installs a listener that ignores clicks
 * within time ms of the last accepted one. That time is kept in the view's own tag, so separate
 * views never block each other. Checkable views always pass, and the first click passes because
 * the stored time starts at 0.
 */
@file:JvmName("ClickUtilsKt")

package com.garneno.mdt.common.utils

import android.view.View
import android.widget.Checkable

/**
 * 防重复点击，间隔 time 毫秒内的点击被忽略（Checkable 控件除外）
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Only accepted clicks update the timestamp: with time 800 and a click accepted at
            // 1000, a tap at 1700 is dropped and one at 1801 runs.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

/**
 * 防重复点击，间隔 time 毫秒内的点击被忽略（Checkable 控件除外）
 */
fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    // Same rule as the lambda variant, but it forwards the view to the supplied listener.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this@singleClick)
        }
    }
}

// 上次点击时间，保存在 View 的 tag 中
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0
