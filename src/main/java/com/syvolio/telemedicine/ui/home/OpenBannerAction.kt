/*
 * Opens a banner's cmd in the browser through SysUtil, and does nothing when cmd is blank.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.Banner
import com.syvolio.telemedicine.util.SysUtil

internal class OpenBannerAction(
    private val model: Any,
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // model is declared as Any and cast here; a non-Banner model throws ClassCastException.
        // The smart cast lets the next line read cmd directly.
        if ((model as Banner).cmd.isNotBlank()) {
            SysUtil.openBrowser(fragment.mContext, model.cmd)
        }
    }
}
