/*
 * Manager view contract: the view reloads every tab list and refreshes the tab counts; the
 * presenter declares nothing.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.mvp.IView

interface PharmacistManagerContract {
    interface View : IView {
        fun refreshTabList()

        fun updateTabAmount()
    }

    interface Presenter {

    }
}
