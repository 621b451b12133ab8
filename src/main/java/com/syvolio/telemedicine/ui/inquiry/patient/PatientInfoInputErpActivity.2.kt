package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.SelectAgeUnitDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(), PatientInfoInputErpContract.View {

    /**
     * 名字输入框输入法
     */
    private fun initNameInput() {
        findViewById<EditText>(R.id.v_name)
            .filters = arrayOf<InputFilter>(
            InputFilter { str, _, _, _, _, _ ->
                if (str != null && str.isNotEmpty() && !str.matches(Regex("^[A-Za-z. \\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\d\u00b7]*$"))) "" else null
            }
        )
        findViewById<EditText>(R.id.v_name)
            .imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.v_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.v_name_hint).visibility = if (s.toString().isBlank()) View.VISIBLE else View.GONE
                if (findViewById<EditText>(R.id.v_name).hasFocus()) {
                    // The clear icon is changed only while focused. The focus listener hides it on
                    // blur.
                    findViewById<ImageView>(R.id.v_name_clear).visibility = if (s.toString().isBlank()) View.GONE else View.VISIBLE
                }
            }
        })
        findViewById<EditText>(R.id.v_name).setOnFocusChangeListener { _, hasFocus ->
            findViewById<TextView>(R.id.v_btn_dot).visibility = if (hasFocus) View.VISIBLE else View.GONE
            if (hasFocus) {
                //获得焦点
                if (findViewById<EditText>(R.id.v_name).text.toString().isNotEmpty()) {
                    //显示
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.VISIBLE
                }
            } else {
                //失去焦点
                findViewById<ImageView>(R.id.v_name_clear).visibility = View.GONE
                // Trimming on blur fires afterTextChanged, but with focus gone the clear icon
                // stays hidden.
                findViewById<EditText>(R.id.v_name).setText(findViewById<EditText>(R.id.v_name).text.toString().trim())
            }
        }
        findViewById<ImageView>(R.id.v_name_clear).setOnClickListener {
            //清除
            findViewById<EditText>(R.id.v_name).setText("")
        }
        //选中历史患者后回填其信息
        mPatientResultAdapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as PatientInfo
            findViewById<EditText>(R.id.v_name).setText(info.name)
            findViewById<EditText>(R.id.v_phone).setText(info.phone)
            // A history record with no age leaves the current age field, mAge and mMonth
            // unchanged.
            if (info.age > 0 || info.ageMonth > 0) {
                mAge = info.age
                mMonth = info.ageMonth
                if (info.age > 0) {
                    findViewById<EditText>(R.id.v_age).setText(info.age.toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("岁")
                } else {
                    findViewById<EditText>(R.id.v_age).setText(info.ageMonth.toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("月")
                }
                findViewById<EditText>(R.id.v_age).setTextColor(resColor(R.color.on_surface_weak))
                if (InquiryParamsHelper.needGuardianInfo(info.age)) {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                    // Department 16 hides the case section even while guardian info is shown.
                    if (InquiryRepository.getDepartmentId() == 16) {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
                }
            }
            if (info.sex == "男") {
                // In department 5 a male record does not change the gender, so the female-only
                // rule still holds.
                if (InquiryRepository.getDepartmentId() != 5) {
                    mGender = 1
                    findViewById<RadioButton>(R.id.v_gender_male).isChecked = true
                }
            } else if (info.sex == "女") {
                mGender = 2
                findViewById<RadioButton>(R.id.v_gender_female).isChecked = true
            }
            // The record's own ID type is shown only when hkmtFlag is 1 and facialComparisonFlag
            // is not 1. Otherwise the type is fixed to ID card and any other kind of number is
            // cleared.
            if (CacheUtil.getPharmacy()?.hkmtFlag == 1 && CacheUtil.getPharmacy()?.facialComparisonFlag != 1) {
                findViewById<TextView>(R.id.v_id_type).setText(InquiryParamsHelper.IDCardEnum.getIDCardName(info.idCardType))
                findViewById<EditText>(R.id.v_resident_id).setText(info.idCard)
            } else {
                findViewById<TextView>(R.id.v_id_type).setText(InquiryParamsHelper.IDCardEnum.ID_CARD.typeName)
                if (info.idCardType == InquiryParamsHelper.IDCardEnum.ID_CARD.type) {
                    findViewById<EditText>(R.id.v_resident_id).setText(info.idCard)
                } else {
                    findViewById<EditText>(R.id.v_resident_id).setText("")
                }
            }
            updateIdCardHint()
            // Empties the suggestion list once a patient is picked.
            mPatientResultAdapter.setNewData(null)
        }

        //插入穹点
        findViewById<TextView>(R.id.v_btn_dot).setOnClickListener {
            // The inserted "·" passes the name filter because it is in the allowed set.
            findViewById<EditText>(R.id.v_name).editableText.insert(findViewById<EditText>(R.id.v_name).selectionStart, "·")
        }
    }

    /**
     * 电话输入框输入法
     */
    private fun initPhoneInput() {
        findViewById<EditText>(R.id.v_phone)
            .filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(11)
        )
        findViewById<EditText>(R.id.v_phone).imeOptions = EditorInfo.IME_ACTION_DONE
        // The digits-only listener together with the 11-character LengthFilter keeps the phone
        // number to at most 11 digits.
        findViewById<EditText>(R.id.v_phone).keyListener = DigitsKeyListener.getInstance("0123456789")
        findViewById<EditText>(R.id.v_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.v_phone_hint).visibility = if (s.toString().isBlank()) View.VISIBLE else View.GONE
                if (findViewById<EditText>(R.id.v_phone).hasFocus()) {
                    findViewById<ImageView>(R.id.v_phone_clear).visibility = if (s.toString().isBlank()) View.GONE else View.VISIBLE
                }
            }
        })
        findViewById<EditText>(R.id.v_phone).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //获得焦点
                if (findViewById<EditText>(R.id.v_phone).text.toString().isNotEmpty()) {
                    //显示
                    findViewById<ImageView>(R.id.v_phone_clear).visibility = View.VISIBLE
                }
            } else {
                //失去焦点
                findViewById<ImageView>(R.id.v_phone_clear).visibility = View.GONE
            }
        }
        findViewById<ImageView>(R.id.v_phone_clear).setOnClickListener {
            //清除
            findViewById<EditText>(R.id.v_phone).setText("")
        }
        // Pre-fills the phone number saved in InquiryRepository, if one exists.
        if (InquiryRepository.getPatientPhone().isNotEmpty()) {
            findViewById<EditText>(R.id.v_phone).setText(InquiryRepository.getPatientPhone())
        }
    }

    private var mGender: Int = InquiryRepository.getPatientGender()

    /**
     * 性别单选框监听器
     */
    private fun initGenderInput() {
        findViewById<RadioGroup>(R.id.v_gender_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.v_gender_male -> {
                    mGender = 1
                    findViewById<ConstraintLayout>(R.id.v_pregnant_lactation).visibility = View.GONE
                }
                R.id.v_gender_female -> {
                    mGender = 2
                    findViewById<ConstraintLayout>(R.id.v_pregnant_lactation).visibility = View.VISIBLE
                }
                else -> {
                    // A cleared selection (no checked id) counts as male.
                    mGender = 1
                    findViewById<ConstraintLayout>(R.id.v_pregnant_lactation).visibility = View.GONE
                }
            }
        }
        // The checked-change listener is registered first, so this initial check also sets mGender
        // and the pregnancy/lactation section. Stored values other than 1 or 2 leave the group
        // unchecked.
        when (InquiryRepository.getPatientGender()) {
            1 -> {
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_male)
            }
            2 -> {
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            }
        }
        //该科室只允许选择女性
        if (InquiryRepository.getDepartmentId() == 5) {
            findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            // Tapping male first fires the group listener with male, then this re-checks female.
            // mGender ends as 2 and the pregnancy section is shown again.
            findViewById<RadioButton>(R.id.v_gender_male).setOnClickListener {
                showToast(R.string.patient_info_gender_error)
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            }
        }
    }

    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mPatientResultAdapter = PatientResultAdapter()

    /**
     * 年龄输入框输入法
     */
    private fun initAgeInput() {
        // When both the stored age and month are zero, the field is cleared and mAge and mMonth
        // keep their initial values.
        if (InquiryRepository.getPatientAge() > 0 || InquiryRepository.getPatientMonth() > 0) {
            // Runs after initAgeInput returns, so the filters set below already apply to the
            // restored text.
            findViewById<EditText>(R.id.v_age).post {
                // Years take priority: with both stored, only the year count is shown, yet mMonth
                // still keeps the stored months.
                if (InquiryRepository.getPatientAge() > 0) {
                    findViewById<EditText>(R.id.v_age).setText(InquiryRepository.getPatientAge().toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("岁")
                } else if (InquiryRepository.getPatientMonth() > 0) {
                    findViewById<EditText>(R.id.v_age).setText(InquiryRepository.getPatientMonth().toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("月")
                }
                // Guardian info depends only on years, so a patient given only in months is
                // checked with an age of 0.
                if (InquiryParamsHelper.needGuardianInfo(InquiryRepository.getPatientAge())) {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == 16) {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
                }
                findViewById<EditText>(R.id.v_age).setTextColor(resColor(R.color.on_surface_weak))
                mAge = InquiryRepository.getPatientAge()
                mMonth = InquiryRepository.getPatientMonth()
            }
        } else {
            findViewById<EditText>(R.id.v_age).setText("")
        }
        // A field holding nothing accepts only a chunk starting 1-9, so "0" or "012" is dropped
        // there but "10" is typed freely. LengthFilter caps the value at 999.
        findViewById<EditText>(R.id.v_age).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3), InputFilter { str, _, _, _, _, _ ->
            //已有内容时允许输入0，否则首位不能为0
            val pattern = if (findViewById<EditText>(R.id.v_age).text.isNotBlank()) {
                "^[0-9]*$"
            } else {
                "^[1-9][0-9]*$"
            }
            if (str != null && str.isNotEmpty() && !str.matches(Regex(pattern))) "" else null
        })
        findViewById<EditText>(R.id.v_age).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.v_age).keyListener = DigitsKeyListener.getInstance("0123456789")
        findViewById<EditText>(R.id.v_age).setOnFocusChangeListener { _, hasFocus ->
            //失去焦点
            if (!hasFocus) {
                // Any unit other than "岁" is read as months. Text that is empty or not a number
                // counts as 0.
                if (findViewById<TextView>(R.id.v_age_unit).text.equals("岁")) {
                    mAge = findViewById<EditText>(R.id.v_age).text.toString().toIntOrNull() ?: 0
                    mMonth = 0
                } else {
                    mAge = 0
                    mMonth = findViewById<EditText>(R.id.v_age).text.toString().toIntOrNull() ?: 0
                }
                if (InquiryParamsHelper.needGuardianInfo(mAge)) {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == 16) {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
                }
            }
        }
        // Choosing a unit only relabels the field. mAge and mMonth are recomputed when the age
        // field next loses focus.
        findViewById<TextView>(R.id.v_age_unit).setOnClickListener {
            //点击弹出选择框
            XPopup.Builder(this)
                .asCustom(SelectAgeUnitDialog(this).setSelected(findViewById<TextView>(R.id.v_age_unit).text.toString())
                    .setSubmitListener { unit, _ ->
                        findViewById<TextView>(R.id.v_age_unit).text = unit.toString()
                    }).show()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PatientInfoInputErpActivity::class.java).apply {
                // If this screen is already at the top of the task, it is reused instead of
                // stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }
}
