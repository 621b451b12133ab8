/*
 * Opens a bottom popup that pairs a long repeated title with short content.
 */
package com.garneno.rzui.main

import com.garneno.rzui.bottomdialog.showBottomPopup

fun uiMainStyleTest2(): (PreviewMainActivity) -> Unit = {
    showBottomPopup(it,
        title = "长标题长标题长标题长标题长标题长标题长标题长标题长标题长标题长标题长标题",
        content = "正常文本"
    )
}
