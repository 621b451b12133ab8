/*
 * Presenter for a pharmacist bind-or-edit form. It fills the form from stored data looked up by
 * pharmacist id or by audit id, loads the area list, uploads certificate pictures, and submits the
 * form as a JSON body for either a new binding or an edit. Every request goes through subscribe
 * with an ApiService instance from createApi, and results go back through getView(), which may be
 * null, so each view call uses a safe call. Bind and edit need a cached pharmacy before they send
 * anything.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.ExceptionHandler
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.observers.DisposableObserver
import okhttp3.MultipartBody

class PharmacistBindEditPresenter: BasePresenter<PharmacistBindEditContract.View>(), PharmacistBindEditContract.Presenter {

    /**
     * Loads an existing binding so the view can prefill the form. A null body is ignored, so the
     * view is not updated at all in that case.
     */
    override fun requestPharmacistBindInfo(pharmacistId: Int) {
        subscribe(createApi(ApiService::class.java).requestPharmacistBindInfo(pharmacistId),
            object : BaseObserver<PharmacistBean>() {
                override fun onSuccess(data: PharmacistBean?) {
                    data?.apply {
                        getView()?.initEditData(this)
                    }
                }
            })
    }

    /**
     * Uses the same success path as requestPharmacistBindInfo, so a record found by audit id fills
     * the form in exactly the same way as one found by pharmacist id.
     */
    override fun requestAuditPharmacistInfo(auditId: Int) {
        subscribe(createApi(ApiService::class.java).requestAuditPharmacistInfo(auditId),
            object : BaseObserver<PharmacistBean>() {
                override fun onSuccess(data: PharmacistBean?) {
                    data?.apply {
                        getView()?.initEditData(this)
                    }
                }
            })
    }

    override fun getAreaJson() {
        subscribe(createApi(ApiService::class.java).getAreaJson(),
            object : BaseObserver<List<ProvinceModel>>() {
                override fun onSuccess(data: List<ProvinceModel>?) {
                    // The list is cast to MutableList to match the view's parameter type. A null
                    // body reaches the view as null rather than as an empty list.
                    getView()?.getAreaJsonSuccess(data as MutableList<ProvinceModel>?)
                }
            })
    }

    override fun bindPharmacist(pharmacistId: Int, registrationCertUrls: List<String>, registrationCertNo: String, registrationCertOrgan: String, registrationCertDate: String, registrationCertRegisterDate: String, registrationCertFirstDate: String, registrationCertExpireDate: String, practicingClass: Int, practicingScope: String, practicingUnit: String, practicingProvinceCode: String, practicingProvinceName: String, practicingCityCode: String, practicingCityName: String) {
        getView()?.showLoading()
        // Without a cached pharmacy no request is sent. Loading is hidden first, because otherwise
        // the indicator shown just above would stay on screen.
        val pharmacy = CacheUtil.getPharmacy() ?: run { getView()?.dismissLoading(); return }
        val json = JsonObject()
        json.addProperty("pharmacyId", pharmacy.pharmacyId)
        json.addProperty("pharmacistId", pharmacistId)
        // The URLs are copied in order into a JSON array. An empty list is still sent, as an empty
        // array, and the key is never omitted.
        json.add("registrationCertUrls", JsonArray().apply { registrationCertUrls.forEach {add(it) } })
        json.addProperty("registrationCertNo", registrationCertNo)
        json.addProperty("registrationCertOrgan", registrationCertOrgan)
        json.addProperty("registrationCertDate", registrationCertDate)
        json.addProperty("registrationCertRegisterDate", registrationCertRegisterDate)
        json.addProperty("registrationCertFirstDate", registrationCertFirstDate)
        json.addProperty("registrationCertExpireDate", registrationCertExpireDate)
        json.addProperty("practicingClass", practicingClass)
        json.addProperty("practicingScope", practicingScope)
        json.addProperty("practicingUnit", practicingUnit)
        json.addProperty("practicingProvinceCode", practicingProvinceCode)
        json.addProperty("practicingProvinceName", practicingProvinceName)
        json.addProperty("practicingCityCode", practicingCityCode)
        json.addProperty("practicingCityName", practicingCityName)
        subscribe(createApi(ApiService::class.java).bindPharmacist(json),
            object : BaseObserver<Unit>(getView()) {
                override fun onSuccess(data: Unit?) {
                    getView()?.dismissLoading()
                    getView()?.bindPharmacistSuccess()
                }

                override fun onFailure(response: BaseResponse<Unit>) {
                    // The base failure handling runs first, and then the loading indicator is
                    // hidden. The success callback is not called on failure.
                    super.onFailure(response)
                    getView()?.dismissLoading()
                }
            })
    }

    /**
     * Builds the same body as bindPharmacist plus auditId and posts it to editBindPharmacist. A
     * successful edit reports back through the same bindPharmacistSuccess callback, so the view
     * cannot tell a new binding from an edit.
     */
    override fun editBindPharmacist(auditId: Int, pharmacistId: Int, registrationCertUrls: List<String>, registrationCertNo: String, registrationCertOrgan: String, registrationCertDate: String, registrationCertRegisterDate: String, registrationCertFirstDate: String, registrationCertExpireDate: String, practicingClass: Int, practicingScope: String, practicingUnit: String, practicingProvinceCode: String, practicingProvinceName: String, practicingCityCode: String, practicingCityName: String) {
        getView()?.showLoading()
        val pharmacy = CacheUtil.getPharmacy() ?: run { getView()?.dismissLoading(); return }
        val json = JsonObject()
        json.addProperty("pharmacyId", pharmacy.pharmacyId)
        json.addProperty("auditId", auditId)
        json.addProperty("pharmacistId", pharmacistId)
        json.add("registrationCertUrls", JsonArray().apply { registrationCertUrls.forEach {add(it) } })
        json.addProperty("registrationCertNo", registrationCertNo)
        json.addProperty("registrationCertOrgan", registrationCertOrgan)
        json.addProperty("registrationCertDate", registrationCertDate)
        json.addProperty("registrationCertRegisterDate", registrationCertRegisterDate)
        json.addProperty("registrationCertFirstDate", registrationCertFirstDate)
        json.addProperty("registrationCertExpireDate", registrationCertExpireDate)
        json.addProperty("practicingClass", practicingClass)
        json.addProperty("practicingScope", practicingScope)
        json.addProperty("practicingUnit", practicingUnit)
        json.addProperty("practicingProvinceCode", practicingProvinceCode)
        json.addProperty("practicingProvinceName", practicingProvinceName)
        json.addProperty("practicingCityCode", practicingCityCode)
        json.addProperty("practicingCityName", practicingCityName)
        subscribe(createApi(ApiService::class.java).editBindPharmacist(json),
            object : BaseObserver<Unit>(getView()) {
                override fun onSuccess(data: Unit?) {
                    getView()?.dismissLoading()
                    getView()?.bindPharmacistSuccess()
                }

                override fun onFailure(response: BaseResponse<Unit>) {
                    super.onFailure(response)
                    getView()?.dismissLoading()
                }
            })
    }

    override fun uploadPic(file: MultipartBody.Part, type: Int) {
        getView()?.showLoading()
        // Sends two form fields ahead of the file: module, with a fixed value, and picName, which
        // carries type as a string. For example, type 3 is sent as "3".
        subscribe(createApi(ApiService::class.java).uploadPharmacistPic(MultipartBody.Part.createFormData("module", "pharmacistPicture"), MultipartBody.Part.createFormData("picName", type.toString()), file),
            object : DisposableObserver<UploadPatientRecord>() {
                override fun onNext(data: UploadPatientRecord) {
                    getView()?.dismissLoading()
                    // The view receives the upload only when a URL came back. type is passed along
                    // so the view knows which picture slot to fill.
                    data.url?.let {
                        getView()?.setCaseImage(data, type)
                    }
                }

                // Loading is hidden before the error is handled, so the indicator does not stay up
                // after a failed upload.
                override fun onError(e: Throwable) {
                    getView()?.dismissLoading()
                    ExceptionHandler.handleException(e)
                }

                // onComplete also hides loading, which covers a stream that completes without
                // emitting. After a normal onNext, dismissLoading runs a second time.
                override fun onComplete() {
                    getView()?.dismissLoading()
                }

            })
    }
}
