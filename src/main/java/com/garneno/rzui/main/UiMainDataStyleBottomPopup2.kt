package com.garneno.rzui.main

import com.garneno.rzui.bottomdialog.showBottomPopup

/**
 * Adds negativeText as a second label and leaves isCancelable at its default.
 */
object UiMainDataStyleBottomPopup2 : (PreviewMainActivity) -> Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBottomPopup(
            context = activity,
            title = "这是标题",
            positiveText = "主要操作",
            negativeText = "次要操作",
            content = "自定义内容",
        )
    }
}
