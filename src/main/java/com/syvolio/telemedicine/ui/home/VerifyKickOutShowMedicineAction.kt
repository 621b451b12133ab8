/*
 * Passes a new ShowMedicineTypeDialogAction to KickOutMgr.verifyKickOut, so the medicine type
 * dialog is opened only through that call.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.manager.KickOutMgr

internal class VerifyKickOutShowMedicineAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        KickOutMgr.verifyKickOut(ShowMedicineTypeDialogAction(fragment))
    }
}
