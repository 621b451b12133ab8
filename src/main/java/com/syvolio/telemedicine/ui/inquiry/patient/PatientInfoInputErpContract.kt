/*
 * Declares the two sides of the ERP patient info input screen. View lists what the screen must
 * show: patient matches, check errors, chronic disease results, case images, remarks and dates. It
 * also covers moving to queue or chat screens and starting face verification. Presenter lists the
 * actions the screen can request: submitting the form, checking, searching by name or phone,
 * uploading pictures, getting a verify token and fetching remarks or dates.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

interface PatientInfoInputErpContract {

    interface View : IView {
        fun setPatientInfo(patientInfo: MutableList<PatientInfo>)
        /**
         * Gets the errors to show together with a finish callback that the implementer decides
         * when to run.
         */
        fun showInquiryCheckError(
            errors: List<InquiryCheckError>,
            finish: () -> Unit
        )

        fun gotoQueueActivity()
        fun gotoTextChatActivity()
        fun gotoSmartQueueActivity()
        /**
         * success is nullable, and msg and data default to null, so a caller may pass only the
         * flag.
         */
        fun chronicDiseaseResult(
            success: Boolean?,
            msg: String? = null,
            data: ChronicDiseaseInquiry? = null
        )
        fun setCaseImage(uploadPatientRecord: UploadPatientRecord, type:Int)
        fun startFaceVerify(params: Map<String, Any>)
        fun startFaceVerifyProcess()
        fun startFaceRecognize(verifyToken:String)
        fun setRemark(remark: String)
        fun initDate(lastInquiry: Long?)
    }

    interface Presenter {
        /**
         * Takes the whole form as separate arguments. Age is split into ageYear and ageMonth, and
         * each Int flag such as isAllergy sits next to its text, such as allergy.
         */
        fun submit(
            phone: String,
            name: String,
            gender: Int,
            ageYear: Int,
            ageMonth: Int,
            weight: String,
            residentId: String,
            familyCovid: Int,

            isAllergy: Int,
            allergy: String,
            isLiver: Int,
            liver: String,
            isRenal: Int,
            renal: String,
            pregnancy: Int,
            selectDiagnosis: ArrayList<MedicineDiagnosis>,
            isFirstInquiry: Boolean,
            guardianName: String,
            guardianID: String,
            recordId: Int,
            recordImg: String,
            remark: String,
            chronicDiseaseDiagnosis: String,
            chronicDiseaseImgList: List<String>
        )

        fun inquiryCheck()
        fun gotoInquiry()
        fun resetInfo()
        fun getPatientInfoByNameOrPhone(nameOrPhone: String)
        fun uploadPic(file: MultipartBody.Part, type: Int)
        fun getVerifyToken()
        fun submitIdCardInfo(params: Map<String, Any>)
        fun getRemark()
        fun requestDate()
    }
}
