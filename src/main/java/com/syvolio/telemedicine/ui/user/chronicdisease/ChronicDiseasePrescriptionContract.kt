/*
 * Defines the presenter–view pair for the chronic-disease prescription list. The presenter takes
 * filter and paging requests, and the view receives a result page, filter options, a load-more
 * failure or a repeat-input signal.
 */
package com.syvolio.telemedicine.ui.user.chronicdisease

import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionFilter
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionPage
import com.syvolio.telemedicine.mvp.IView

interface ChronicDiseasePrescriptionContract {

    interface View: IView {

        fun updateInquiryRecordPage(recordPage: ChronicDiseasePrescriptionPage)

        fun loadMoreError()

        fun loadChronicDiseasePrescriptionFilters(filters: MutableList<ChronicDiseasePrescriptionFilter>?)

        fun againInput()
    }

    interface Presenter {

        fun requestInquiryDetail(inquiryId: Int)

        /**
         * The page argument selects which result page the view receives through
         * updateInquiryRecordPage.
         */
        fun requestInquiryRecordsByFilter(status: Int, startDate: String, endDate: String, patientName: String?, drugsName: String?, diagnosisName: String?, page: Int)

        fun requestChronicDiseasePrescriptionFilters(startDate: String, endDate: String, patientName: String?, drugsName: String?, diagnosisName: String?)
    }
}
