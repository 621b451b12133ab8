/*
 * On click, hands off to the fragment to fetch the inventory token.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View

internal class InventoryTokenClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.getInventoryToken()
    }
}
