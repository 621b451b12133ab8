/*
 * Contract for pharmacy editing: the presenter submits six edited values, and the view is told
 * when to return to the info screen.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import com.syvolio.telemedicine.mvp.IView

interface PharmacyEditContract {

    interface View: IView {
        fun gotoPharmacyInfoActivity()
    }

    interface Presenter {
        fun editPharmacyInfo(pharmacyPhone: String, pharmacyAddress: String, managerName: String, managerPhone: String, pharmacistName: String, pharmacistPhone: String)
    }
}
