/*
 * Fetches record filters for the cached pharmacy and a day range and passes the result to the
 * attached view. Each request goes through createApi and subscribe from BasePresenter, and
 * BaseObserver sends the response to the success, failure or error branch.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class RxRecordFiltersPresenter : BasePresenter<RxRecordFiltersContract.View>(), RxRecordFiltersContract.Presenter {

    override fun requestRxRecordFilters(type: Int, dateStart: String, dateEnd: String) {
        // Without a cached pharmacy, nothing is requested and the view receives neither a result
        // nor an error.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val observable =
            createApi(ApiService::class.java).requestRxRecordFilters(pharmacy.pharmacyId, type, dateStart, dateEnd)
        subscribe(observable, object : BaseObserver<List<RxRecordFilter>>(view) {
            override fun onSuccess(data: List<RxRecordFilter>?) {
                // A null data list is ignored, so the view keeps its current state.
                data?.run {
                    view?.initRxRecordListFragments(this)
                }
            }

            override fun onFailure(response: BaseResponse<List<RxRecordFilter>>) {
                // The base handling runs first and then the view switches to its error state;
                // onError does the same for thrown errors.
                super.onFailure(response)
                view?.loadRxRecordFiltersError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadRxRecordFiltersError()
            }
        })
    }
}
