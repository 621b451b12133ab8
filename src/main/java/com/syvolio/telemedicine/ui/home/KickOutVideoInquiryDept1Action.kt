/*
 * Passes a new VideoInquiryDept1Action for this fragment to KickOutMgr.verifyKickOut instead of
 * running it directly.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.manager.KickOutMgr

internal class KickOutVideoInquiryDept1Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        KickOutMgr.verifyKickOut(VideoInquiryDept1Action(fragment))
    }
}
