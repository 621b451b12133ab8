/*
 * Forwards a no-argument callback to the presenter's readRxAbandonTip.
 */
package com.syvolio.telemedicine.ui.home

internal class ReadRxAbandonTipAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mPresenter.readRxAbandonTip()
    }
}
