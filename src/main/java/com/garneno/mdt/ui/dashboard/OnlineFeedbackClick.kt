/*
 * After the online-feedback permission check passes, shows a loading dialog and loads the salon
 * label type. Only when that load's callback runs does it hide the dialog and route to the salon
 * main screen.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.common.bean.MenuType

internal class OnlineFeedbackClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mViewModel.checkMenuPermission(MenuType.ONLINE_FEEDBACK.name, {
            fragment.showLoadingDialog()
            fragment.mSalonMainViewModel.getSalonLabelType {
                fragment.hideLoadingDialog()
                ARouter.getInstance().build("/mdt/salon/SalonMainActivity").navigation()
            }

        }, { })
    }
}
