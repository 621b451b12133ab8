/*
 * Starts MdtImagePreviewActivity from the preview activity on a fixed list of three image Uris.
 * showDel is not passed, so the activity's default applies.
 */
package com.garneno.rzui.main

import android.net.Uri
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity

object UiMainDataStyleImageBrowse1: (PreviewMainActivity) -> Unit {
    override fun invoke(activity: PreviewMainActivity) {
        // Uri.parse only wraps each string. It neither checks nor fetches it.
        MdtImagePreviewActivity.start(
            context = activity,
            uriList = arrayListOf<Uri>(
                Uri.parse("https://111222"),
                Uri.parse("https://t7.baidu.com/it/u=1956604245,3662848045&fm=193&f=GIF"),
                Uri.parse("https://t7.baidu.com/it/u=4198287529,2774471735&fm=193&f=GIF"),
            )
        )
    }
}
