package com.garneno.rzui.main

import com.garneno.rzui.basic.showBasicPopup

/**
 * Passes title, tip text, and both cancelText and confirmText.
 */
object UiMainDataStyleBasic4 : (PreviewMainActivity) ->Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBasicPopup(
            activity = p1,
            title = "这是标题",
            tipsText = "确定要删除此商品吗？",
            cancelText = "取消",
            confirmText = "主要操作"
        )
    }
}
