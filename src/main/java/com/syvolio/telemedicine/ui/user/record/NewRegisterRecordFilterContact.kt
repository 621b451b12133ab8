/*
 * Pairs the record screen's view, which receives either a filter result or an error, with the
 * presenter call that requests one.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.mvp.IView

interface NewRegisterRecordFilterContact {

    interface View : IView {

        fun loadRecord(medicineRegisterRecordFilter: MedicineRegisterRecordFilter)

        fun loadRecordError()
    }

    interface Presenter {

        fun getRecord(name: String, time: String, reviewId: Int, showDialog: Boolean)
    }
}
