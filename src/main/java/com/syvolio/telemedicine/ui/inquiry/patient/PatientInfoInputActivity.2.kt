package com.syvolio.telemedicine.ui.inquiry.patient

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.SelectAgeUnitDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_patient_info_input.*
import java.util.regex.Pattern

class PatientInfoInputActivity : BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var mPatientResultAdapter = PatientResultAdapter()

    private var mGender = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()

    private fun onNameSuggestionSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val patientInfo = adapter.getItem(i) as PatientInfo
        v_name.setText(patientInfo.name)
        v_phone.setText(patientInfo.phone)
        // Elvis binds tighter than ">", so this reads (age ?: 0) > 0. When the record has neither
        // years nor months, the age field and mAge/mMonth keep what was there before.
        if (patientInfo.age ?: 0 > 0 || patientInfo.ageMonth ?: 0 > 0) {
            mAge = patientInfo.age?:0
            mMonth = patientInfo.ageMonth?:0

            // Years win over months. With age 2 and ageMonth 5, "2 岁" is shown, but mMonth still
            // keeps 5.
            if ((patientInfo.age?:0) > 0) {
                v_age.setText(patientInfo.age.toString())
                v_age_unit.text = "岁"
            } else {
                v_age.setText(patientInfo.ageMonth.toString())
                v_age_unit.text = "月"
            }
            v_age.setTextColor(resColor(R.color.on_surface_weak))
            // Only the year value is checked, so an age given in months alone goes in as 0 or
            // null.
            if (InquiryParamsHelper.needGuardianInfo(patientInfo.age)) {
                v_guardian_info.visibility = View.VISIBLE
                if (InquiryRepository.getDepartmentId() == 16){// 科室 16 不需要填写病情描述
                    v_case_layout.visibility =
                        View.GONE
                } else{
                    v_case_layout.visibility =
                        View.VISIBLE
                }
            } else {
                v_guardian_info.visibility = View.GONE
            }
        }
        // Any other sex value leaves mGender and the radio buttons as they were. In department 5 a
        // male record is ignored, so the gender stays female.
        if (patientInfo.sex == "男") {
            // 科室 5 时性别固定为女
            if (InquiryRepository.getDepartmentId() != 5) {
                mGender = 1
                v_gender_male.isChecked = true
            }
        } else if (patientInfo.sex == "女") {
            mGender = 2
            v_gender_female.isChecked = true
        }

        // When there is no pharmacy, or the two flags don't match the pair 1 / not 1, only the
        // resident ID card is offered. An ID of another type is then cleared rather than shown
        // under the wrong label.
        if (!(CacheUtil.getPharmacy()?.hkmtFlag == 1 && CacheUtil.getPharmacy()?.facialComparisonFlag != 1)) {// 后台是否开启人脸验证通过取值不一样
            v_id_type.text = IDCardEnum.ID_CARD.typeName
            if (patientInfo.idCardType == IDCardEnum.ID_CARD.type){
                v_resident_id.setText(patientInfo.idCard)
            } else{
                v_resident_id.setText("")
            }

        } else{
            v_id_type.text = IDCardEnum.getIDCardName(patientInfo.idCardType)
            v_resident_id.setText(patientInfo.idCard)
        }

        updateIdCardHint()
        // Emptying the adapter hides the suggestion list once a name is picked.
        mPatientResultAdapter.setNewData(null)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun insertMiddleDot(view: View) {
        v_name.editableText.insert(v_name.selectionStart, "·")
    }

    private fun initPhoneInput() {
        v_phone.filters = arrayOf(InputFilter.LengthFilter(11))
        v_phone.imeOptions = EditorInfo.IME_ACTION_DONE
        v_phone.keyListener = DigitsKeyListener.getInstance("0123456789")
        v_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                v_phone_hint.visibility = if (s.toString().isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The clear button only changes here while the field has focus. Without focus, the
                // focus listener keeps it hidden.
                if (v_phone.hasFocus()) {
                    v_phone_clear.visibility = if (s.toString().isBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        })
        v_phone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (v_phone.text.toString().isNotEmpty()) {
                    v_phone_clear.visibility = View.VISIBLE
                }
            } else {
                v_phone_clear.visibility = View.GONE
            }
        }
        v_phone_clear.setOnClickListener {
            v_phone.setText("")
        }
        // This runs after the watcher is attached, so the hint also hides for a phone number
        // restored from the repository.
        if (InquiryRepository.getPatientPhone().isNotEmpty()) {
            v_phone.setText(InquiryRepository.getPatientPhone())
        }
    }

    private fun initGenderInput() {
        v_gender_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.v_gender_female -> {
                    mGender = 2
                    v_pregnant_lactation.visibility = View.VISIBLE
                }
                R.id.v_gender_male -> {
                    mGender = 1
                    v_pregnant_lactation.visibility = View.GONE
                }
                else -> {
                    mGender = 1
                    v_pregnant_lactation.visibility = View.GONE
                }
            }
        }
        // check() fires the listener above, which sets mGender and the pregnancy row. Values other
        // than 1 or 2 leave nothing checked.
        when (InquiryRepository.getPatientGender()) {
            1 -> {
                v_gender_group.check(R.id.v_gender_male)
            }
            2 -> {
                v_gender_group.check(R.id.v_gender_female)
            }
        }
        // This comes after the stored gender is applied, so it overrides a stored male. A tap on
        // male shows a toast and switches back to female.
        if (InquiryRepository.getDepartmentId() == 5) {
            // 科室 5 时性别固定为女，不允许选择男
            v_gender_group.check(R.id.v_gender_female)
            v_gender_male.setOnClickListener {
                showToast(R.string.patient_info_gender_error)
                v_gender_group.check(R.id.v_gender_female)
            }
        }
    }

    private fun initAgeInput() {
        if (InquiryRepository.getPatientAge()<=0 && InquiryRepository.getPatientMonth()<=0){
            v_age.setText("")
        }else{
            // The posted block runs after the filters below are set, so the restored age also
            // passes through them.
            v_age.post {
                if (InquiryRepository.getPatientAge() > 0) {
                    v_age.setText(InquiryRepository.getPatientAge().toString())
                    v_age_unit.text = "岁"
                } else if (InquiryRepository.getPatientMonth() > 0) {
                    v_age.setText(InquiryRepository.getPatientMonth().toString())
                    v_age_unit.text = "月"
                }
                if (InquiryParamsHelper.needGuardianInfo(InquiryRepository.getPatientAge())) {
                    v_guardian_info.visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == 16){// 科室 16 不需要填写病情描述
                        v_case_layout.visibility =
                            View.GONE
                    } else{
                        v_case_layout.visibility =
                            View.VISIBLE
                    }
                } else {
                    v_guardian_info.visibility = View.GONE
                }
                v_age.setTextColor(resColor(R.color.on_surface_weak))
                mAge = InquiryRepository.getPatientAge()
                mMonth = InquiryRepository.getPatientMonth()
            }
        }
        // At most 3 digits. On an empty field, the inserted text must not start with 0. Returning
        // "" drops the input, and null keeps it. Deletions have an empty source and always pass.
        v_age.filters = arrayOf(InputFilter.LengthFilter(3), InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = if (v_age.text.isBlank()) {
                "^[1-9][0-9]*\$"
            } else {
                "^[0-9]*\$"
            }
            if (!source.isNullOrEmpty() && !Pattern.matches(pattern, source)) {
                ""
            } else {
                null
            }
        })
        v_age.imeOptions = EditorInfo.IME_ACTION_DONE
        v_age.keyListener = DigitsKeyListener.getInstance("0123456789")
        // mAge and mMonth are only recomputed when focus leaves the field. Changing the unit in
        // the dialog does not update them by itself. Afterwards at least one of the two is 0, and
        // text that isn't a number gives 0.
        v_age.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (v_age_unit.text.equals("岁")) {
                    mAge = v_age.text.toString().toIntOrNull() ?: 0
                    mMonth = 0
                } else {
                    mAge = 0
                    mMonth = v_age.text.toString().toIntOrNull() ?: 0
                }
                // Months give mAge = 0 here, so the guardian check only sees the year value.
                if (InquiryParamsHelper.needGuardianInfo(mAge)) {
                    v_guardian_info.visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == 16){// 科室 16 不需要填写病情描述
                        v_case_layout.visibility =
                            View.GONE
                    } else{
                        v_case_layout.visibility =
                            View.VISIBLE
                    }
                } else {
                    v_guardian_info.visibility = View.GONE
                }
            }
        }
        v_age_unit.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    SelectAgeUnitDialog(this)
                        .setSelected(v_age_unit.text.toString())
                        .setSubmitListener { _, unit ->
                            // 选择年龄单位后更新显示
                            v_age_unit.text = unit.toString()
                        }
                )
                .show()
        }
    }

    private fun initWeightInput() {
        if (InquiryRepository.getPatientWeight().isNotEmpty()) {
            v_weight.setText(InquiryRepository.getPatientWeight())
        }
        // The same rules as the age field apply: up to 3 digits, whole numbers only, no leading
        // zero.
        v_weight.filters =
            arrayOf(InputFilter.LengthFilter(3), InputFilter { source, start, end, dest, dstart, dend ->
                val pattern = if (v_weight.text.isBlank()) {
                    "^[1-9][0-9]*\$"
                } else {
                    "^[0-9]*\$"
                }
                if (!source.isNullOrEmpty() && !Pattern.matches(pattern, source)) {
                    ""
                } else {
                    null
                }
            })
        v_weight.imeOptions = EditorInfo.IME_ACTION_DONE
        v_weight.keyListener = DigitsKeyListener.getInstance("0123456789")
    }

}
