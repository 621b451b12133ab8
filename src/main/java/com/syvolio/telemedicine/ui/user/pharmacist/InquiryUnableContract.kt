/*
 * Pairs one status request with two view outcomes: a callback is still active, or there is none.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.mvp.IView

/**
 *
 * @Description:    问诊页面回访界面
 */

interface InquiryUnableContract {

    interface Presenter {
        fun requestPharmacistCallbackState()
    }

    interface View : IView {

        //有回访
        fun hasPharmacistCallback()

        //无回访
        fun noPharmacistCallback()
    }

}
