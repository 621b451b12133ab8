/*
 * Pairs the pharmacy info screen with its presenter: the presenter fetches the record, and the
 * view displays it or opens the editor.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.mvp.IView

interface PharmacyInfoContract {
    interface View : IView {
        fun updatePharmacyInfo(pharmacyInfo: PharmacyInfo)
        fun gotoPharmacyEditActivity(pharmacyInfo: PharmacyInfo?)
    }

    interface Presenter {
        fun requestPharmacyInfo()
    }
}
