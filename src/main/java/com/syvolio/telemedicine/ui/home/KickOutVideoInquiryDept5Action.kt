/*
 * Passes a new VideoInquiryDept5Action for this fragment to KickOutMgr.verifyKickOut instead of
 * running it directly.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.manager.KickOutMgr

internal class KickOutVideoInquiryDept5Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        KickOutMgr.verifyKickOut(VideoInquiryDept5Action(fragment))
    }
}
