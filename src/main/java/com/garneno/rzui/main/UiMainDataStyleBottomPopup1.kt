package com.garneno.rzui.main

import com.garneno.rzui.bottomdialog.showBottomPopup

/**
 * Bottom popup with a single confirm label; cancelableTouchOutside = true is passed explicitly.
 */
object UiMainDataStyleBottomPopup1 : (PreviewMainActivity) -> Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBottomPopup(
            activity = p1,
            title = "这是标题",
            confirmText = "主要操作",
            contentDesc = "自定义内容",
            cancelableTouchOutside = true,
        )
    }
}
