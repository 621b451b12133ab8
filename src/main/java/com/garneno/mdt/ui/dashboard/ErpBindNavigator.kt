/*
 * Opens the ERP binding info screen through ARouter and takes no arguments, so it fills a
 * no-argument callback slot.
 */
package com.garneno.mdt.ui.dashboard

import com.alibaba.android.arouter.launcher.ARouter

internal object ErpBindNavigator: () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity").navigation()
    }
}
