/*
 * Forwards a no-argument callback to the presenter's verifyRxUpload.
 */
package com.syvolio.telemedicine.ui.home

internal class VerifyRxUploadAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mPresenter.verifyRxUpload()
    }
}
