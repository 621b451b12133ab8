/*
 * Returns a preview action showing the bundled picture drawable in a dialog.
 */
package com.garneno.rzui.main

import com.garneno.rzui.R
import com.garneno.rzui.picture.showPictureDialog

fun uiMainStylePicture1(): (PreviewMainActivity) -> Unit = {
    showPictureDialog(it, R.drawable.img_picture)
}
