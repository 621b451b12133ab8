/*
 * Wraps HomeFragment.gotoPhysicianFiltersActivity as a no-argument function object for callbacks.
 */
package com.syvolio.telemedicine.ui.home

internal class GotoPhysicianFiltersAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.gotoPhysicianFiltersActivity()
    }
}
