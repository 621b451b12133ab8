/*
 * Defines the pharmacist info screen's contract: the presenter loads a pharmacist by pharmacist id
 * or by audit id, deletes by audit id and unbinds by pharmacist id, and results return through the
 * three View callbacks.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.mvp.IView

interface PharmacistInfoContract {
    interface View : IView {
        fun updatePharmacistInfo(bean: PharmacistBean)
        fun delPharmacistSuccess()
        fun unbindPharmacistSuccess()
    }

    interface Presenter {
        fun requestPharmacistInfo(pharmacistId: Int)
        fun requestAuditPharmacistInfo(auditId: Int)
        fun delPharmacist(auditId: Int)
        fun unbindPharmacist(pharmacistId: Int)
    }
}
