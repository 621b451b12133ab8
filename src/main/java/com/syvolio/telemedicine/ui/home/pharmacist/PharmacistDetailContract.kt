/*
 * Pairs the view that shows a pharmacist's audit count with the presenter that requests it.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.mvp.IView

interface PharmacistDetailContract {
    interface View : IView {
        fun updateAuditCount(count: Int)
    }

    interface Presenter {
        fun requestAuditCount(pharmacist: Pharmacist)
    }
}
