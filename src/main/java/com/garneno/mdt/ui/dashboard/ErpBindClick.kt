/*
 * On click, asks the ERP bind list model to load the bind list.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View

internal class ErpBindClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mErpBindListModel.getBindList()
    }
}
