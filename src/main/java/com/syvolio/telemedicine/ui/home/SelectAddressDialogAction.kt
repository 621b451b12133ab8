/*
 * Singleton popup callback. It ignores the popup it receives and navigates through ARouter to the
 * select_address route.
 */
package com.syvolio.telemedicine.ui.home

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView

/**
 * showSelectAddressDialog内
 */
object SelectAddressDialogAction : ((BasePopupView) -> Unit) {

    override fun invoke(popupView: BasePopupView) {
        ARouter.getInstance().build("/jhjk/activity/select_address").navigation()
    }

}
