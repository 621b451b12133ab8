package com.syvolio.telemedicine.ui.inquiry.patient

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import kotlinx.android.synthetic.main.activity_patient_info_input_erp.*
import java.util.regex.Pattern

/*
 * Sets up the weight, ID card type, ID card number and guardian name inputs: their filters,
 * listeners, prefilled values, and the age and gender updates driven by the ID card.
 *
 * Used here, declared elsewhere in the class:
 *   private fun filterGuardianName(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence?
 */
@Suppress("SpellCheckingInspection", "DuplicatedCode")
@SuppressLint("SetTextI18n")
class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View {

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            // SINGLE_TOP reuses the instance already at the top of the stack instead of stacking a
            // second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private var mIdCardTextWatcher: TextWatcher? = null

    private var mDate: Long? = null
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()

    private fun initWeightInput() {
        if (InquiryRepository.getPatientWeight().isNotEmpty()) {
            v_weight.setText(InquiryRepository.getPatientWeight())
        }
        // Three characters caps the weight at 999.
        v_weight.filters = arrayOf(InputFilter.LengthFilter(3), InputFilter { source, _, _, _, _, _ ->
            when {
                source != null && source.isNotEmpty() -> when {
                    // The first digit may not be 0 while the field is blank; after that any digit
                    // is allowed. For example, "0" typed into an empty field is dropped, while
                    // "60" and "105" are accepted. Returning "" rejects the input and null keeps
                    // it.
                    !Pattern.matches(if (v_weight.text.isNotBlank()) "^[0-9]*\$" else "^[1-9][0-9]*\$", source) -> ""
                    else -> null
                }
                else -> null
            }
        })

        v_weight.imeOptions = EditorInfo.IME_ACTION_DONE
        v_weight.keyListener = DigitsKeyListener.getInstance("0123456789")
    }

    private fun initIdCardType() {
        v_id_type_layout.setOnClickListener {

            val items: ArrayList<LinkageBean<InquiryParamsHelper.IDCardEnum>> = when {
                // The HK, Macau and Taiwan types are offered only when hkmtFlag is 1 and facial
                // comparison is not enabled.
                CacheUtil.getPharmacy()?.hkmtFlag == 1 && CacheUtil.getPharmacy()?.facialComparisonFlag != 1 -> arrayListOf(
                    LinkageBean(InquiryParamsHelper.IDCardEnum.ID_CARD, InquiryParamsHelper.IDCardEnum.ID_CARD.typeName),
                    LinkageBean(InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD, InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName),
                    LinkageBean(InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD, InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName),
                    LinkageBean(InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD, InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName)
                )
                else -> arrayListOf(
                    LinkageBean(InquiryParamsHelper.IDCardEnum.ID_CARD, InquiryParamsHelper.IDCardEnum.ID_CARD.typeName)
                )
            }
            val context: Context = it.context
            showOptionDialog(context,
                "证件类型",
                items) { v, _, _ ->
                    v.takeIf { !TextUtils.equals(v_id_type.text.toString(), v) && !TextUtils.isEmpty(v) }?.apply {
                        v_id_type.text = this
                        v_resident_id.setText("")
                        updateIdCardHint()
                    }
                }
        }

        if (!TextUtils.isEmpty(InquiryRepository.getPatientIdCard())) {
            // The stored type is restored only when a card number is also stored.
            v_id_type.text = InquiryParamsHelper.IDCardEnum.getIDCardName(InquiryRepository.getPatientIdCardType())
            v_resident_id.setText(InquiryRepository.getPatientIdCard())
        }
    }

