/*
 * Sends the chronic-disease requests for the cached pharmacy and routes each outcome back to the
 * view. Every call clears mCompositeDisposable and shows loading before subscribing with a
 * BaseObserver. Its success, failure and error hooks map to one view callback per request: the
 * filter list (null on failure), a record page or loadMoreError, and againInput after an inquiry
 * detail. The two filter-based requests stop silently when CacheUtil has no pharmacy, so the view
 * then gets no loading dialog and no callback.
 */
package com.syvolio.telemedicine.ui.user.chronicdisease

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionFilter
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionPage
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoHelper
import com.syvolio.telemedicine.util.CacheUtil

class ChronicDiseasePrescriptionPresenter : BasePresenter<ChronicDiseasePrescriptionContract.View>(),
    ChronicDiseasePrescriptionContract.Presenter{
    /**
     * Unlike requestInquiryRecordsByFilter, this passes blank text on unchanged; failure and error
     * both report null to the view.
     */
    override fun requestChronicDiseasePrescriptionFilters(    //获取慢病处方筛选项
        startDate: String,
        endDate: String,
        patientName: String?,
        drugsName: String?,
        diagnosisName: String?
    ) {
        // With no cached pharmacy this returns before showing the loading dialog, and no view
        // method is called.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Clearing before subscribing disposes any earlier subscription still held there, so a new
        // request of any kind cuts off a pending one.
        mCompositeDisposable.clear()
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).requestChronicDiseaseFilters(
                pharmacy.pharmacyId,
                startDate,
                endDate,
                patientName,
                drugsName,
                diagnosisName
            ),

            object : BaseObserver<MutableList<ChronicDiseasePrescriptionFilter>>() {
                override fun onSuccess(data: MutableList<ChronicDiseasePrescriptionFilter>?) {
                    view?.loadChronicDiseasePrescriptionFilters(data)
                }

                override fun onFailure(response: BaseResponse<MutableList<ChronicDiseasePrescriptionFilter>>) {
                    super.onFailure(response)
                    view?.loadChronicDiseasePrescriptionFilters(null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadChronicDiseasePrescriptionFilters(null)
                }
            })
    }

    override fun requestInquiryRecordsByFilter(                   //获取慢病问诊记录
        status: Int,
        startDate: String,
        endDate: String,
        patientName: String?,
        drugsName: String?,
        diagnosisName: String?,
        page: Int
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        mCompositeDisposable.clear()
        view?.showLoading()
        // Blank filter text is turned into null, so "  " as patientName is sent as null rather
        // than as a search term.
        subscribe(
            createApi(ApiService::class.java).requestChronicDiseaseByFilter(
                pharmacy.pharmacyId,
                status,
                startDate,
                endDate,
                patientName?.takeIf { it.isNotBlank() },
                drugsName?.takeIf { it.isNotBlank() },
                diagnosisName?.takeIf { it.isNotBlank() },
                page
            ),
            object : BaseObserver<ChronicDiseasePrescriptionPage>() {
                // A null page triggers no view call.
                override fun onSuccess(data: ChronicDiseasePrescriptionPage?) {
                    data?.let {
                        view?.updateInquiryRecordPage(it)
                    }
                }

                // Failure and error both end in loadMoreError, which the list shows as its empty
                // state.
                override fun onFailure(response: BaseResponse<ChronicDiseasePrescriptionPage>) {
                    super.onFailure(response)
                    view?.loadMoreError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadMoreError()
                }
            })
    }

    /**
     * There is no pharmacy check here, and unlike the other two requests the observer is given the
     * view.
     */
    override fun requestInquiryDetail(inquiryId: Int) {
        mCompositeDisposable.clear()
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).requestInquiryDetail(inquiryId),
            object : BaseObserver<InquiryDetail>(view) {
                // The detail is converted into patient info only when data is non-null, but
                // againInput runs after success, failure and error alike.
                override fun onSuccess(data: InquiryDetail?) {
                    data?.let {
                        PatientInfoHelper.chronicDiseaseDetailToPatientInfo(it)
                    }
                    view?.againInput()
                }

                override fun onFailure(response: BaseResponse<InquiryDetail>) {
                    super.onFailure(response)
                    view?.againInput()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.againInput()
                }
            })
    }
}
