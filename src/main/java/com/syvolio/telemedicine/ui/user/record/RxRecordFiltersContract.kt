/*
 * Declares the filter screen's MVP pair: the presenter requests filters for a type and day range,
 * and the view receives the list or an error signal.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.mvp.IView

interface RxRecordFiltersContract {
    interface View : IView {
        fun initRxRecordListFragments(filters: List<RxRecordFilter>)
        fun loadRxRecordFiltersError()
    }

    interface Presenter {
        fun requestRxRecordFilters(type: Int, dateStart: String, dateEnd: String)
    }
}
