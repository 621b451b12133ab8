/*
 * Declares the second password-retrieval step. The presenter finds accounts linked to a manager
 * phone or pharmacy name and resets one account's password. The view shows those accounts or
 * returns to login.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.data.bean.RetrievePasswordAccountInfo
import com.syvolio.telemedicine.mvp.IView

interface PwdFindStep2Contract {
    interface View : IView {
        fun gotoLoginActivity()

        fun showAccountList(data: MutableList<RetrievePasswordAccountInfo>)

    }

    interface Presenter {
        fun requestPhoneAssociationAccount(phone: String)

        fun requestPharmacyNameAssociationAccount(pharmacyName: String)

        fun resetPasswordByManagerPhone(account: String, password: String, managerPhone: String)

        fun resetPasswordByPharmacyName(account: String, password: String, pharmacyName: String)
    }
}
