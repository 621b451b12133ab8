/*
 * Defines the contract for the registration record list. The presenter fetches filtered records by
 * page and deletes by drug id. The view receives refresh or first-page results, extra pages, load
 * errors and delete confirmations.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.mvp.IView

interface NewRegisterRecordContact {

    interface View : IView {
        /**
         * A missing result goes to loadRecordError instead.
         */
        fun loadRecord(data: MedicineRegisterRecordFilter, modifyFilter:Boolean)

        fun loadRecordMore(data: MedicineRegisterRecordFilter)

        fun loadRecordError()

        fun delDrugSuccess(msg: String?)
    }

    interface Presenter {

        fun getRecord(name: String, time: String, reviewId: Int, page: Int, showLoading: Boolean)

        fun delRecord(drugId: Int)
    }
}
