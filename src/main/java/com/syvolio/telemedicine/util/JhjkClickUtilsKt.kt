/*
 * Adds click listeners that drop clicks arriving within a set time after the last accepted one.
 * That time is kept per view in a view tag, which both singleClick overloads share through
 * lastClickTime.
 */
@file:JvmName("JhjkClickUtilsKt")

package com.syvolio.telemedicine.util

import android.view.View
import android.widget.Checkable

/**
 * 同时处理重复点击与快速点击
 * @receiver View
 * @param time Long 时间
 * @param block (T) -> Unit 所做事件
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            val lastTime = this@singleClick.lastClickTime
            val diff = currentTime - lastTime
            // Checkable views pass on every click. Otherwise a click is accepted only after more
            // than time ms, and only accepted clicks move the stored time: with 800, after a click
            // accepted at 10,000 ms, a tap at 10,500 is dropped and one at 10,900 is accepted.
            if (diff > time || this@singleClick is Checkable) {
                this@singleClick.lastClickTime = currentTime
                block(this@singleClick)
            }
        }
    })
}

/**
 * 同时处理重复点击与快速点击
 * @receiver View
 * @param onClickListener View.OnClickListener
 * @param time Long
 */
fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        val lastTime = lastClickTime
        val diff = currentTime - lastTime
        if (diff > time || this is Checkable) {
            lastClickTime = currentTime
            // The receiver view is passed to the listener rather than v.
            onClickListener.onClick(this)
        }
    }
}

// 点击事件最后的时间(毫秒)
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0
