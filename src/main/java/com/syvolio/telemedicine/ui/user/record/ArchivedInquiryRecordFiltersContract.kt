/*
 * Declares the calls between the archived inquiry record filter screen and its presenter. The
 * presenter loads the archived years and the filter list. The view receives the filters, an error
 * signal, or the years info, which may be null.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.mvp.IView

interface ArchivedInquiryRecordFiltersContract {
    interface View : IView {
        fun loadInquiryRecordFilters(filters: List<InquiryRecordFilter>)
        fun loadInquiryRecordFiltersError()
        fun loadArchivedYearsInfo(info: ArchivedYearsInfo?)
    }

    interface Presenter {
        fun requestArchivedYearsInfo()
        /**
         * Every argument must be given.
         */
        fun requestInquiryRecordFilters(
            year: Int,
            dateStart: String,
            dateEnd: String,
            name: String,
            channel: Int
        )
    }
}
