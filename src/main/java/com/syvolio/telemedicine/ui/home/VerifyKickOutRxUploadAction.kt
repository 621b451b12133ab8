/*
 * Passes a new VerifyRxUploadAction to KickOutMgr.verifyKickOut instead of calling the presenter
 * directly.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.manager.KickOutMgr

internal class VerifyKickOutRxUploadAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        KickOutMgr.verifyKickOut(VerifyRxUploadAction(fragment))
    }
}
