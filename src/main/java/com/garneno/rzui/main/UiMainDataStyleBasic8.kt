/*
 * Opens a picture dialog from the preview activity with a drawable header image, one prompt line
 * and a single positive label; showClose = false turns off the close control.
 */
package com.garneno.rzui.main

import com.garneno.rzui.R
import com.garneno.rzui.picture.showBasicPictureDialog

/**
 * Uses showBasicPictureDialog with imgResource, and passes cancelable = true explicitly.
 */
object UiMainDataStyleBasic8 : (PreviewMainActivity) ->Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBasicPictureDialog(
            context = activity,
            imgResource = R.drawable.top_image,
            content = "确定要删除此商品吗？",
            positiveText = "主要操作",
            showClose = false, cancelable = true
        )
    }
}
