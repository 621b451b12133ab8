/*
 * Fetches one page of the cached pharmacy's records for a type, filter state and date range, and
 * hands the result back to the fragment's view. Successful pages go to updateRxRecordPage. Server
 * failures and errors both go to loadMoreError, which uses the current page to choose between the
 * full error view and the footer message.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.bean.RxRecordPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class RxRecordListPresenter : BasePresenter<RxRecordListContract.View>(),
    RxRecordListContract.Presenter {
    override fun requestRxRecordsByFilter(
        rxType: Int,
        filter: RxRecordFilter,
        dateStart: String,
        dateEnd: String,
        page: Int
    ) {
        // With no cached pharmacy nothing is requested, and the view receives no callback.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Disposes any request still in flight, so a slower, older page cannot reach the view
        // after a refresh or a newer request.
        mCompositeDisposable.clear()
        subscribe(
            createApi(ApiService::class.java).requestRxRecordsByFilter(
                pharmacy.pharmacyId,
                rxType,
                filter.state,
                dateStart,
                dateEnd,
                page
            ),
            object : BaseObserver<RxRecordPage>() {
                // A null payload is ignored, and the view stays as it is.
                override fun onSuccess(data: RxRecordPage?) {
                    data?.let { view?.updateRxRecordPage(it) }
                }

                override fun onFailure(response: BaseResponse<RxRecordPage>) {
                    super.onFailure(response)
                    view?.loadMoreError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadMoreError()
                }
            }
        )
    }
}
