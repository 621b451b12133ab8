/*
 * Wraps HomeFragment.gotoPharmacistsActivity as a no-argument function object for callbacks.
 */
package com.syvolio.telemedicine.ui.home

internal class GotoPharmacistsAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.gotoPharmacistsActivity()
    }
}
