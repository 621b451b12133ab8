package com.syvolio.telemedicine.ui.inquiry.patient

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import java.util.regex.Pattern

class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {
        private var mDate: Long? = null


    /**
     * These start from the repository values and are overwritten only when a valid mainland ID is
     * parsed.
     */
    private var mAge = InquiryRepository.patientAge
    private var mMonth
            = InquiryRepository.patientMonth
    private var mIdCardTextWatcher: TextWatcher? = null


    private fun initIdCardType() {
        // All four document types are offered only when hkmtFlag is 1 and facialComparisonFlag is
        // not 1. Otherwise the mainland ID is the only choice.
        findViewById<FrameLayout>(R.id.v_id_type_layout).setOnClickListener { v ->
            val listIdCardType =
                if (CacheUtil.getPharmacy()?.hkmtFlag == 1 && CacheUtil.getPharmacy()?.facialComparisonFlag != 1) arrayListOf(
                    LinkageBean(
                        IDCardEnum.ID_CARD,
                        IDCardEnum.ID_CARD.typeName
                    ), LinkageBean(
                            IDCardEnum.HONG_KONG_ID_CARD, IDCardEnum.HONG_KONG_ID_CARD.typeName
                        ), LinkageBean(IDCardEnum.MACAU_ID_CARD, IDCardEnum.MACAU_ID_CARD.typeName), LinkageBean(
                            IDCardEnum.TAIWAN_ID_CARD, IDCardEnum.TAIWAN_ID_CARD.typeName
                        )
                )
            else arrayListOf(
                        LinkageBean(
                            IDCardEnum.ID_CARD, IDCardEnum.ID_CARD.typeName
                        )
                )
            (v.context).showOptionDialog(
                "证件类型",
                listIdCardType,
                listener = IdCardTypePickListener(this@PatientInfoInputActivity)
            )
        }
        // The stored type and number are restored only together, and only when a stored number
        // exists.
        if(!TextUtils.isEmpty(InquiryRepository.patientIdCard)){
            findViewById<TextView>(R.id.v_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.patientIdCardType)
            findViewById<EditText>(R.id.v_resident_id).setText(InquiryRepository.patientIdCard)
        }
    }

    internal fun updateIdCardHint() {
        findViewById<TextView>(R.id.v_resident_id_hint).text =
            when (findViewById<TextView>(R.id.v_id_type).text.toString()) {
                // The hint is chosen by the displayed type name, so it must match IDCardEnum
                // typeName exactly. The mainland hint also depends on needRealName.
                IDCardEnum.ID_CARD.typeName -> {
                    if (InquiryRepository.needRealName())
                        getString(R.string.patient_info_resident_id_hint)
                    else getString(R.string.patient_info_resident_id_empty)
                }
                IDCardEnum.HONG_KONG_ID_CARD.typeName -> {
                    getString(R.string.patient_info_resident_id_empty_hk)
                }
                IDCardEnum.MACAU_ID_CARD.typeName -> {
                    getString(R.string.patient_info_resident_id_empty_macau)
                }
                IDCardEnum.TAIWAN_ID_CARD.typeName -> {
                    getString(R.string.patient_info_resident_id_empty_taiwan)
                }
                else -> {
                    getString(R.string.patient_info_resident_id_empty)
                }
            }
    }

