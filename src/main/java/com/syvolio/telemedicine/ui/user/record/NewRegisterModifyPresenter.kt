/*
 * Submits a pharmacy's new or edited drug registration as a multipart request and passes the
 * outcome to the attached view. Both methods read the cached pharmacy first. If none is cached,
 * they return without a request or any view callback. Otherwise they show loading and build form
 * parts from the pharmacy id and name plus the caller's fields. They then append the two file
 * parts and subscribe with a BaseObserver. Only a response with success true and code 0 reaches
 * modifyDrugSuccess; every other response goes to modifyDrugFailure with the server message.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

import okhttp3.MultipartBody

class NewRegisterModifyPresenter : BasePresenter<NewRegisterModifyContact.View>(), NewRegisterModifyContact.Presenter {

    override fun insertPharmacyDrug(
        drugName: String,
        manufacturer: String,
        specification: String,
        approvalNumber: String,
        pharmacyFile: MultipartBody.Part?,
        explainFile: MultipartBody.Part?
    ) {
        // Returning before showLoading means a missing cached pharmacy never leaves a loading
        // indicator on screen.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        view?.showLoading()
        // The pharmacy id and name come from the cache, not from the caller. The two file parts
        // are nullable and are passed through unchanged.
        val observable = createApi(ApiService::class.java).insertPharmacyDrug(
            MultipartBody.Part.createFormData("pharmacyId", pharmacy.pharmacyId.toString()),
            MultipartBody.Part.createFormData("pharmacyName", pharmacy.pharmacyName),
            MultipartBody.Part.createFormData("drugName", drugName),
            MultipartBody.Part.createFormData("manufacturer", manufacturer),
            MultipartBody.Part.createFormData("specification", specification),
            MultipartBody.Part.createFormData("approvalNumber", approvalNumber),
            pharmacyFile,
            explainFile
        )
        subscribe(observable, object : BaseObserver<Int>(view) {
            override fun onNext(response: BaseResponse<Int>) {
                // The base observer's handling runs before the success or failure callback is
                // chosen.
                super.onNext(response)
                // Both conditions must hold: a response with success true but code 1 is reported
                // through modifyDrugFailure.
                if (response.success && response.code == 0) {
                    this@NewRegisterModifyPresenter.view?.modifyDrugSuccess(response.message)
                } else {
                    this@NewRegisterModifyPresenter.view?.modifyDrugFailure(response.message)
                }
            }
        })
    }

    override fun updatePharmacyDrug(
        tempId: Int,
        drugName: String,
        manufacturer: String,
        specification: String,
        approvalNumber: String,
        pharmacyFile: MultipartBody.Part?,
        explainFile: MultipartBody.Part?
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        view?.showLoading()
        // This sends the same parts as insertPharmacyDrug, with an extra leading tempId part that
        // identifies the record being edited.
        val observable = createApi(ApiService::class.java).updatePharmacyDrug(
            MultipartBody.Part.createFormData("tempId", tempId.toString()),
            MultipartBody.Part.createFormData("pharmacyId", pharmacy.pharmacyId.toString()),
            MultipartBody.Part.createFormData("pharmacyName", pharmacy.pharmacyName),
            MultipartBody.Part.createFormData("drugName", drugName),
            MultipartBody.Part.createFormData("manufacturer", manufacturer),
            MultipartBody.Part.createFormData("specification", specification),
            MultipartBody.Part.createFormData("approvalNumber", approvalNumber),
            pharmacyFile,
            explainFile
        )
        subscribe(observable, object : BaseObserver<Int>(view) {
            override fun onNext(response: BaseResponse<Int>) {
                super.onNext(response)
                // This uses the same success rule as insertPharmacyDrug, and both outcomes reach
                // the same view callbacks.
                if (response.success && response.code == 0) {
                    this@NewRegisterModifyPresenter.view?.modifyDrugSuccess(response.message)
                } else {
                    this@NewRegisterModifyPresenter.view?.modifyDrugFailure(response.message)
                }
            }
        })
    }
}
