/*
 * A second no-argument wrapper around HomeFragment.gotoPharmacistsActivity, identical in behaviour
 * to GotoPharmacistsAction.
 */
package com.syvolio.telemedicine.ui.home

internal class GotoPharmacistsAltAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.gotoPharmacistsActivity()
    }
}
