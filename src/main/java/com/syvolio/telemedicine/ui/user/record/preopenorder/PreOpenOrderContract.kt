/*
 * Pairs a presenter that fetches state filters for a date range with a view that shows them or
 * shows a load error.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import com.syvolio.telemedicine.data.bean.PreOpenOrderStateFilter
import com.syvolio.telemedicine.mvp.IView

interface PreOpenOrderContract {

    interface Presenter {

        fun requestPreOpenOrderFilters(startDate: String, endDate: String)

    }

    interface View : IView {

        fun loadFilters(filters: List<PreOpenOrderStateFilter>)

        fun loadFiltersError()

    }

}
