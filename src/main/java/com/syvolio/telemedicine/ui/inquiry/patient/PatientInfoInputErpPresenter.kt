/*
 * Runs the patient-information step before an inquiry starts: it loads the server date, a pharmacy
 * remark and matching patients, uploads record pictures, and handles submission. Submission saves
 * the patient data and diagnoses into InquiryRepository. It then runs a server check, binds
 * unbound medicines to ERP drugs for ERP departments, and asks the view to start face
 * verification, using getVerifyToken and submitIdCardInfo along the way. gotoInquiry then routes
 * to text chat, the regular queue or the smart queue. Shared state lives in the InquiryRepository
 * object and in the pharmacy and clerk cached by CacheUtil, and most requests are skipped when no
 * pharmacy is cached.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaiduFaceToken
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Clerk
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryCheckResult
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.Pharmacy
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import okhttp3.MultipartBody
import timber.log.Timber

class PatientInfoInputErpPresenter : BasePresenter<PatientInfoInputErpContract.View>(),
    PatientInfoInputErpContract.Presenter {

    private var mInquiryRepository: InquiryRepository? = InquiryRepository
    /**
     * Keeps the diagnoses chosen in submit so the main diagnosis can be picked from them; one
     * instance lives as long as the presenter.
     */
    private val mDiagnosisMgr = DiagnosisMgr()

    override fun resetInfo() {
        // Clears everything InquiryRepository holds, so data from a previous inquiry does not leak
        // into the next.
        InquiryRepository.resetAll()
    }

    override fun requestDate() {
        subscribe(
            createApi(ApiService::class.java).requestDate(),
            object : BaseObserver<Long>(view) {
                override fun onSuccess(data: Long?) {
                    // The server time may arrive as null and is passed to the view unchanged.
                    view?.initDate(data)
                }
            }
        )
    }

    override fun getRemark() {
        // Without a cached pharmacy no request is made and the view receives nothing.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).getRemark(pharmacy.pharmacyId),
            object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null remark leaves the view's remark as it was.
                    data?.let { view?.setRemark(it) }
                }
            }
        )
    }

    override fun getPatientInfoByNameOrPhone(nameOrPhone: String) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).getPatientInfoByNameOrPhone(
                pharmacy.pharmacyId,
                nameOrPhone
            ),
            object : BaseObserver<List<PatientInfo>>() {
                override fun onSuccess(data: List<PatientInfo>?) {
                    // Matches are copied into a mutable list before the view receives them; a null
                    // result sends nothing.
                    data?.let { view?.setPatientInfo(it.toMutableList()) }
                }
            })
    }

    override fun uploadPic(file: MultipartBody.Part, type: Int) {
        // Loading is shown here, and the observer is given the view, unlike the remark and patient
        // lookups.
        view?.showLoading()
        // The file is sent together with a "module" form field of value "patientRecordPicture".
        // The caller's type is passed back unchanged to setCaseImage, so the view can tell which
        // picture slot the upload was for.
        subscribe(
            createApi(ApiService::class.java).uploadPic(
                MultipartBody.Part.createFormData(
                    name = "module",
                    value = "patientRecordPicture"
                ), file
            ),
            object : BaseObserver<UploadPatientRecord>(view) {
                override fun onSuccess(data: UploadPatientRecord?) {
                    data?.let { view?.setCaseImage(it, type) }
                }
            }
        )
    }

    override fun submit(
        phone: String, name: String, gender: Int, age: Int, month: Int, weight: String,
        residentId: String, covidContactFlag: Int, allergyFlag: Int, allergyHistory: String,
        liverFlag: Int, liverHistory: String, renalFlag: Int, renalHistory: String,
        pregnantFlag: Int, selectDiagnosis: ArrayList<MedicineDiagnosis>, isFirstInquiry: Boolean,
        guardianName: String, guardianId: String, recordId: Int, recordImg: String, remark: String,
        chronicDiseaseDiagnosis: String, chronicDiseaseImgList: List<String>
    ) {
        // Patient data is written to the repository first, so it is stored before the check below
        // starts.
        InquiryRepository.savePatientInfo(
            phone, name, gender, age, month, weight, residentId, covidContactFlag,
            allergyFlag, allergyHistory, liverFlag, liverHistory, renalFlag, renalHistory,
            pregnantFlag, isFirstInquiry, guardianName, guardianId, recordId, recordImg, remark,
            chronicDiseaseDiagnosis, chronicDiseaseImgList
        )

        // In the chronic-disease department, diagnoses are not saved and selectDiagnosis is
        // ignored.
        if (InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE) {
            mDiagnosisMgr.setSelectedDiagnoses(selectDiagnosis)
            // The manager picks the main diagnosis from the selection, and the full list is stored
            // next to it.
            InquiryRepository.saveDiagnoses(mDiagnosisMgr.getMainDiagnosis(), selectDiagnosis)
        }

        // Continues the chain: check, then ERP binding, then face verification.
        inquiryCheck()
    }

    fun erpBindDrug() {
        // Departments that are not ERP skip the binding request and go straight to face
        // verification.
        if (InquiryRepository.isErpDepartment()) {
            view?.showLoading()
            val jsonObject = JsonObject()
            val erpCode: String = InquiryRepository.getErpOrderNum()
            // The body built here has the form {"orderNum": <order number>, "drugs": [{"drugId":
            // ..., "erpDrugId": ...}, ...]}.
            jsonObject.addProperty("orderNum", erpCode)
            val jsonArray = JsonArray()
            // Only unbound medicines are sent. If there are none, the request still goes out with
            // an empty drugs array.
            for (medicine in InquiryRepository.getMedicinesByFilterUnbound()) {
                // Type 2 entries carry their drug data in the Chinese medicine part
                if (medicine.type == 2) {
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("drugId", medicine.chinese.id)
                    jsonObj.addProperty("erpDrugId", medicine.chinese.erpDrugId)
                    jsonArray.add(jsonObj)
                } else {
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("drugId", medicine.western.id)
                    jsonObj.addProperty("erpDrugId", medicine.western.erpDrugId)
                    jsonArray.add(jsonObj)
                }
            }
            jsonObject.add("drugs", jsonArray)
            subscribe(
                createApi(ApiService::class.java).bindErpDrugAndDrug(jsonObject),
                object : BaseObserver<Unit>() {
                    override fun onSuccess(data: Unit?) {
                        // Loading is not dismissed here; the view carries on into face
                        // verification.
                        view?.startFaceVerifyProcess()
                    }

                    // On a failed or errored bind, loading is dismissed and face verification does
                    // not start, so the user stays on this screen.
                    override fun onFailure(response: BaseResponse<Unit>) {
                        super.onFailure(response)
                        view?.dismissLoading()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoading()
                    }
                })
        } else {
            view?.startFaceVerifyProcess()
        }
    }

    override fun gotoInquiry() {
        // A text inquiry needs at least one ERP-unused medicine; otherwise a hint toast is shown
        // and navigation stops.
        if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
            view?.dismissLoading()
            if (InquiryRepository.getErpUnusedMedicines().isEmpty())
                showToast(R.string.medicine_cart_cant_skip_hint)
            else
                view?.gotoTextChatActivity()
        } else {
            // Only a department that is not pediatric and an inquiry that is not marked excellent
            // go through the smart-inquiry check. For example, a pediatric inquiry goes straight
            // to the regular queue.
            if (InquiryRepository.getDepartmentId() != Department.ID_PEDIATRIC && !InquiryRepository.getExcellentInquiry()) {
                verifySmartVideoInquiry()
            } else {
                view?.dismissLoading()
                view?.gotoQueueActivity()
            }
        }
    }

    fun verifySmartVideoInquiry() {
        view?.showLoading()
        val params: HashMap<String, Any?> = InquiryParamsHelper.createSmartVideoVerifyParams()
        // The parameter map is converted to a JsonObject with Gson before it is sent.
        val jsonObj = Gson().toJsonTree(params).asJsonObject
        // The Chinese-medicine department is checked against a separate endpoint; every other
        // department uses the general one.
        subscribe(
            if (InquiryRepository.isChineseDepartment()) createApi(ApiService::class.java).verifyChineseSmartInquiry(
                jsonObj
            )
            else createApi(ApiService::class.java).verifySmartInquiry(jsonObj),
            object : BaseObserver<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    view?.dismissLoading()
                    // Only an explicit true goes to the smart queue; false or null falls back to
                    // the regular queue.
                    if (data == true) {
                        Timber.i("Smart Inquiry")
                        view?.gotoSmartQueueActivity()
                    } else view?.gotoQueueActivity()
                }

                // Failures and errors also go to the regular queue, so the inquiry goes ahead even
                // when the smart check cannot be reached.
                override fun onFailure(response: BaseResponse<Boolean>) {
                    view?.dismissLoading()
                    view?.gotoQueueActivity()
                }

                override fun onError(e: Throwable) {
                    view?.dismissLoading()
                    view?.gotoQueueActivity()
                }
            })
    }

    /**
     * Exactly one of showDlg or block runs for each answer handled below.
     */
    fun requestInquiryState(showDlg: () -> Unit = {}, block: () -> Unit) {
        // Without a cached pharmacy nothing is requested, and neither showDlg nor block runs.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk: Clerk? = CacheUtil.getClerk()
        // When no clerk is cached, 0 is sent as the doctor id.
        val doctorId = if (clerk == null) 0 else clerk.clerkId
        if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT)
            subscribe(
                createApi(ApiService::class.java).requestTextInquiryState(
                    pharmacy.pharmacyId, doctorId
                ),
                object : BaseObserver<TextInquiryState>() {

                    // A failure without data goes to block. With data, code 4 goes to block and
                    // any other code shows the dialog.
                    override fun onFailure(response: BaseResponse<TextInquiryState>) {
                        response.data ?: return block()
                        if (response.code != 4) showDlg()
                        else block()
                    }

                    // Every successful text-state response leads to block, whatever its content.
                    override fun onSuccess(resp: BaseResponse<TextInquiryState>?) {
                        super.onSuccess(resp)
                        block()
                    }
                })
        else
            subscribe(
                createApi(ApiService::class.java).requestInquiryState(
                    pharmacy.pharmacyId, doctorId
                ),
                object : BaseObserver<InquiryState>() {
                    override fun onSuccess(data: InquiryState?) {
                        data?.let {
                            val type: Int = it.type
                            // A state type of 1 or 2 shows the dialog. Any other type, or no data,
                            // leads to block.
                            if (type == 1 || type == 2) {
                                showDlg()
                            } else block()
                        } ?: block()
                    }

                    override fun onFailure(response: BaseResponse<InquiryState>) {
                        // A failed video-state request runs block, the same as a missing state.
                        block()
                    }
                })
    }

    private fun getCheckMedicineParam(pharmacy: Pharmacy): JsonObject {
        val medicines: Collection<Medicine> = InquiryRepository.getMedicinesByFilterUnbound()
        val western: MutableList<Int> = mutableListOf()
        for (medicine in medicines) {
            western.add(medicine.western.id)
        }
        val params: MutableMap<String, Any> = HashMap()
        params["pharmacyId"] = pharmacy.pharmacyId
        params["drugIdList"] = western
        return Gson().toJsonTree(params).asJsonObject
    }

    override fun getVerifyToken() {
        // Without a cached pharmacy, no token is requested and loading is not shown.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).getBaiduVerifyToken(pharmacy.pharmacyId),
            object : BaseObserver<BaiduFaceToken>(view) {
                override fun onSuccess(data: BaiduFaceToken?) {
                    // The token starts face recognition; a null response starts nothing.
                    data?.let { view?.startFaceRecognize(it.verifyToken) }
                }
            })
    }

    override fun submitIdCardInfo(params: Map<String, Any>) {
        view?.showLoading()
        // Values are read by the keys id_name, id_no and verify_token. A missing key is sent as
        // the text "null", because toString is called on a nullable value.
        subscribe(
            createApi(ApiService::class.java).submitBaiduIdCardInfo(
                params["id_name"].toString(),
                params["id_no"].toString(),
                params["verify_token"].toString()
            ),
            object : BaseObserver<Unit>(view) {
                override fun onSuccess(data: Unit?) {
                    // The same params map is handed on to face verification once the server
                    // accepts the ID card data.
                    view?.startFaceVerify(params)
                }
            })
    }

    override fun inquiryCheck() {
        view?.showLoading()
        val params: HashMap<String, Any?>
        // Text and video inquiries are checked with different parameter sets from
        // InquiryParamsHelper.
        if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT)
            params = InquiryParamsHelper.createTextInquiryParams()
        else
            params = InquiryParamsHelper.createVideoInquiryParams()

        val jsonObj = Gson().toJsonTree(params).asJsonObject
        subscribe(
            createApi(ApiService::class.java).inquiryCheck(jsonObj),
            object : BaseObserver<InquiryCheckResult>(view) {
                override fun onSuccess(data: InquiryCheckResult?) {
                    // Loading is dismissed before any branch; erpBindDrug shows it again when
                    // binding is needed.
                    view?.dismissLoading()
                    // A passing check binds drugs at once. A failing check with errors lets the
                    // view show them, and the view's continuation also binds. A null result, or a
                    // failure without errors, ends with a fixed toast.
                    if (data != null && data.pass) {
                        erpBindDrug()
                    } else
                        data?.errors?.let {
                            view?.showInquiryCheckError(it) {
                                erpBindDrug()
                            }
                        } ?: showToast("问诊信息校验失败，请稍后再试")
                }
            }
        )
    }
}