    fun updateIdCardHint() {
        v_resident_id_hint.text = when (v_id_type.text.toString()) {
            InquiryParamsHelper.IDCardEnum.ID_CARD.typeName -> when {
                InquiryRepository.needRealName() -> getString(R.string.patient_info_resident_id_hint)
                else -> getString(R.string.patient_info_resident_id_empty)
            }
            InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_hk)
            InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_macau)
            InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_taiwan)
            else -> getString(R.string.patient_info_resident_id_empty)
        }
    }

    fun initIdCardInput() {
        v_resident_id.filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, _, _, _, _, _ ->
            when {
                source != null && source.isNotEmpty() -> when {
                    // Non-mainland card types pass through unfiltered apart from the 18-character
                    // limit. Their formats, such as brackets, are handled when focus leaves the
                    // field.
                    InquiryParamsHelper.IDCardEnum.getIDCardType(v_id_type.text.toString()) != InquiryParamsHelper.IDCardEnum.ID_CARD.type -> source
                    // Accepts a single digit or X, or a run of digits with at most one trailing X,
                    // so a paste must be all digits apart from an optional final X. A lowercase x
                    // is stored as X, so "...002x" becomes "...002X".
                    Pattern.matches("[0-9xX]|[0-9]*[xX]?", source) -> Regex("x").replace(source, "X")
                    else -> ""
                }
                else -> ""
            }
        })

        v_resident_id.imeOptions = EditorInfo.IME_ACTION_DONE

        // Removes the previous watcher so that calling this method again does not stack duplicate
        // watchers.
        v_resident_id.removeTextChangedListener(mIdCardTextWatcher)

        mIdCardTextWatcher = v_resident_id.doAfterTextChanged {
            if (it.toString().isBlank()) {
                v_resident_id_hint.visibility = View.VISIBLE
            } else {
                v_resident_id_hint.visibility = View.GONE
            }
            // The clear button is shown only while the field has focus.
            if (v_resident_id.hasFocus()) {
                if (it.toString().isBlank()) {
                    v_resident_id_clear.visibility = View.GONE
                } else {
                    v_resident_id_clear.visibility = View.VISIBLE
                }
            }
        }
        v_resident_id.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // On focus gain the clear button appears only if there is text; on focus loss it
                // is always hidden.
                if (v_resident_id.text.toString().isNotEmpty()) v_resident_id_clear.visibility = View.VISIBLE
            } else {
                v_resident_id_clear.visibility = View.GONE

                // Age and gender are derived only when focus leaves the field, not on every
                // keystroke.
                when (v_id_type.text.toString()) {
                    InquiryParamsHelper.IDCardEnum.ID_CARD.typeName -> updateAgeGender()
                    InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName -> updateAgeGenderByTW()
                    else -> {}
                }

                when (v_id_type.text.toString()) {
                    InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName,
                    InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName -> {
                        val idNo = v_resident_id.text.toString()
                        // An 8-character HK or Macau number with no brackets gets its last
                        // character wrapped, so "A1234567" becomes "A123456(7)". Otherwise
                        // full-width brackets are converted to ASCII ones. This setText passes
                        // through the filter unchanged because the type is not ID_CARD.
                        if (idNo.length == 8 && !idNo.contains("(") && !idNo.contains(")") && !idNo.contains("（") && !idNo.contains("）")) {
                            val sb = StringBuilder(idNo)
                            sb.insert(sb.length - 1, "(")
                            sb.insert(sb.length, ")")
                            v_resident_id.setText(sb.toString())
                        } else {
                            v_resident_id.setText(idNo.replace("（", "(").replace("）", ")"))
                        }
                    }
                    else -> {}
                }
            }
        }
        v_resident_id_clear.setOnClickListener { v_resident_id.setText("") }
        // Derives age and gender for text already in the field when the listeners are attached.
        if (v_resident_id.text.isNotEmpty()) {
            when (v_id_type.text.toString()) {
                InquiryParamsHelper.IDCardEnum.ID_CARD.typeName -> updateAgeGender()
                InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName -> updateAgeGenderByTW()
                else -> {}
            }
        }

        // Set after the watcher is attached, so the hint visibility follows the prefilled number.
        if (InquiryRepository.getResidentId().isNotEmpty()) {
            v_resident_id.setText(InquiryRepository.getResidentId())
        }
    }

    private fun updateAgeGender() {
        val idNo = v_resident_id.text.toString()

        // An invalid number leaves the current age, gender and guardian state unchanged.
        if (!ResidentIdUtil.verify(idNo)) {
            return
        }

        val ageMonth: Pair<Int, Int> = ResidentIdUtil.calcAge(idNo, mDate)
        mAge = ageMonth.first
        mMonth = ageMonth.second
        // Under one year, the age field shows months with unit 月. A negative age leaves the field
        // as it was.
        when {
            mAge == 0 -> {
                v_age.setText(mMonth.toString())
                v_age_unit.text = "月"
            }
            mAge > 0 -> {
                v_age.setText(mAge.toString())
                v_age_unit.text = "岁"
            }
        }

        when (ResidentIdUtil.calcGender(idNo)) {
            0 -> v_gender_female.isChecked = true
            1 -> v_gender_male.isChecked = true
            else -> {}
        }

        when {
            // A negative age always hides the guardian section.
            mAge < 0 -> v_guardian_info.visibility = View.GONE
            InquiryParamsHelper.needGuardianInfo(mAge) -> {
                v_guardian_info.visibility = View.VISIBLE
                when {
                    // Department 16 shows the guardian section without the case layout.
                    InquiryRepository.getDepartmentId() == 16 -> {
                        v_case_layout.visibility = View.GONE
                    }
                    else -> {
                        v_case_layout.visibility = View.VISIBLE
                    }
                }
            }
            else -> v_guardian_info.visibility = View.GONE
        }
    }

    private fun updateAgeGenderByTW() {
        val idNo = v_resident_id.text.toString()

        // A Taiwan number yields only the gender, and age is left untouched.
        if (!ResidentIdUtil.validateTWIDCardNumber(idNo)) {
            return
        }

        when (ResidentIdUtil.calcGenderTW(idNo)) {
            0 -> v_gender_female.isChecked = true
            1 -> v_gender_male.isChecked = true
            else -> {}
        }
    }

    private fun initGuardianNameInput() {
        // The guardian name is limited to 25 characters, in addition to the character filter.
        v_guardian_name.filters = arrayOf(InputFilter.LengthFilter(25), InputFilter { source, start, end, dest, dstart, dend ->
            filterGuardianName(source, start, end, dest, dstart, dend)
        })

        v_guardian_name.imeOptions = EditorInfo.IME_ACTION_DONE
        v_guardian_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                when {
                    v_guardian_name.hasFocus() -> when {
                        editable.toString().isBlank() -> v_guardian_name_clear.visibility = View.GONE
                        else -> v_guardian_name_clear.visibility = View.VISIBLE
                    }
                }
            }
        })

        v_guardian_name_clear.setOnClickListener { v_guardian_name.setText("") }
        v_guardian_name.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> when {
                    v_guardian_name.text.isNotEmpty() -> v_guardian_name_clear.visibility = View.VISIBLE
                    else -> {
                    }
                }
                else -> {
                    v_guardian_name_clear.visibility = View.GONE
                    // The trimmed name is checked when focus leaves the field.
                    v_guardian_name.text.toString().trim().let { isChinese(it, v_guardian_name) }
                }
            }
        }

        if (InquiryRepository.getGuardianName().isNotEmpty()) {
            v_guardian_name.setText(InquiryRepository.getGuardianName())
        }
    }

}
