package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.InquiryInformedConsentDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(), PatientInfoInputErpContract.View {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            // SINGLE_TOP reuses the instance already on top instead of stacking a second form.
            // Field state such as the consent flag is then kept.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private var mForeignNameHintShown = false
    private var mAgreeCheck = false
    private var mGender = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mDate: Long? = null
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()
    private var mDiagnosis = ArrayList<MedicineDiagnosis>()

    private var abnormalLiverFunction = InquiryRepository.getLiverFlag()
    private var abnormalKidneyFunction = InquiryRepository.getRenalFlag()
    private var pregnancyBreastfeeding = InquiryRepository.getPregnantFlag()
    private var liverInfo = InquiryRepository.getLiverHistory()
    private var kidneyInfo = InquiryRepository.getRenalHistory()
    private val mChronicDiseaseImgList: MutableList<String> = ArrayList()

    // Validates the inquiry form and hands it to the presenter once the ERP check passes.
    private fun submit() {
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        val phone = findViewById<EditText>(R.id.v_phone).text.toString()
        val residentId = findViewById<EditText>(R.id.v_resident_id).text.toString()
        val allergyDetail = findViewById<REditText>(R.id.v_allergy_detail).text.toString()
        val patientIdType = InquiryParamsHelper.IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_id_type).text.toString())
        val guardianIdType = InquiryParamsHelper.IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_guardian_id_type).text.toString())
        val weight = findViewById<EditText>(R.id.v_weight).text.toString()
        // These assign the fields rather than locals. Each submit therefore stores the latest
        // typed text, even when validation later stops.
        liverInfo = findViewById<REditText>(R.id.v_liver_function_detail).text.toString()
        kidneyInfo = findViewById<REditText>(R.id.v_renal_function_detail).text.toString()

        // Each check below stops at the first failure, usually focusing the offending field, so
        // their order sets which error the user sees first.
        if (name.isEmpty()) {
            showToast(R.string.patient_info_name_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_name))
            return
        }
        if (!FormatUtil.isName(name)) {
            if (FormatUtil.isForeignName(name)) {
                if (!mForeignNameHintShown) {
                    // The user confirms a foreign name once. Setting the flag and calling submit()
                    // again repeats every check, but later passes skip this dialog for the life of
                    // the activity. Cancelling shows the name error and clears the field instead.
                    simpleDialog("问诊信息确认", "请确认是否外国人问诊？", "确定", {
                        mForeignNameHintShown = true
                        submit()
                    }, "取消", {
                        XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_name)) }.build()).show()
                    })
                    return
                }
            } else {
                XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_name)) }.build()).show()
                return
            }
        }
        // Department 16 is exempt from the real-name phone and ID requirements. It must instead
        // pass the chronic-disease checks further down.
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != 16 && phone.isEmpty()) {
            showToast(R.string.patient_info_phone_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_phone))
            return
        }
        if (phone.isNotEmpty() && !FormatUtil.isMobile(phone)) {
            showToast(R.string.patient_info_phone_error)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_phone))
            return
        }
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != 16 && residentId.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
            return
        }
        // Face comparison forces an ID even for department 16 or when real-name is off. A missing
        // pharmacy counts as flag 0.
        if ((CacheUtil.getPharmacy()?.facialComparisonFlag ?: 0) == 1 && residentId.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
            return
        }
        if (residentId.isNotEmpty()) {
            if (!ResidentIdUtil.verifyByType(residentId, patientIdType)) {
                showToast(R.string.patient_info_resident_id_error)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
                return
            }
            if (patientIdType == InquiryParamsHelper.IDCardEnum.ID_CARD.type) {
                val info = ResidentIdUtil.calcAge(residentId, mDate)
                // The ID-card age must match the chosen years exactly. Months are compared only
                // when the ID-card age is 0 years, so 0y5m passes only if calcAge also gives 0
                // years and 5 months.
                if (info.first != mAge || (info.first == 0 && info.second != mMonth)) {
                    showToast("年龄与身份证年龄不一致")
                    return
                }
                val gender = ResidentIdUtil.calcGender(residentId)
                // A gender of 1 must pair with a calcGender result of 1, and 2 with 0. No other
                // combination passes.
                if ((mGender == 1 && gender != 1) || (mGender == 2 && gender != 0)) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
            if (patientIdType == InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.type) {
                val gender = ResidentIdUtil.calcGenderTW(residentId)
                if ((mGender == 1 && gender != 1) || (mGender == 2 && gender != 0)) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
        }
        // Either part may be zero, but not both. For example, 0 years 3 months is valid.
        if (mAge <= 0 && mMonth <= 0) {
            showToast(R.string.patient_info_age_unselect)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        // Months only range-check when years is 0. With a non-zero age, months are not bounded
        // here.
        if (mAge == 0 && mMonth > 11) {
            showToast(R.string.patient_info_age_month_error)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        // Only whole years are compared with the pharmacy range, which defaults to 0..120. With
        // minAge 1, an infant of 0 years 6 months is rejected.
        val min = CacheUtil.getPharmacy()?.minAge ?: 0
        val max = CacheUtil.getPharmacy()?.maxAge ?: 120
        if (!(mAge in min..max)) {
            showToast(getString(R.string.patient_info_age_error_template, min, max))
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        if (mGender != 1 && mGender != 2) {
            showToast(R.string.patient_info_gender_empty)
            return
        }
        if (mGender == 1 && InquiryRepository.getDepartmentId() == 5) {
            showToast(R.string.patient_info_gender_submit_error)
            return
        }
        var guardianName = ""
        var guardianIdCard = ""
        // Guardian data is read and validated only while the section is shown. Otherwise empty
        // strings are submitted.
        if (findViewById<LinearLayout>(R.id.v_guardian_info).visibility == View.VISIBLE) {
            guardianName = findViewById<EditText>(R.id.v_guardian_name).text.toString()
            guardianIdCard = findViewById<EditText>(R.id.v_guardian_id).text.toString()
            if (guardianName.isEmpty()) {
                showToast(R.string.patient_info_guardian_name_empty)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_name))
                return
            }
            if (!FormatUtil.isName(guardianName)) {
                XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_guardian_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_guardian_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_name)) }.build()).show()
                return
            }
            if (guardianIdCard.isEmpty()) {
                showToast(R.string.patient_info_guardian_id_empty)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_id))
                return
            }
            if (!ResidentIdUtil.verifyByType(guardianIdCard, guardianIdType)) {
                showToast(R.string.patient_info_guardian_id_error)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_id))
                return
            }
        }
        // A first-visit selection always blocks submission, whatever else is valid.
        if (findViewById<RadioButton>(R.id.v_method_first).isChecked) {
            showBasicPopup(this, title = "提示", message = "根据互联网医疗问诊要求，初诊用药人不允许问诊！", negativeText = "确认")
            return
        }

        // Allergy detail is required only when the allergy flag is 1. Liver and kidney details
        // below may stay empty, but emoji is rejected in all three.
        if (mAllergyFlag == 1) {
            if (allergyDetail.isEmpty()) {
                showToast(R.string.patient_info_allergy_empty)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))
                return
            }
            if (FormatUtil.containsEmoji(allergyDetail)) {
                showToast(R.string.patient_info_allergy_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))
                return
            }
        }
        if (abnormalLiverFunction == 1) {
            if (liverInfo.isNotEmpty() && FormatUtil.containsEmoji(liverInfo)) {
                showToast(R.string.patient_info_liver_function_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_liver_function_detail))
                return
            }
        }

        if (abnormalKidneyFunction == 1) {
            if (kidneyInfo.isNotEmpty() && FormatUtil.containsEmoji(kidneyInfo)) {
                showToast(R.string.patient_info_renal_function_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_renal_function_detail))
                return
            }
        }

        // Visibility decides whether the pregnancy/lactation answer is required, and 0 means no
        // choice was made.
        if (findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility == View.VISIBLE && pregnancyBreastfeeding == 0) {
            showToast(R.string.patient_info_pregnant_lactation_empty)
            return
        }

        // Unlike the foreign-name path, accepting consent only sets the flag and ticks the box. It
        // does not resubmit, so the user must tap submit again.
        if (!mAgreeCheck) {
            val dialog = InquiryInformedConsentDialog(mContext)
            dialog.setOnClickListener {
                mAgreeCheck = true
                findViewById<ImageView>(R.id.v_agree_check).setImageResource(R.drawable.mdt_ic_radio_check)
            }
            XPopup.Builder(mContext).asCustom(dialog).show()
            return
        }

        // Department 16 needs both a diagnosis text and at least one chronic-disease image.
        if (InquiryRepository.getDepartmentId() == 16) {
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).text.toString())) {
                showToast(R.string.patient_info_chronic_disease_diagnosis)
                showSoftInputGetFocus(findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease))
                return
            }

            if (mChronicDiseaseImgList.isEmpty()) {
                showToast(R.string.patient_info_chronic_disease_img)
                return
            }
        }

        // An empty filtered cart cannot be submitted.
        if (InquiryRepository.getMedicinesByFilterUnbound().isEmpty()) {
            showToast(R.string.medicine_cart_cant_skip_hint)
            return
        }
        // Departments that are not Chinese-medicine reject carts where two bound medicines share a
        // common name.
        if (!InquiryRepository.isChineseDepartment()) {
            if (hasRepeatCommonName(InquiryRepository.erpBindMedicineConsolidation())) {
                showToast(R.string.medicine_cart_cant_repeat_common_name)
                return
            }
        }

        // The presenter is called only through the checkErp callback, so a failed ERP check sends
        // nothing. The pregnancy value is sent only for gender 2. Everyone else gets 0.
        checkErp {
            mPresenter.submit(
                phone,
                name,
                mGender,
                mAge,
                mMonth,
                weight,
                residentId,
                0,
                mAllergyFlag,
                allergyDetail,
                abnormalLiverFunction,
                liverInfo,
                abnormalKidneyFunction,
                kidneyInfo,
                if (mGender == 2) pregnancyBreastfeeding else 0,
                mDiagnosis,
                findViewById<RadioButton>(R.id.v_method_first).isChecked,
                guardianName,
                guardianIdCard,
                mPatientRecordId,
                mPatientRecordImg,
                findViewById<AppCompatEditText>(R.id.v_remark).text.toString(),
                findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).text.toString(),
                mChronicDiseaseImgList,
            )
        }
    }
}
