package com.garneno.rzui.main

import com.garneno.rzui.bottomdialog.showBottomPopup

/**
 * Adds cancelText as a second label and leaves cancelableTouchOutside at its default.
 */
object UiMainDataStyleBottomPopup2 : (PreviewMainActivity) -> Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBottomPopup(
            activity = p1,
            title = "这是标题",
            confirmText = "主要操作",
            cancelText = "次要操作",
            contentDesc = "自定义内容",
        )
    }
}
