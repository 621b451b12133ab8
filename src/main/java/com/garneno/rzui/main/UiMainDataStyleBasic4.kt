package com.garneno.rzui.main

import com.garneno.rzui.basic.showBasicPopup

/**
 * Passes title, tip text, and both negativeText and positiveText.
 */
object UiMainDataStyleBasic4 : (PreviewMainActivity) ->Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBasicPopup(
            context = activity,
            title = "这是标题",
            tipContent = "确定要删除此商品吗？",
            negativeText = "取消",
            positiveText = "主要操作"
        )
    }
}
