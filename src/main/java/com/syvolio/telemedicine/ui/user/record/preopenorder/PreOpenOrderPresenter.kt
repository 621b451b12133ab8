/*
 * Loads the pre-open order state filter tabs for the cached pharmacy over a date range and passes
 * the built filter list to the view. The composite disposable is cleared before each request, so
 * subscriptions still pending in it are dropped first. A null body, a failure response and a
 * network error all end in loadFiltersError.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PreOpenOrderStateTabData
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PreOpenOrderPresenter : BasePresenter<PreOpenOrderContract.View>(),
    PreOpenOrderContract.Presenter {
    override fun requestPreOpenOrderFilters(startDate: String, endDate: String) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Clearing drops every subscription held in mCompositeDisposable, not only earlier filter
        // requests.
        mCompositeDisposable.clear()
        subscribe(
            createApi(ApiService::class.java).requestPreOpenOrderFilters(
                pharmacy.pharmacyId,
                startDate,
                endDate
            ),
            object : BaseObserver<PreOpenOrderStateTabData>() {

                override fun onSuccess(data: PreOpenOrderStateTabData?) {
                    // A successful response with no body is treated like a failure.
                    if (data != null) {
                        view?.loadFilters(data.getPreOpenOrderStateFilterList())
                    } else {
                        view?.loadFiltersError()
                    }
                }

                override fun onFailure(response: BaseResponse<PreOpenOrderStateTabData>) {
                    super.onFailure(response)
                    view?.loadFiltersError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadFiltersError()
                }
            }
        )
    }
}
