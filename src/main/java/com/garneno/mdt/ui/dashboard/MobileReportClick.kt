/*
 * Once the view model grants mobile-report menu permission, opens H5Activity on the fixed report
 * page path, titled with the menu type's own name. A refusal does nothing.
 */
package com.garneno.mdt.ui.dashboard

import android.content.Intent
import android.view.View
import com.garneno.mdt.common.bean.MenuType
import com.garneno.mdt.employee.H5Activity

internal class MobileReportClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.mViewModel.checkMenuPermission(MenuType.MOBILE_REPORT.name, {
            val intent = Intent(fragment.requireContext(), H5Activity::class.java)
            intent.putExtra("url", "/dist/hybridApp/reportForms/index")
            intent.putExtra("title", MenuType.MOBILE_REPORT.menuName)
            fragment.startActivity(intent)
        }, {

        })
    }
}
