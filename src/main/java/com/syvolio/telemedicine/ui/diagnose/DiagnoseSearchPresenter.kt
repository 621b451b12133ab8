/*
 * Fetches frequent and keyword-matched diagnoses from ApiService. It picks the Chinese or Western
 * endpoint by InquiryRepository.isChineseDepartment() and hands each list to the attached view
 * through setUsualDiagnosis or setDiagnosis.
 */
package com.syvolio.telemedicine.ui.diagnose

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter

import io.reactivex.Observable

class DiagnoseSearchPresenter : BasePresenter<DiagnoseSearchContact.View>(),
    DiagnoseSearchContact.Presenter {

    /**
     * Only this lookup shows the loading dialog. The view is fetched again inside onSuccess, so a
     * view that has been detached by then receives nothing.
     */
    override fun getUsualDiagnosis() {
        getView()?.showLoading()
        val observable = if (InquiryRepository.isChineseDepartment())
                    createApi(ApiService::class.java).getChineseUsualDiagnosis() else
            createApi(ApiService::class.java).getWesternUsualDiagnosis()

        subscribe(observable, object : BaseObserver<List<MedicineDiagnosis>>(getView()) {
            override fun onSuccess(data: List<MedicineDiagnosis>?) {
                this@DiagnoseSearchPresenter.getView()?.setUsualDiagnosis(data)
            }
        })
    }

    /**
     * The key is sent exactly as typed, without a loading dialog, because the activity calls this
     * on every non-blank text change.
     */
    override fun getDiagnosis(key: String) {
        val observable = if (InquiryRepository.isChineseDepartment())
                    createApi(ApiService::class.java).getChineseDiagnosis(key) else
            createApi(ApiService::class.java).getWesternDiagnosis(key)

        subscribe(observable, object : BaseObserver<List<MedicineDiagnosis>>(getView()) {
            override fun onSuccess(data: List<MedicineDiagnosis>?) {
                this@DiagnoseSearchPresenter.getView()?.setDiagnosis(data)
            }
        })
    }

}
