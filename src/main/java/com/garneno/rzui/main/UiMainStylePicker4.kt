/*
 * Returns a preview action that opens a titled single-column option dialog listing four channels,
 * then toasts the chosen entry's stored value.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog

fun uiMainStylePicker4(): (PreviewMainActivity) -> Unit = {
    showOptionDialog(it, title = "这里标题",
        firstOptions = arrayListOf(
            LinkageBean("万店联盟客户", showName = "万店联盟客户"),
            LinkageBean("到店推广", showName = "到店推广"),
            LinkageBean("好药师连锁客户", showName = "好药师连锁客户"),
            LinkageBean("其他渠道", showName = "其他渠道"),
        ), onOptionSel = fun(option1: LinkageBean<String>?, option2: LinkageBean<String>?, option3: LinkageBean<String>?) {
            // Shows the stored value t, which here matches the display name. A null first option
            // passes null.
            ToastUtils.showShort(option1?.t)
        })
}
