/*
 * List contract: the presenter fetches, unbinds or deletes pharmacists, and the view receives the
 * list, a load error, or a success signal for each action.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.mvp.IView

interface PharmacistManagerListContract {
    interface View : IView {
        fun loadPharmacistError()
        fun updatePharmacist(bean: List<PharmacistBean>?)
        fun unbindPharmacistSuccess()
        fun delPharmacistSuccess()
    }

    interface Presenter {
        fun requestPharmacistList()
        fun unbindPharmacist(pharmacistId: Int)
        fun delPharmacist(auditId: Int)
    }
}
