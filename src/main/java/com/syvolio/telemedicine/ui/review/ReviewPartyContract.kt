/*
 * Declares the view callbacks for page results and failures, and the presenter calls for paging
 * and for marking notices read.
 */
package com.syvolio.telemedicine.ui.review

import com.syvolio.telemedicine.data.bean.ReviewPartyPage
import com.syvolio.telemedicine.mvp.IView

interface ReviewPartyContract {
    interface View : IView {

        fun updateListPage(reviewPartyPage: ReviewPartyPage)

        fun loadError()

        fun loadMoreError()
    }

    interface Presenter {

        fun requestReviewPartyList(page: Int)

        fun readReviewParty(id: Long?, block: () -> Unit)

    }
}
