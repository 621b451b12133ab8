/*
 * Fetches rejection notice pages for the cached pharmacy, 20 per page, and forwards each result or
 * failure to the view. It also sends the mark-as-read request for one notice and runs a
 * caller-supplied callback once that request ends.
 */
package com.syvolio.telemedicine.ui.review

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ReviewPartyPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class ReviewPartyPresenter : BasePresenter<ReviewPartyContract.View>(), ReviewPartyContract.Presenter {
    override fun requestReviewPartyList(page: Int) {
        // With no cached pharmacy, nothing is requested and the view receives no callback at all.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val observable = createApi(ApiService::class.java).getSelectRejectNoticeList(pharmacy.pharmacyId, page, 20)
        // A successful response with null data also produces no view callback.
        subscribe(observable, object : BaseObserver<ReviewPartyPage?>(view) {
            override fun onSuccess(data: ReviewPartyPage?) {
                data?.let {
                    getView()?.updateListPage(it)
                }
            }

            // Server failures and transport errors both go to loadMoreError, which decides between
            // the full error layout and the footer error by page index.
            override fun onFailure(response: BaseResponse<ReviewPartyPage?>) {
                super.onFailure(response)
                getView()?.loadMoreError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.loadMoreError()
            }
        })
    }

    // block runs whether or not marking the notice as read succeeds
    override fun readReviewParty(id: Long?, block: () -> Unit) {
        val observable = createApi(ApiService::class.java).readRejectNotice(id)
        subscribe(observable, object : BaseObserver<Unit>(view) {

            // On success the callback runs when the stream completes. The failure and error paths
            // below call it directly.
            override fun onComplete() {
                super.onComplete()
                block()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                block()
            }

            override fun onError(e: Throwable) {
                block()
            }
        })
    }


}
