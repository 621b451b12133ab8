/*
 * Defines the MVP contract for the patient info input screen. The Presenter takes user actions
 * such as patient lookup, image upload, face verification, inquiry checks and submission. Results
 * come back through the View callbacks: patient lists, case images, face verification steps, check
 * errors and navigation to the chat or queue screens.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

interface PatientInfoInputContract {

    interface Presenter {
        fun getPatientInfoByNameOrPhone(nameOrPhone: String)

        /**
         * The whole form is passed as separate arguments, and each Int flag such as allergy sits
         * next to a matching history string.
         */
        fun submit(
            mobilePhone: String, name: String,
            genderId: Int, age: Int, ageUnit: Int, weight: String, idCard: String,
            covid: Int, allergy: Int, allergyHistory: String,
            hepaticDysfunction: Int, hepaticDysfunctionHistory: String,
            renalFunction: Int, renalFunctionHistory: String,
            lactationPregnancy: Int, diagnosis: ArrayList<MedicineDiagnosis>,
            firstQuiry: Boolean, guardian: String, guardianIdCard: String, recordId: Int, recordImg: String, remark: String, chronicDiseaseDiagnosis: String,
            chronicDiseaseImgList: List<String>
        )

        /**
         * kind tells uploads apart, and setCaseImage takes a kind of the same type together with
         * the uploaded record.
         */
        fun uploadPic(img: MultipartBody.Part, kind: Int)

        fun submitIdCardInfo(reqParams: Map<String, Any>)

        fun getVerifyToken()

        fun inquiryCheck()

        fun gotoInquiry()

        fun getRemark()

        fun resetInfo()

        fun requestDate()
    }

    interface View : IView {
        fun setRemark(remark: String)
        fun gotoSmartQueueActivity()

        fun gotoTextChatActivity()

        fun gotoQueueActivity()
        fun setPatientInfo(info: MutableList<PatientInfo>)
        fun setCaseImage(record: UploadPatientRecord, kind: Int)
        fun startFaceRecognize(verifyToken: String)
        fun startFaceVerify(map: Map<String, Any>)
        /**
         * success is nullable and msg and data default to null, so a result can be reported with
         * the flag alone.
         */
        fun chronicDiseaseResult(
            success: Boolean?,
            msg: String? = null,
            data: ChronicDiseaseInquiry? = null
        )

        fun startFaceVerifyProcess()
        /**
         * next is the continuation to run if the user goes on past the listed errors, for example
         * a DefaultCheckErrorNext.
         */
        fun showInquiryCheckError(result: List<InquiryCheckError>, next: () -> Unit)

        /**
         * The date is nullable, so implementations have to handle a missing value.
         */
        fun initDate(date: Long?)

    }

}
