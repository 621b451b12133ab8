package com.syvolio.telemedicine.ui.inquiry.patient

import android.text.TextUtils
import android.view.View
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.InquiryInformedConsentDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_patient_info_input.*

class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var mDate: Long? = null
    private var mGender = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()

    private var mDiagnosis = arrayListOf<MedicineDiagnosis>()

    private var abnormalLiverFunction = InquiryRepository.getLiverFlag()
    private var abnormalKidneyFunction = InquiryRepository.getRenalFlag()
    private var pregnancyBreastfeeding = InquiryRepository.getPregnantFlag()

    private var liverInfo = InquiryRepository.getLiverHistory()
    private var kidneyInfo = InquiryRepository.getRenalHistory()

    private var mAgreeCheck = false

    private var mForeignNameHintShown = false

    private val mChronicDiseaseImgList = mutableListOf<String>()


    // Validates the form entries in turn, then hands them to the presenter.
    private fun submit() {
        // Each check below returns on its first failure, so the user sees one message per tap, in
        // this order.
        val patientPhoneNumber = v_phone.text.toString()
        val patientName = v_name.text.toString()
        val patientResidentIdNumber = v_resident_id.text.toString()
        val allergyMedicine = v_allergy_detail.text.toString()
        val patientResidentIdType = IDCardEnum.getIDCardType(v_id_type.text.toString())
        val guardianResidentIdType = IDCardEnum.getIDCardType(v_guardian_id_type.text.toString())
        val patientWeight = v_weight.text.toString()
        // These fields are updated before any check runs, so they keep the typed text even when
        // submission stops.
        liverInfo = v_liver_function_detail.text.toString()
        kidneyInfo = v_renal_function_detail.text.toString()

        if (patientName.isEmpty()) {
            showToast(R.string.patient_info_name_empty)
            v_name.showSoftInputGetFocus()
            return
        }
        // A name that fails the regular name check but passes the foreign-name check is allowed
        // only after the user confirms once.
        if (!FormatUtil.isName(patientName)) {
            if (!FormatUtil.isForeignName(patientName)) {
                XPopup.Builder(this)
                    .asCustom(
                        MdtCenterDialog
                            .Builder(this)
                            .setMessage(R.string.patient_info_name_error)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                v_name.setText("")
                                v_name.showSoftInputGetFocus()
                            }
                            .build())
                    .show()
                return
            } else {
                // Confirming sets the flag and calls submit() again, so every check re-runs from
                // the top and this prompt is skipped. The flag lasts for the life of the activity.
                // Cancelling clears the name instead.
                if (!mForeignNameHintShown) {
                    simpleDialog("问诊信息确认", "请确认是否外国人问诊？", "确定", {
                        mForeignNameHintShown = true
                        submit()
                    }, "取消") {
                        XPopup.Builder(this)
                            .asCustom(
                                MdtCenterDialog
                                    .Builder(this)
                                    .setMessage(R.string.patient_info_name_error)
                                    .setPositiveButton(R.string.dialog_btn_positive) {
                                        v_name.setText("")
                                        v_name.showSoftInputGetFocus()
                                    }
                                    .build())
                            .show()
                    }
                    return
                }
            }
        }

        // Under real-name mode the phone is required, except in department 16, which later
        // requires a chronic-disease diagnosis and images instead.
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != 16) {
            if (patientPhoneNumber.isEmpty()) {
                showToast(R.string.patient_info_phone_empty)
                v_phone.showSoftInputGetFocus()
                return
            }
        }
        // An optional phone number is still format-checked when one is entered.
        if (patientPhoneNumber.isNotEmpty()) {
            if (!FormatUtil.isMobile(patientPhoneNumber)) {
                showToast(R.string.patient_info_phone_error)
                v_phone.showSoftInputGetFocus()
                return
            }
        }

        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != 16) {
            if (patientResidentIdNumber.isEmpty()) {
                showToast(R.string.patient_info_resident_id_empty)
                v_resident_id.showSoftInputGetFocus()
                return
            }
        }
        //商户是否需要身份证信息，如果需要并且用户没有填写，则不允许问诊
        if (CacheUtil.getPharmacy()?.facialComparisonFlag == 1 && patientResidentIdNumber.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            v_resident_id.showSoftInputGetFocus()
            return
        }
        if (patientResidentIdNumber.isNotEmpty()) {
            if (!ResidentIdUtil.verifyByType(
                    patientResidentIdNumber,
                    patientResidentIdType
                )
            ) {
                showToast(R.string.patient_info_resident_id_error)
                v_resident_id.showSoftInputGetFocus()
                return
            }
            // Only mainland ID cards carry a birth date, so age is checked against the number only
            // for that type. Months are compared only when the years are 0, so an infant of 0
            // years 5 months must match exactly, while 30 years matches at any month.
            if (patientResidentIdType == IDCardEnum.ID_CARD.type) {
                val residentAge = ResidentIdUtil.calcAge(patientResidentIdNumber, mDate)
                if (residentAge.first != mAge || (residentAge.first == 0 && residentAge.second != mMonth)) {
                    showToast("年龄与身份证年龄不一致")
                    return
                }
                val residentGender = ResidentIdUtil.calcGender(patientResidentIdNumber)
                // The selected gender 1 must match an ID gender of 1, and gender 2 must match an
                // ID gender of 0. Any other selection skips this check and is rejected further
                // down.
                if ((mGender == 1 && residentGender != 1) ||
                    (mGender == 2 && residentGender != 0)
                ) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
            // Taiwan IDs are checked for gender only, not for age.
            if (patientResidentIdType == IDCardEnum.TAIWAN_ID_CARD.type) {
                val residentGender = ResidentIdUtil.calcGenderTW(patientResidentIdNumber)
                if ((mGender == 1 && residentGender != 1) ||
                    (mGender == 2 && residentGender != 0)
                ) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
        }

        // At least one of years or months must be positive.
        if (mAge <= 0 && mMonth <= 0) {
            showToast(R.string.patient_info_age_unselect)
            v_age.showSoftInputGetFocus()
            return
        }
        // Months over 11 are accepted only alongside a positive year count.
        if (mAge == 0 && mMonth > 11) {
            showToast(R.string.patient_info_age_month_error)
            v_age.showSoftInputGetFocus()
            return
        }
        // Without pharmacy limits the allowed range is 0 to 120 inclusive. Only whole years are
        // compared, so an age of 0 years and some months passes when the minimum is 0.
        val minAge = CacheUtil.getPharmacy()?.minAge ?: 0
        val maxAge = CacheUtil.getPharmacy()?.maxAge ?: 120
        if (!(minAge <= mAge && mAge <= maxAge)) {
            showToast(getString(R.string.patient_info_age_error_template, minAge, maxAge))
            v_age.showSoftInputGetFocus()
            return
        }

        if (mGender != 1 && mGender != 2) {
            showToast(R.string.patient_info_gender_empty)
            return
        }
        // Department 5 does not accept gender 1.
        if (mGender == 1 && InquiryRepository.getDepartmentId() == 5) {
            showToast(R.string.patient_info_gender_submit_error)
            return
        }

        var guardianName = ""
        var guardianResidentIdNumber = ""
        // Guardian fields are validated and sent only while their section is shown. Otherwise
        // empty strings are sent.
        val needGuardian = v_guardian_info.visibility == View.VISIBLE
        if (needGuardian) {
            guardianName = v_guardian_name.text.toString()
            guardianResidentIdNumber = v_guardian_id.text.toString()
            if (guardianName.isEmpty()) {
                showToast(R.string.patient_info_guardian_name_empty)
                v_guardian_name.showSoftInputGetFocus()
                return
            }

            if (!FormatUtil.isName(guardianName)) {
                XPopup.Builder(this)
                    .asCustom(
                        MdtCenterDialog
                            .Builder(this)
                            .setMessage(R.string.patient_info_guardian_name_error)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                v_guardian_name.setText("")
                                v_guardian_name.showSoftInputGetFocus()
                            }
                            .build())
                    .show()
                return
            }

            if (guardianResidentIdNumber.isEmpty()) {
                showToast(R.string.patient_info_guardian_id_empty)
                v_guardian_id.showSoftInputGetFocus()
                return
            }

            if (!ResidentIdUtil.verifyByType(guardianResidentIdNumber, guardianResidentIdType)) {
                showToast(R.string.patient_info_guardian_id_error)
                v_guardian_id.showSoftInputGetFocus()
                return
            }
        }

        // Any submission with this option checked stops here, so it is always false when passed to
        // the presenter below.
        if (v_method_first.isChecked) {
            showBasicPopup(this, title = "提示", msg = "根据互联网医疗问诊要求，初诊用药人不允许问诊！", okText = "确认")
            return
        }

        // Allergy details are required only when the allergy flag is 1. Liver and kidney details
        // may be left empty, and only emoji are rejected.
        if (mAllergyFlag == 1) {
            if (allergyMedicine.isEmpty()) {
                showToast(R.string.patient_info_allergy_empty)
                v_allergy_detail.showSoftInputGetFocus()
                return
            }

            if (FormatUtil.containsEmoji(allergyMedicine)) {
                showToast(R.string.patient_info_allergy_error)
                v_allergy_detail.showSoftInputGetFocus()
                return
            }
        }

        if (abnormalLiverFunction == 1) {
            if (liverInfo.isNotEmpty() && FormatUtil.containsEmoji(liverInfo)) {
                showToast(R.string.patient_info_liver_function_error)
                v_liver_function_detail.showSoftInputGetFocus()
                return
            }

        }

        if (abnormalKidneyFunction == 1) {
            if (kidneyInfo.isNotEmpty() && FormatUtil.containsEmoji(kidneyInfo)) {
                showToast(R.string.patient_info_renal_function_error)
                v_renal_function_detail.showSoftInputGetFocus()
                return
            }
        }

        // A pregnancy status of 0 counts as unselected. This is enforced only while the group is
        // visible.
        if (v_pregnant_lactation_status_group.visibility == View.VISIBLE && pregnancyBreastfeeding == 0) {
            showToast(R.string.patient_info_pregnant_lactation_empty)
            return
        }
        // Agreeing in this dialog only sets the flag and the check icon. The user must tap submit
        // again to continue.
        if (!mAgreeCheck) {
            val dialog = InquiryInformedConsentDialog(mContext)
            dialog.setOnClickListener {
                mAgreeCheck = true
                v_agree_check.setImageResource(R.drawable.mdt_ic_radio_check)
            }
            XPopup.Builder(mContext)
                .asCustom(dialog)
                .show()
            return
        }
        if (InquiryRepository.getDepartmentId()==16){
            if(TextUtils.isEmpty(et_diagnosis_by_chronic_disease.text.toString())){
                showToast(R.string.patient_info_chronic_disease_diagnosis)
                et_diagnosis_by_chronic_disease.showSoftInputGetFocus()
                return
            }
            if(mChronicDiseaseImgList.isEmpty()){
                showToast(R.string.patient_info_chronic_disease_img)
                return
            }
        }
        if (InquiryRepository.getMedicines().isEmpty()) {
            showToast(R.string.medicine_cart_cant_skip_hint)
            return
        }
        // Repeated common names are rejected except in the Chinese department.
        if(!InquiryRepository.isChineseDepartment() && hasRepeatCommonName(InquiryRepository.getMedicines())){
            showToast(R.string.medicine_cart_cant_repeat_common_name)
            return
        }
        // The pregnancy status is sent as 0 unless the gender is 2.
        mPresenter.submit(
            patientPhoneNumber,
            patientName,
            mGender,
            mAge,
            mMonth,
            patientWeight,
            patientResidentIdNumber,
            0,
            mAllergyFlag,
            allergyMedicine,
            abnormalLiverFunction,
            liverInfo,
            abnormalKidneyFunction,
            kidneyInfo,
            if (mGender == 2) pregnancyBreastfeeding else 0,
            mDiagnosis,
            v_method_first.isChecked,
            guardianName,
            guardianResidentIdNumber,
            mPatientRecordId,
            mPatientRecordImg,
            v_remark.text.toString(),
            et_diagnosis_by_chronic_disease.text.toString(),
            mChronicDiseaseImgList
        )

    }

}
