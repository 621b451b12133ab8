/*
 * Checks live-streaming menu permission. When the success payload is a String, it opens that value
 * as the whole URL in H5Activity with the header shown. Null or non-String payloads and refusals
 * open nothing.
 */
package com.garneno.mdt.ui.dashboard

import android.content.Intent
import android.view.View
import com.garneno.mdt.common.bean.MenuType
import com.garneno.mdt.employee.H5Activity

internal class LiveStreamingClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mViewModel.checkMenuPermission(MenuType.LIVE_STREAMING.name, {
            (it as? String)?.let { clickUrl ->
                val intent = Intent(fragment.requireContext(), H5Activity::class.java)
                intent.putExtra("url", clickUrl)
                intent.putExtra("isNotSplicedHost", true)
                intent.putExtra("hideHead", false)
                intent.putExtra("title", "在线直播")
                fragment.startActivity(intent)
            }
        }, {

        })
    }
}
