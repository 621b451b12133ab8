/*
 * Ties the store info screen to its presenter: the view receives the loaded info and the save
 * outcome, and the presenter loads the info and submits the six editable values.
 */
package com.syvolio.telemedicine.ui.pharmacy

import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.mvp.IView

interface PharmacyInfoContract {

    interface View : IView {

        fun updatePharmacyInfo(pharmacyInfo: PharmacyInfo)

        fun updatePharmacyInfoSuccess()

    }

    interface Presenter {

        fun requestPharmacyInfo()

        fun editPharmacyInfo(
            pharmacyPhone: String,
            pharmacyAddress: String,
            managerName: String,
            managerPhone: String,
            pharmacistName: String,
            pharmacistPhone: String
        )

    }

}
