package com.garneno.rzui.main

import com.garneno.rzui.basic.showBasicPopup

/**
 * Same arguments as UiMainDataStyleBasic5 plus negativeText, so both button labels are supplied.
 */
object UiMainDataStyleBasic6 : (PreviewMainActivity) ->Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBasicPopup(
            context = activity,
            title = "这是标题",
            secondaryContent = "这里是副文字内容，副文字内容可以换行展示",
            tipContent = "确定要删除此商品吗？",
            negativeText = "取消",
            positiveText = "主要操作"
        )
    }
}
