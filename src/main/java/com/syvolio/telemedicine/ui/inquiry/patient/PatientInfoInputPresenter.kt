/*
 * Collects the patient form into the shared InquiryRepository singleton and then sends the inquiry
 * to the server for checking. After submit saves the form, inquiryCheck sends it to the server; a
 * pass or an accepted warning hands control to the view's face-verification flow. That flow is
 * getVerifyToken, then submitIdCardInfo, and the view then calls gotoInquiry. gotoInquiry routes
 * by department and scene to the text chat, the smart queue, the plain queue or the
 * chronic-disease request. Each request ends in a view callback, and a missing cached pharmacy
 * silently skips the calls that need it.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.google.gson.Gson
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaiduFaceToken
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryCheckResult
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import okhttp3.MultipartBody
import timber.log.Timber

class PatientInfoInputPresenter : BasePresenter<PatientInfoInputContract.View>(),
    PatientInfoInputContract.Presenter {
    /**
     * Refers to the InquiryRepository object itself, so anything saved here is seen by every other
     * user of that object until resetInfo clears it.
     */
    private var mInquiryRepository = InquiryRepository
    /**
     * Keeps the last diagnosis selection so it can pick the main diagnosis that goes with the full
     * list.
     */
    private val mDiagnosisMgr = DiagnosisMgr()

    override fun resetInfo() {
        mInquiryRepository.resetAll()
    }

    override fun requestDate() {
        subscribe(createApi(ApiService::class.java).requestDate(), object :
            BaseObserver<Long>(getView()) {
            override fun onSuccess(data: Long?) {
                getView()?.initDate(data)
            }
        })
    }

    override fun getRemark() {
        // Returns before any request when no pharmacy is cached, so the view gets no callback at
        // all.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        subscribe(
            createApi(ApiService::class.java).getRemark(pharmacyId),
            object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    data?.let { getView()?.setRemark(it) }
                }
            })
    }

    override fun getPatientInfoByNameOrPhone(nameOrPhone: String) {
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        subscribe(createApi(ApiService::class.java).getPatientInfoByNameOrPhone(
            pharmacyId,
            nameOrPhone
        ),
            object : BaseObserver<List<PatientInfo>>() {
                override fun onSuccess(data: List<PatientInfo>?) {
                    // Copies the result into a mutable list for the view; a null body leaves the
                    // current results unchanged.
                    data?.let { getView()?.setPatientInfo(data.toMutableList()) }
                }
            })
    }

    override fun uploadPic(file: MultipartBody.Part, type: Int) {
        getView()?.showLoading()
        // Every upload from this screen is tagged with the same module form field, whatever the
        // type.
        val modulePart = MultipartBody.Part.createFormData("module", "patientRecordPicture")
        subscribe(
            createApi(ApiService::class.java).uploadPic(modulePart, file),
            object : BaseObserver<UploadPatientRecord>(getView()) {
                override fun onSuccess(data: UploadPatientRecord?) {
                    // Echoes the caller's type back so the view can tell which image slot the
                    // upload belongs to.
                    data?.let { getView()?.setCaseImage(it, type) }
                }
            })
    }

    override fun submit(
        phone: String,
        name: String,
        gender: Int,
        age: Int,
        month: Int,
        weight: String,
        residentId: String,
        covidContactFlag: Int,
        allergyFlag: Int,
        allergyHistory: String,
        liverFlag: Int,
        liverHistory: String,
        renalFlag: Int,
        renalHistory: String,
        pregnantFlag: Int,
        selectDiagnosis: ArrayList<MedicineDiagnosis>,
        isFirstInquiry: Boolean,
        guardianName: String,
        guardianId: String,
        recordId: Int,
        recordImg: String,
        remark: String,
        chronicDiseaseDiagnosis: String,
        chronicDiseaseImgList: List<String>
    ) {
        mInquiryRepository.savePatientInfo(
            phone,
            name,
            gender,
            age,
            month,
            weight,
            residentId,
            covidContactFlag,
            allergyFlag,
            allergyHistory,
            liverFlag,
            liverHistory,
            renalFlag,
            renalHistory,
            pregnantFlag,
            isFirstInquiry,
            guardianName,
            guardianId,
            recordId,
            recordImg,
            remark,
            chronicDiseaseDiagnosis,
            chronicDiseaseImgList
        )
        // Department 16 (chronic disease) keeps no selected diagnoses
        if (mInquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE) {
            // Must run before getMainDiagnosis, which reads the selection stored here.
            mDiagnosisMgr.setSelectedDiagnoses(selectDiagnosis)
            mInquiryRepository.saveDiagnoses(
                mDiagnosisMgr.getMainDiagnosis(),
                selectDiagnosis
            )
        }
        // Runs only after the form and diagnoses are saved, and builds its request from
        // InquiryParamsHelper.
        inquiryCheck()
    }

    /**
     * 校验智能分诊参数
     */
    fun verifySmartVideoInquiry() {
        getView()?.showLoading()
        val params = InquiryParamsHelper.createSmartVideoVerifyParams()
        val paramsJsonObject = Gson().toJsonTree(params).asJsonObject
        // The Chinese-medicine department is checked by its own endpoint; the request body is the
        // same.
        val observable = if (InquiryRepository.isChineseDepartment()) {
            createApi(ApiService::class.java).verifyChineseSmartInquiry(paramsJsonObject)
        } else {
            createApi(ApiService::class.java).verifySmartInquiry(paramsJsonObject)
        }
        // This observer is not given the view, so every branch below dismisses the loading
        // indicator itself.
        subscribe(
            observable,
            object : BaseObserver<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    getView()?.dismissLoading()
                    if (data == true) {
                        Timber.i("Smart Inquiry")
                        getView()?.gotoSmartQueueActivity()
                    } else {
                        // A false or null answer falls back to the ordinary queue, as do server
                        // failures and errors below, so the user always leaves this screen.
                        getView()?.gotoQueueActivity()
                    }
                }

                override fun onFailure(response: BaseResponse<Boolean>) {
                    getView()?.dismissLoading()
                    getView()?.gotoQueueActivity()
                }

                override fun onError(e: Throwable) {
                    getView()?.dismissLoading()
                    getView()?.gotoQueueActivity()
                }
            })
    }

    override fun getVerifyToken() {
        // Returns before showLoading, so a missing pharmacy shows no spinner and starts no face
        // recognition.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        getView()?.showLoading()
        subscribe(
            createApi(ApiService::class.java).getBaiduVerifyToken(pharmacyId),
            object :
                BaseObserver<BaiduFaceToken>(getView()) {
                override fun onSuccess(data: BaiduFaceToken?) {
                    data?.let { getView()?.startFaceRecognize(it.verifyToken) }
                }
            })
    }

    override fun submitIdCardInfo(params: Map<String, Any>) {
        getView()?.showLoading()
        // The map must hold id_name, id_no and verify_token; Kotlin turns a missing key into the
        // text "null" rather than failing.
        subscribe(
            createApi(ApiService::class.java).submitBaiduIdCardInfo(
                params["id_name"].toString(),
                params["id_no"].toString(),
                params["verify_token"].toString()
            ), object : BaseObserver<Unit>(getView()) {
                override fun onSuccess(data: Unit?) {
                    // Passes the same map on, so face verification reuses the identity data just
                    // submitted.
                    getView()?.startFaceVerify(params)
                }
            })
    }

    //region Scene
    private fun requestChronicDiseaseVideo() {
        // Chronic-disease video needs no server call; it goes straight to the smart queue.
        getView()?.dismissLoading()
        getView()?.gotoSmartQueueActivity()
    }

    private fun requestChronicDiseaseText() {
        getView()?.showLoading()
        val params = InquiryParamsHelper.createSmartVideoVerifyParams()
        val paramsJsonObject = Gson().toJsonTree(params).asJsonObject
        subscribe(
            createApi(ApiService::class.java).chronicDiseaseInquiry(paramsJsonObject),
            object : BaseObserver<ChronicDiseaseInquiry>() {
                override fun onSuccess(data: ChronicDiseaseInquiry?) {
                    getView()?.dismissLoading()
                    // Reports success with a null second argument and the server data, which may
                    // itself be null.
                    getView()?.chronicDiseaseResult(true, null, data)
                }

                override fun onFailure(response: BaseResponse<ChronicDiseaseInquiry>) {
                    // Leaves the default failure handling to the base observer, then clears the
                    // spinner this method showed.
                    super.onFailure(response)
                    getView()?.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoading()
                }
            })
    }

    override fun gotoInquiry() {
        if (mInquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            // Chronic disease is decided first, so the medicine-cart and pediatric rules below
            // never apply to it.
            if (mInquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                requestChronicDiseaseText()
            } else {
                requestChronicDiseaseVideo()
            }
        } else {
            if (mInquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                //图文问诊
                getView()?.dismissLoading()
                // A text inquiry needs at least one medicine; with an empty cart the user sees a
                // hint and stays on this screen.
                if (mInquiryRepository.getMedicines().isEmpty()) {
                    showToast(R.string.medicine_cart_cant_skip_hint)
                    return
                }
                getView()?.gotoTextChatActivity()
            } else {
                // Pediatric or excellent inquiries skip the smart-queue check and join the plain
                // queue directly.
                if (mInquiryRepository.getDepartmentId()==Department.ID_PEDIATRIC || mInquiryRepository.getExcellentInquiry()){
                    getView()?.dismissLoading()
                    getView()?.gotoQueueActivity()
                }else{
                    verifySmartVideoInquiry()
                }

            }
        }
    }

    //endregion

    //region SmartQALogic 问诊定标

    override fun inquiryCheck() {
        getView()?.showLoading()
        // The check request is built by scene: text inquiries use the text parameters and every
        // other scene uses the video parameters.
        val params = if (mInquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
            InquiryParamsHelper.createTextInquiryParams()
        } else {
            InquiryParamsHelper.createVideoInquiryParams()
        }
        val paramsJsonObject = Gson().toJsonTree(params).asJsonObject
        subscribe(
            createApi(ApiService::class.java).inquiryCheck(paramsJsonObject),
            object : BaseObserver<InquiryCheckResult>(getView()) {
                override fun onSuccess(data: InquiryCheckResult?) {
                    getView()?.dismissLoading()
                    // A null result is treated as not passing.
                    if (data != null && data.pass) {
                        getView()?.startFaceVerifyProcess()
                    } else {
                        data?.errors?.let {
                            // Errors are shown to the user, and accepting them still continues to
                            // face verification, so the errors are warnings and do not block.
                            getView()?.showInquiryCheckError(it) {
                                getView()?.startFaceVerifyProcess()
                            }
                        } ?: kotlin.run {
                            // A failed result with no error list stops the flow here with only a
                            // toast.
                            showToast("问诊信息校验失败，请稍后再试")
                        }
                    }
                }

            })
    }
    //endregion
}