    //身份证输入
    internal fun initIdCardInput() {
        // The 18-character cap applies to every document type. Only the mainland ID type is
        // restricted: each inserted chunk must be digits with at most one trailing X. Other types
        // pass through unchanged.
        findViewById<EditText>(R.id.v_resident_id).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(18), InputFilter { source, start, end, dest, dstart, dend ->
                if (source == null || source.isEmpty()) {
                    ""
                } else {
                    IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_id_type).text.toString())
                    .let {
                        when (it) {
                            IDCardEnum.ID_CARD.type -> {
                                if (!Pattern.matches("[0-9xX]|[0-9]*[xX]?", source)) {
                                    ""
                                } else {
                                    // A lowercase x is stored as uppercase X, so later checks only
                                    // need to handle one form.
                                    source.replace(Regex("x"), "X")
                                }
                            }
                            else -> {
                                source
                            }
                        }

                    }
                }
            })
        findViewById<EditText>(R.id.v_resident_id).imeOptions = EditorInfo.IME_ACTION_DONE
        // This removes the watcher from any earlier call, so calling this method again does not
        // stack duplicate watchers on the field.
        findViewById<EditText>(R.id.v_resident_id).removeTextChangedListener(mIdCardTextWatcher)
        val idCardTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    findViewById<TextView>(R.id.v_resident_id_hint).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.v_resident_id_hint).visibility = View.GONE
                }
                // The clear icon is toggled only while the field has focus. The focus listener
                // hides it when focus leaves.
                if (findViewById<EditText>(R.id.v_resident_id).hasFocus()) {
                    if (s.toString().isBlank()) {
                        findViewById<ImageView>(R.id.v_resident_id_clear).visibility =
                            View.GONE
                    } else {
                        findViewById<ImageView>(R.id.v_resident_id_clear).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
        findViewById<EditText>(R.id.v_resident_id).addTextChangedListener(idCardTextWatcher)
        mIdCardTextWatcher = idCardTextWatcher
        findViewById<EditText>(R.id.v_resident_id).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (findViewById<EditText>(R.id.v_resident_id).text.toString().isNotEmpty()) {
                        findViewById<ImageView>(R.id.v_resident_id_clear).visibility =
                            View.VISIBLE
                    }
                } else {
                    findViewById<ImageView>(R.id.v_resident_id_clear).visibility =
                        View.GONE
                    // On losing focus, a mainland ID fills in age, gender and guardian visibility.
                    // A Taiwan ID fills in gender only. Other types derive nothing.
                    when (findViewById<TextView>(R.id.v_id_type).text.toString()) {
                        IDCardEnum.ID_CARD.typeName -> {
                            updateAgeGender()
                        }
                        IDCardEnum.TAIWAN_ID_CARD.typeName -> {
                            updateAgeGenderByTW()
                        }
                    }
                    if (findViewById<TextView>(R.id.v_id_type).text.toString() == IDCardEnum.HONG_KONG_ID_CARD.typeName ||
                        findViewById<TextView>(R.id.v_id_type).text.toString() == IDCardEnum.MACAU_ID_CARD.typeName) {
                        // Hong Kong and Macau numbers typed as 8 characters with no brackets of
                        // either width get their last character wrapped in brackets, so "A1234567"
                        // becomes "A123456(7)". Any other input only has full-width brackets
                        // swapped for ASCII ones.
                        if (findViewById<EditText>(R.id.v_resident_id).text.length == 8 &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("(") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains(")") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("（") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("）")) {
                            var stringBuffer = StringBuffer(findViewById<EditText>(R.id.v_resident_id).text)
                            // After the "(" is inserted the length grows by one, so the ")" goes
                            // at the new end, right after the last character.
                            stringBuffer.insert(stringBuffer.length - 1, "(")
                            stringBuffer.insert(stringBuffer.length, ")")
                            findViewById<EditText>(R.id.v_resident_id).setText(stringBuffer.toString())
                        } else {
                            findViewById<EditText>(R.id.v_resident_id).setText(findViewById<EditText>(R.id.v_resident_id).text.toString().replace("（","(").replace("）",")"))
                        }
                    }
                }
            }
        findViewById<ImageView>(R.id.v_resident_id_clear).setOnClickListener {
            // Clearing the text triggers the watcher, which shows the hint again and hides this
            // icon while the field has focus.
            findViewById<EditText>(R.id.v_resident_id).setText("")
        }
        // This derives age and gender from text already in the field when the screen opens. It
        // runs before residentId is written below, so that later setText does not trigger a
        // recalculation.
        if (findViewById<EditText>(R.id.v_resident_id).text.isNotEmpty()) {
            when (findViewById<TextView>(R.id.v_id_type).text.toString()) {
                IDCardEnum.ID_CARD.typeName -> {
                    updateAgeGender()
                }
                IDCardEnum.TAIWAN_ID_CARD.typeName -> {
                    updateAgeGenderByTW()
                }
            }
        }
        if (InquiryRepository.residentId.isNotEmpty()) {
            findViewById<EditText>(R.id.v_resident_id).setText(
                InquiryRepository.residentId
            )
        }
    }

    private fun updateAgeGender() {
        val residentId =
            findViewById<EditText>(R.id.v_resident_id).text
        // An ID that fails verification returns early and leaves age, gender and guardian
        // visibility as they were.
        if (!ResidentIdUtil.verify(residentId.toString())) {
            return
        }
        val strings = ResidentIdUtil.calcAge(residentId.toString(), mDate)
        mAge = strings.first
        mMonth = strings.second
        when {
            // An age of 0 shows months with the unit 月. A negative age writes nothing to the age
            // field.
            mAge == 0 -> {
                findViewById<EditText>(R.id.v_age).setText(mMonth.toString())
                findViewById<TextView>(R.id.v_age_unit).text = "月"
            }
            mAge > 0 -> {
                findViewById<EditText>(R.id.v_age).setText(mAge.toString())
                findViewById<TextView>(R.id.v_age_unit).text = "岁"
            }
        }
        // A result of 0 selects female and 1 selects male. Any other value leaves the gender
        // selection unchanged.
        when (ResidentIdUtil.calcGender(residentId.toString())) {
            0 -> {
                findViewById<RadioButton>(R.id.v_gender_female).isChecked = true
            }
            1 -> {
                findViewById<RadioButton>(R.id.v_gender_male).isChecked = true
            }
        }
        //按年龄决定是否显示监护人信息
        when {
            // A negative age hides the guardian section instead of asking needGuardianInfo.
            mAge < 0-> findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
            InquiryParamsHelper.needGuardianInfo(mAge) -> {
                findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                //科室 16 不显示病历选择
                if (InquiryRepository.departmentId == 16 ) {
                    findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                }
            }
            else -> {
                findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
            }

        }
    }

    private fun updateAgeGenderByTW() {
        val residentId =
            findViewById<EditText>(R.id.v_resident_id).text
        // Only the gender is derived from a valid Taiwan number. The age fields are left alone.
        if (!ResidentIdUtil.validateTWIDCardNumber(residentId.toString())) {
            return
        }
        when (ResidentIdUtil.calcGenderTW(residentId.toString())) {
            0 -> {
                findViewById<RadioButton>(R.id.v_gender_female).isChecked = true
            }
            1 -> {
                findViewById<RadioButton>(R.id.v_gender_male).isChecked = true
            }
        }
    }

    private fun initGuardianNameInput() {
        // Guardian names are capped at 25 characters. Each inserted chunk may contain only CJK
        // ideographs (unified, extension A and compatibility blocks) and the middle dot ·.
        // Otherwise the whole chunk is dropped.
        findViewById<EditText>(R.id.v_guardian_name).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(25), InputFilter { source, start, end, dest, dstart, dend ->
                if (source != null && source.isNotEmpty() && !Pattern.matches("^[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\u00b7]*$", source)) {
                    ""
                } else {
                    // Returning null keeps the inserted text as typed.
                    null
                }
            })
        findViewById<EditText>(R.id.v_guardian_name).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.v_guardian_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.v_guardian_name).hasFocus()) {
                    if (s.toString().isBlank()) {
                        findViewById<ImageView>(R.id.v_guardian_name_clear).visibility =
                            View.GONE
                    } else {
                        findViewById<ImageView>(R.id.v_guardian_name_clear).visibility =
                            View.VISIBLE
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.v_guardian_name_clear).setOnClickListener {
            findViewById<EditText>(R.id.v_guardian_name).setText("")
        }
        findViewById<EditText>(R.id.v_guardian_name).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onGuardianNameFocusChange(view, hasFocus) }
        // Text is restored only after the watcher is attached, so the clear icon state follows the
        // restored text.
        if (InquiryRepository.guardianName.isNotEmpty()) {
            findViewById<EditText>(R.id.v_guardian_name).setText(InquiryRepository.guardianName)
        }
    }

}
