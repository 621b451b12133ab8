/*
 * Defines a second MVP pair. Its presenter loads the record filters, the top hint, a real-name
 * file for a time range and the archived years, and each result goes to the matching View
 * callback.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.mvp.IView
import java.io.File

interface InquiryRecordFiltersContract2 {

    interface Presenter {
        fun requestInquiryRecordFilters(
            dateStart: String, dateEnd: String, name: String, channel: Int
        )

        fun requestTopHint()

        /**
         * The downloaded result is handed to the View as a File through realNameDownLoadCompleted.
         */
        fun requestRealNameFile(
            startTime: String, endTime: String, inquiryState: Int
        )

        fun requestArchivedYearsInfo()
    }

    interface View : IView {
        /**
         * The filters list may be null, so the View must handle that case.
         */
        fun loadInquiryRecordFilters(filters: List<InquiryRecordFilter>?)

        fun loadInquiryRecordFiltersError()

        fun handleTopHint(hint: String)

        fun realNameDownLoadCompleted(file: File)

        fun loadArchivedYearsInfo(info: ArchivedYearsInfo?)
    }
}
