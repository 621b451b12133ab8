/*
 * Declares the main screen's MVP contract: the presenter reports usage, checks for updates and
 * fetches organizations, and the view shows the update dialog or opens organization selection.
 */
package com.syvolio.telemedicine.ui.main

import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.mvp.IView

interface MainContract {
    interface Presenter {
        fun reportUseInfo()
        fun checkUpdate()
        /**
         * 获取用户属于哪些机构
         */
        fun requestPharmacistOrganizations()
    }
    interface View : IView {
        fun showUpdateDialog(update: Update)
        fun gotoSelectOrganActivity()
    }
}
