package com.garneno.rzui.main

import com.garneno.rzui.R
import com.garneno.rzui.basic.showBasicPopup

/**
 * Passes no title; the image comes from the topsubImgId drawable resource.
 */
object UiMainDataStyleBasic7 : (PreviewMainActivity) ->Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBasicPopup(
            activity = p1,
            cancelText = "取消",
            confirmText = "主要操作",
            topsubImgId = R.drawable.top_image,
            tipsText = "确定要删除此商品吗？",
        )
    }
}
