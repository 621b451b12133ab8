/*
 * Passes a new VideoInquiryDept6Action for this fragment to KickOutMgr.verifyKickOut instead of
 * running it directly.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.manager.KickOutMgr

internal class KickOutVideoInquiryDept6Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        KickOutMgr.verifyKickOut(VideoInquiryDept6Action(fragment))
    }
}
