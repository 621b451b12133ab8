/*
 * Pairs the presenter calls and view callbacks for the archived inquiry record list. One request
 * fetches rxState counts for the tabs, and another fetches one page of records under a filter.
 * Results come back through the update callbacks, and a failed page request comes back through
 * loadMoreError.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.mvp.IView

interface ArchivedInquiryRecordListContract {

    interface Presenter {
        fun requestInquiryRecordsTabsCount(
            filter: InquiryRecordFilter,
            year: Int,
            dateStart: String,
            dateEnd: String,
            name: String,
            channel: Int
        )

        fun requestInquiryRecordsByFilter(
            filter: InquiryRecordFilter,
            year: Int,
            dateStart: String,
            dateEnd: String,
            name: String,
            rxState: Int,
            page: Int,
            channel: Int
        )
    }

    interface View : IView {
        /**
         * Receives the count reply from requestInquiryRecordsTabsCount.
         */
        fun updateRxStateCount(rxStateCount: InquiryRecordPage.RxStateCount)

        fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage)

        fun loadMoreError()
    }
}
