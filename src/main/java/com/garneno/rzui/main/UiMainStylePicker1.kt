/*
 * Returns a preview action that opens a single-column option dialog on the given activity and
 * toasts the display name of the picked city entry.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog

fun uiMainStylePicker1(): (PreviewMainActivity) -> Unit = {
    showOptionDialog(it,
        firstOptions = arrayListOf(
            LinkageBean(showName = "南京市"),
            LinkageBean(showName = "无锡市"),
            LinkageBean(showName = "海北藏族自治区"),
            LinkageBean(showName = "苏州市"),
            LinkageBean(showName = "连云港市"),
        ), onOptionSel = fun(option1: LinkageBean<String>?, option2: LinkageBean<String>?, option3: LinkageBean<String>?) {
            // option1 is read through ?., so a missing selection sends null to showShort instead
            // of throwing.
            ToastUtils.showShort(option1?.showName)
        })
}
