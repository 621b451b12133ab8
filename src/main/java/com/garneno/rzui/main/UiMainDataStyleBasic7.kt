package com.garneno.rzui.main

import com.garneno.rzui.R
import com.garneno.rzui.basic.showBasicPopup

/**
 * Passes no title; the image comes from the imgResource drawable resource.
 */
object UiMainDataStyleBasic7 : (PreviewMainActivity) ->Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBasicPopup(
            context = activity,
            negativeText = "取消",
            positiveText = "主要操作",
            imgResource = R.drawable.top_image,
            tipContent = "确定要删除此商品吗？",
        )
    }
}
