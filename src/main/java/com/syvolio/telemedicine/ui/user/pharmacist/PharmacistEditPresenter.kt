/*
 * Presenter for the pharmacist add/edit screen: it loads an existing or under-audit pharmacist
 * into the form, fetches region and job-title lists, checks a phone/ID-card pair, submits add or
 * edit requests as JSON, and uploads certificate pictures. Each method builds an ApiService with
 * createApi, hands the call and an observer to subscribe, and reports back through the nullable
 * view, so a callback does nothing when view is null. Methods that need the pharmacy id read it
 * from CacheUtil and stop early when none is cached. Add and edit build the same body, except that
 * edit also sends auditId, and both wrap the request in showLoading/dismissLoading.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.JobTitleRows
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.ExceptionHandler
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.observers.DisposableObserver
import okhttp3.MultipartBody

class PharmacistEditPresenter : BasePresenter<PharmacistEditContract.View>(), PharmacistEditContract.Presenter {
    override fun requestPharmacistInfo(pharmacistId: Int) {
        // With no cached pharmacy, no request is made and the view gets no callback.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(createApi(ApiService::class.java).requestPharmacistInfo(pharmacy.pharmacyId, pharmacistId), object : BaseObserver<PharmacistBean>() {
            override fun onSuccess(data: PharmacistBean?) {
                // A null payload is ignored. Both detail lookups feed the same initEditData, so
                // the form fills the same way whether the bean comes from the live record or the
                // audit record.
                data?.let { view?.initEditData(it) }
            }
        })
    }

    /**
     * Unlike requestPharmacistInfo, this lookup needs no cached pharmacy because the audit id
     * alone is sent.
     */
    override fun requestAuditPharmacistInfo(auditId: Int) {
        subscribe(createApi(ApiService::class.java).requestAuditPharmacistInfo(auditId), object : BaseObserver<PharmacistBean>() {
            override fun onSuccess(data: PharmacistBean?) {
                data?.let { view?.initEditData(it) }
            }
        })
    }

    override fun getAreaJson() {
        subscribe(createApi(ApiService::class.java).getAreaJson(),
                object : BaseObserver<List<ProvinceModel>>() {
                    override fun onSuccess(data: List<ProvinceModel>?) {
                        // The list is passed on even when null, so getAreaJsonSuccess must accept
                        // null.
                        view?.getAreaJsonSuccess(data)
                    }
                })
    }

    override fun getJobTitle() {
        // A plain DisposableObserver is used here instead of BaseObserver, so onNext receives the
        // whole JobTitleRows and only its rows reach the view. Errors and completion trigger no
        // view callback.
        subscribe(createApi(ApiService::class.java).getJobTitle(),
                object : DisposableObserver<JobTitleRows>() {
                    override fun onNext(data: JobTitleRows) {
                        view?.getJobTitleSuccess(data.rows)
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Each of the three overridden paths ends in either checkPharmacistPhoneSuccess or
     * checkPharmacistPhoneFail. auditId is nullable and passed through as given.
     */
    override fun checkPharmacistSettledPhone(cardId: String?, phone: String?, auditId: Int?) {
        subscribe(createApi(ApiService::class.java).checkPharmacistSettledPhone(cardId, phone, auditId), object : BaseObserver<Boolean>() {
            // This override takes the whole BaseResponse rather than just the data, so the server
            // message can be forwarded on rejection.
            override fun onSuccess(resp: BaseResponse<Boolean>?) {
                // Only data exactly true passes. For example, data false or data null makes the
                // comparison false, and the failure callback receives the server message, or "" if
                // the response or its message is null.
                if (resp?.data == true) {
                    view?.checkPharmacistPhoneSuccess()
                } else {
                    view?.checkPharmacistPhoneFail(resp?.message ?: "")
                }
            }

            override fun onFailure(response: BaseResponse<Boolean>) {
                // The base handling runs before the view is told, and response.message is
                // stringified, so a null message arrives as the text "null".
                super.onFailure(response)
                view?.checkPharmacistPhoneFail(response.message.toString())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A transport error carries no server message, so the view receives an empty
                // string.
                view?.checkPharmacistPhoneFail("")
            }
        })
    }

    /**
     * Each parameter becomes a JSON property with the same key, plus pharmacyId from the cache,
     * and the object is sent to addPharmacist.
     */
    override fun addPharmacist(
        name: String,
        gender: Int,
        phone: String,
        idCard: String,
        dateOfBirth: String,
        email: String,
        jobTitle: Int,
        goodAt: String,
        yearsOfWork: String,
        head: String,
        qualificationCertUrls: List<String>,
        qualificationCertNo: String,
        qualificationCertManageNo: String,
        qualificationCertClass: Int,
        qualificationCertDate: String,
        registrationCertUrls: List<String>,
        registrationCertNo: String,
        registrationCertOrgan: String,
        registrationCertDate: String,
        registrationCertRegisterDate: String,
        registrationCertFirstDate: String,
        registrationCertExpireDate: String,
        practicingClass: Int,
        practicingScope: String,
        practicingUnit: String,
        practicingProvinceCode: String,
        practicingProvinceName: String,
        practicingCityCode: String,
        practicingCityName: String
    ) {
        view?.showLoading()
        // The loading indicator shown just above is dismissed before the early return, so a
        // missing pharmacy does not leave it on screen.
        val pharmacy = CacheUtil.getPharmacy() ?: run { view?.dismissLoading(); return }
        val json = JsonObject().apply {
            // pharmacyId comes from the cached pharmacy, not from the caller.
            addProperty("pharmacyId", pharmacy.pharmacyId)
            addProperty("name", name)
            addProperty("gender", gender)
            addProperty("phone", phone)
            addProperty("idCard", idCard)
            addProperty("dateOfBirth", dateOfBirth)
            addProperty("email", email)
            addProperty("jobTitle", jobTitle)
            addProperty("goodAt", goodAt)
            addProperty("yearsOfWork", yearsOfWork)
            addProperty("head", head)
            //资格证书
            val qualificationCertUrlsArray = JsonArray()
            // URLs are added in list order as string elements. An empty list still sends the key
            // with [], rather than leaving it out.
            qualificationCertUrls.forEach {
                qualificationCertUrlsArray.add(it)
            }
            add("qualificationCertUrls", qualificationCertUrlsArray)
            addProperty("qualificationCertNo", qualificationCertNo)
            addProperty("qualificationCertManageNo", qualificationCertManageNo)
            addProperty("qualificationCertClass", qualificationCertClass)
            addProperty("qualificationCertDate", qualificationCertDate)
            //执业证书
            val registrationCertUrlsArray = JsonArray()
            registrationCertUrls.forEach {
                registrationCertUrlsArray.add(it)
            }
            add("registrationCertUrls", registrationCertUrlsArray)
            addProperty("registrationCertNo", registrationCertNo)
            addProperty("registrationCertOrgan", registrationCertOrgan)
            addProperty("registrationCertDate", registrationCertDate)
            addProperty("registrationCertRegisterDate", registrationCertRegisterDate)
            addProperty("registrationCertFirstDate", registrationCertFirstDate)
            addProperty("registrationCertExpireDate", registrationCertExpireDate)
            addProperty("practicingClass", practicingClass)
            addProperty("practicingScope", practicingScope)
            addProperty("practicingUnit", practicingUnit)
            addProperty("practicingProvinceCode", practicingProvinceCode)
            addProperty("practicingProvinceName", practicingProvinceName)
            addProperty("practicingCityCode", practicingCityCode)
            addProperty("practicingCityName", practicingCityName)
        }
        // Unlike the lookups above, this observer is constructed with the view.
        subscribe(createApi(ApiService::class.java).addPharmacist(json), object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                // Loading is dismissed before success is reported, so the view may close or
                // navigate right away.
                view?.dismissLoading()
                view?.updatePharmacistSuccess()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                // The base failure handling runs first, then the indicator is cleared. No success
                // callback follows a failure.
                super.onFailure(response)
                view?.dismissLoading()
            }
        })
    }

    /**
     * Builds the same body as addPharmacist plus auditId and sends it to editPharmacist. Any field
     * added to one builder has to be added to the other to keep the two requests aligned.
     */
    override fun editPharmacist(
        auditId: Int,
        name: String,
        gender: Int,
        phone: String,
        idCard: String,
        dateOfBirth: String,
        email: String,
        jobTitle: Int,
        goodAt: String,
        yearsOfWork: String,
        head: String,
        qualificationCertUrls: List<String>,
        qualificationCertNo: String,
        qualificationCertManageNo: String,
        qualificationCertClass: Int,
        qualificationCertDate: String,
        registrationCertUrls: List<String>,
        registrationCertNo: String,
        registrationCertOrgan: String,
        registrationCertDate: String,
        registrationCertRegisterDate: String,
        registrationCertFirstDate: String,
        registrationCertExpireDate: String,
        practicingClass: Int,
        practicingScope: String,
        practicingUnit: String,
        practicingProvinceCode: String,
        practicingProvinceName: String,
        practicingCityCode: String,
        practicingCityName: String
    ) {
        view?.showLoading()
        val pharmacy = CacheUtil.getPharmacy() ?: run { view?.dismissLoading(); return }
        val json = JsonObject().apply {
            addProperty("pharmacyId", pharmacy.pharmacyId)
            // auditId identifies the record being revised and is the only key that the add request
            // lacks.
            addProperty("auditId", auditId)
            addProperty("name", name)
            addProperty("gender", gender)
            addProperty("phone", phone)
            addProperty("idCard", idCard)
            addProperty("dateOfBirth", dateOfBirth)
            addProperty("email", email)
            addProperty("jobTitle", jobTitle)
            addProperty("goodAt", goodAt)
            addProperty("yearsOfWork", yearsOfWork)
            addProperty("head", head)
            //资格证书
            val qualificationCertUrlsArray = JsonArray()
            qualificationCertUrls.forEach {
                qualificationCertUrlsArray.add(it)
            }
            add("qualificationCertUrls", qualificationCertUrlsArray)
            addProperty("qualificationCertNo", qualificationCertNo)
            addProperty("qualificationCertManageNo", qualificationCertManageNo)
            addProperty("qualificationCertClass", qualificationCertClass)
            addProperty("qualificationCertDate", qualificationCertDate)
            //执业证书
            val registrationCertUrlsArray = JsonArray()
            registrationCertUrls.forEach {
                registrationCertUrlsArray.add(it)
            }
            add("registrationCertUrls", registrationCertUrlsArray)
            addProperty("registrationCertNo", registrationCertNo)
            addProperty("registrationCertOrgan", registrationCertOrgan)
            addProperty("registrationCertDate", registrationCertDate)
            addProperty("registrationCertRegisterDate", registrationCertRegisterDate)
            addProperty("registrationCertFirstDate", registrationCertFirstDate)
            addProperty("registrationCertExpireDate", registrationCertExpireDate)
            addProperty("practicingClass", practicingClass)
            addProperty("practicingScope", practicingScope)
            addProperty("practicingUnit", practicingUnit)
            addProperty("practicingProvinceCode", practicingProvinceCode)
            addProperty("practicingProvinceName", practicingProvinceName)
            addProperty("practicingCityCode", practicingCityCode)
            addProperty("practicingCityName", practicingCityName)
        }
        // The response handling is identical to addPharmacist, so the view gets the same
        // updatePharmacistSuccess for both add and edit.
        subscribe(createApi(ApiService::class.java).editPharmacist(json), object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                view?.dismissLoading()
                view?.updatePharmacistSuccess()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                super.onFailure(response)
                view?.dismissLoading()
            }
        })
    }

    /**
     * type is sent as the picName form field and also handed back to setCaseImage, so the view can
     * tell which slot the upload fills. For example, type 3 goes out as picName "3" and returns as
     * setCaseImage(data, 3).
     */
    override fun uploadPic(file: MultipartBody.Part, type: Int) {
        view?.showLoading()
        // The module field is fixed for every pharmacist picture. Only picName and the file part
        // vary between calls.
        val module = MultipartBody.Part.createFormData("module", "pharmacistPicture")
        val picName = MultipartBody.Part.createFormData("picName", type.toString())
        // A DisposableObserver is used, so onNext receives the UploadPatientRecord directly rather
        // than a BaseResponse.
        subscribe(createApi(ApiService::class.java).uploadPharmacistPic(module, picName, file), object : DisposableObserver<UploadPatientRecord>() {
            override fun onNext(data: UploadPatientRecord) {
                // Each of the three callbacks dismisses loading, so the indicator is cleared
                // whether the upload succeeds, fails or completes.
                view?.dismissLoading()
                data.url
                view?.setCaseImage(data, type)
            }

            override fun onError(e: Throwable) {
                view?.dismissLoading()
                // On error the failure goes to ExceptionHandler and setCaseImage is not called, so
                // the slot keeps its previous picture.
                ExceptionHandler.handleException(e)
            }

            override fun onComplete() {
                view?.dismissLoading()
            }
        })
    }

}
