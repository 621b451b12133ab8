/*
 * A second no-argument wrapper around HomeFragment.gotoPhysicianFiltersActivity, identical in
 * behaviour to GotoPhysicianFiltersAction.
 */
package com.syvolio.telemedicine.ui.home

internal class GotoPhysicianFiltersAltAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.gotoPhysicianFiltersActivity()
    }
}
