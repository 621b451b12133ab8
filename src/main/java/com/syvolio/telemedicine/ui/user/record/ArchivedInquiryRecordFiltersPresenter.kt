/*
 * Fetches the archived-year info and the inquiry record filters from ApiService and hands each
 * result to the attached View. Each request builds an observable with createApi and passes it to
 * subscribe with a BaseObserver. That observer's callbacks reach the view only through the
 * nullable view reference. The filter request is made only when CacheUtil returns a pharmacy, and
 * it clears mCompositeDisposable before subscribing.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class ArchivedInquiryRecordFiltersPresenter : BasePresenter<ArchivedInquiryRecordFiltersContract.View>(),
    ArchivedInquiryRecordFiltersContract.Presenter {

    override fun requestArchivedYearsInfo() {
        val observable = createApi(ApiService::class.java).requestArchivedYearsInfo()
        subscribe(observable, object : BaseObserver<ArchivedYearsInfo>() {
            override fun onSuccess(archivedYearsInfo: ArchivedYearsInfo?) {
                view?.loadArchivedYearsInfo(archivedYearsInfo)
            }
        })
    }

    override fun requestInquiryRecordFilters(
        year: Int,
        dateStart: String,
        dateEnd: String,
        name: String,
        channel: Int
    ) {
        // With no cached pharmacy, nothing is requested and the view gets no callback. Clearing
        // mCompositeDisposable first also affects any pending archived-years request, since this
        // presenter holds that subscription in the same place.
        CacheUtil.getPharmacy()?.let { pharmacy ->
            mCompositeDisposable.clear()
            // Both dates are sent as the year, a dash, then the given string, so dateStart and
            // dateEnd are passed in without a year.
            val observable = createApi(ApiService::class.java).requestArchivedInquiryRecordFilters(
                year, pharmacy.pharmacyId, "$year-${dateStart}", "$year-${dateEnd}", name, channel
            )
            subscribe(observable, object : BaseObserver<List<InquiryRecordFilter>>() {
                override fun onSuccess(filters: List<InquiryRecordFilter>?) {
                    // A null list counts as an error, just like a failure or an exception. Each
                    // handled outcome therefore reaches the view as either
                    // loadInquiryRecordFilters or loadInquiryRecordFiltersError.
                    filters?.let {
                        view?.loadInquiryRecordFilters(it)
                    } ?: view?.loadInquiryRecordFiltersError()
                }

                // The base handling runs first, then the view is told the filters could not be
                // loaded.
                override fun onFailure(response: BaseResponse<List<InquiryRecordFilter>>) {
                    super.onFailure(response)
                    view?.loadInquiryRecordFiltersError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadInquiryRecordFiltersError()
                }
            })
        }
    }
}
