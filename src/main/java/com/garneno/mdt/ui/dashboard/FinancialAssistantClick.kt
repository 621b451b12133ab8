/*
 * Opens the financial-assistant H5 page once the view model grants its menu permission, and does
 * nothing if permission is refused. The page has a fixed relative path, a hidden header, no close
 * button, and the same color for status bar and toolbar.
 */
package com.garneno.mdt.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.garneno.mdt.common.bean.MenuType
import com.garneno.mdt.employee.H5Activity

internal class FinancialAssistantClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mViewModel.checkMenuPermission(MenuType.FINANCIAL_ASSISTANT.name, {
            // This runs only in the success callback, so no activity starts without permission.
            val intent = Intent(fragment.requireContext(), H5Activity::class.java)
            intent.putExtra("url", "/dist/hybridApp/financialAssistant/index")
            intent.putExtra("hideHead", true)
            intent.putExtra("isShowClose", false)
            intent.putExtra("statusBarColor", Color.parseColor("#A5D5FE"))
            intent.putExtra("toolbarColor", Color.parseColor("#A5D5FE"))
            intent.putExtra("title", "金融小助手")
            fragment.startActivity(intent)
        }, {

        })
    }
}
