package com.garneno.rzui.main

import com.garneno.rzui.bottomdialog.showBottomPopup

/**
 * Bottom popup with a single confirm label; isCancelable = true is passed explicitly.
 */
object UiMainDataStyleBottomPopup1 : (PreviewMainActivity) -> Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBottomPopup(
            context = activity,
            title = "这是标题",
            positiveText = "主要操作",
            content = "自定义内容",
            isCancelable = true,
        )
    }
}
