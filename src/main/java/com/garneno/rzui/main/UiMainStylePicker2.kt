/*
 * Returns a preview action that opens a two-column option dialog, with weekdays first and times of
 * day second. Each entry's stored value equals its display name.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog

fun uiMainStylePicker2(): (PreviewMainActivity) -> Unit = {
    showOptionDialog(it,
        firstOptions = arrayListOf(
            LinkageBean("周一", showName = "周一"),
            LinkageBean("周二", showName = "周二"),
            LinkageBean("周三", showName = "周三"),
            LinkageBean("周四", showName = "周四"),
            LinkageBean("周五", showName = "周五"),
        ), secondOptions = arrayListOf(
            LinkageBean("上午", showName = "上午"),
            LinkageBean("下午", showName = "下午"),
            LinkageBean("晚上", showName = "晚上"),
        ), onOptionSel = fun(option1: LinkageBean<String>?, option2: LinkageBean<String>?, option3: LinkageBean<String>?) {
            // Kotlin's nullable String plus turns a null side into the text "null", so picking 周一
            // then 下午 toasts 周一下午.
            ToastUtils.showShort(option1?.t + option2?.t)
        })
}
