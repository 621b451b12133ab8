package com.garneno.rzui.main

import com.garneno.rzui.R
import com.garneno.rzui.picture.showBasicPictureDialog

/**
 * Uses showBasicPictureDialog with topImgId, and passes cancelableTouchOutside = true explicitly.
 */
object UiMainDataStyleBasic8 : (PreviewMainActivity) ->Unit{
    override fun invoke(p1: PreviewMainActivity) {
        showBasicPictureDialog(
            activity = p1,
            topImgId = R.drawable.top_image,
            tipsText = "确定要删除此商品吗？",
            confirmText = "主要操作",
            cancelableTouchOutside = true
        )
    }
}
