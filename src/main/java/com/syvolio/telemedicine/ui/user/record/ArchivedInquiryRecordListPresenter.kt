/*
 * Loads archived inquiry records for the cached pharmacy, both as rxState tab counts and as paged
 * record lists. Both requests are scoped to a year and a year-prefixed date range. A blank name is
 * sent as null. The page request also sends null for filter id -1 and rxState 0. Count replies go
 * to updateRxStateCount, and page replies go to updateInquiryRecordPage; a page failure or error
 * calls loadMoreError.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class ArchivedInquiryRecordListPresenter : BasePresenter<ArchivedInquiryRecordListContract.View>(),
    ArchivedInquiryRecordListContract.Presenter {

    override fun requestInquiryRecordsTabsCount(
        filter: InquiryRecordFilter,
        year: Int,
        dateStart: String,
        dateEnd: String,
        name: String,
        channel: Int
    ) {
        // Only this count request clears mCompositeDisposable beforehand;
        // requestInquiryRecordsByFilter does not.
        CacheUtil.getPharmacy()?.let { pharmacy ->
            mCompositeDisposable.clear()
            val observable = createApi(ApiService::class.java).requestArchivedInquiryRecordTabsCount(
                pharmacy.pharmacyId,
                year,
                "$year-${dateStart}",
                "$year-${dateEnd}",
                name.ifBlank { null },
                channel
            )
            subscribe(observable, object : BaseObserver<InquiryRecordPage.RxStateCount>() {
                override fun onSuccess(rxStateCount: InquiryRecordPage.RxStateCount?) {
                    // A null count body is ignored. This observer overrides no onFailure or
                    // onError, so only the base handling runs in those cases.
                    rxStateCount?.run {
                        view?.updateRxStateCount(rxStateCount)
                    }
                }
            })
        }
    }

    override fun requestInquiryRecordsByFilter(
        filter: InquiryRecordFilter,
        year: Int,
        dateStart: String,
        dateEnd: String,
        name: String,
        rxState: Int,
        page: Int,
        channel: Int
    ) {
        CacheUtil.getPharmacy()?.let { pharmacy ->
            val observable = createApi(ApiService::class.java).requestArchivedInquiryRecordsByFilter(
                pharmacy.pharmacyId,
                year,
                "$year-${dateStart}",
                "$year-${dateEnd}",
                name.ifBlank { null },
                if (filter.id == -1) null else filter.id,
                if (rxState == 0) null else rxState,
                page,
                channel
            )
            subscribe(observable, object : BaseObserver<InquiryRecordPage>() {
                override fun onSuccess(inquiryRecordPage: InquiryRecordPage?) {
                    // A null page body is dropped without a callback, whereas a failure or an
                    // error calls loadMoreError.
                    inquiryRecordPage?.run {
                        view?.updateInquiryRecordPage(this)
                    }
                }

                override fun onFailure(response: BaseResponse<InquiryRecordPage>) {
                    super.onFailure(response)
                    view?.loadMoreError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadMoreError()
                }
            })
        }
    }
}
