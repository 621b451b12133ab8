/*
 * Declares the MVP pair for one filter's paged record list: the presenter requests a page for a
 * type, filter and day range, and the view receives each page or a load-more failure.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.bean.RxRecordPage
import com.syvolio.telemedicine.mvp.IView

interface RxRecordListContract {
    interface View : IView {
        fun updateRxRecordPage(rxRecordPage: RxRecordPage)
        fun loadMoreError()
    }

    interface Presenter {
        fun requestRxRecordsByFilter(rxType: Int, filter: RxRecordFilter, dateStart: String, dateEnd: String, page: Int)
    }
}
