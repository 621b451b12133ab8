package com.garneno.rzui.main

import com.garneno.rzui.basic.showBasicPopup

/**
 * Same arguments as UiMainDataStyleBasic5 plus cancelText, so both button labels are supplied.
 */
object UiMainDataStyleBasic6 : (PreviewMainActivity) ->Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBasicPopup(
            activity = p1,
            title = "这是标题",
            subtitle = "这里是副文字内容，副文字内容可以换行展示",
            tipsText = "确定要删除此商品吗？",
            cancelText = "取消",
            confirmText = "主要操作"
        )
    }
}
