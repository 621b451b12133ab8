/*
 * Starts MdtImagePreviewActivity on a fixed list of three remote image Uris with the showDel
 * option turned on, using the calling PreviewMainActivity as the launch context.
 */
package com.garneno.rzui.main

import android.net.Uri
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity

/**
 * Implements the (PreviewMainActivity) -> Unit function type, so callers run it by invoking it
 * with the activity, the same way as the other style objects.
 */
object UiMainDataStyleImageBrowse2: (PreviewMainActivity) -> Unit {
    override fun invoke(activity: PreviewMainActivity) {
        // Same three Uris as UiMainDataStyleImageBrowse1; additionally passes showDel as
        // true.
        MdtImagePreviewActivity.start(
            context = activity,
            uriList = arrayListOf<Uri>(
                Uri.parse("https://111222"),
                Uri.parse("https://t7.baidu.com/it/u=1956604245,3662848045&fm=193&f=GIF"),
                Uri.parse("https://t7.baidu.com/it/u=4198287529,2774471735&fm=193&f=GIF"),
            ),
            showDel = true
        )
    }
}
