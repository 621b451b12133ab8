package com.syvolio.telemedicine.ui.inquiry.patient

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.ExampleImgDialog
import com.syvolio.telemedicine.ui.dialog.PatientCaseTipDialog
import com.syvolio.telemedicine.ui.inquiry.medicine.MedicineSearchActivity
import com.syvolio.telemedicine.util.FormatUtil
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RRadioButton
import java.util.regex.Matcher
import java.util.regex.Pattern

class PatientInfoInputActivity : BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var mDisplayMedicineAdapter: DisplayMedicineAdapter = DisplayMedicineAdapter()

    private var mAllergyFlag = InquiryRepository.allergyFlag
    private var abnormalLiverFunction = InquiryRepository.liverFlag
    private var abnormalKidneyFunction = InquiryRepository.renalFlag
    private var pregnancyBreastfeeding = InquiryRepository.pregnantFlag

    private fun initMedicine() {
        findViewById<RecyclerView>(R.id.v_medicine_list).layoutManager = FlexboxLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.v_medicine_list).adapter = mDisplayMedicineAdapter

        findViewById<ConstraintLayout>(R.id.v_medicine_group).setOnClickListener {
            MedicineSearchActivity.launch(this@PatientInfoInputActivity)
        }
        findViewById<View>(R.id.v_medicine_list_cover).setOnClickListener {
            MedicineSearchActivity.launch(this@PatientInfoInputActivity, false, 0, true)
        }
    }

    private fun initMedicalHistory() {
        //有无过敏史：1 是 2 否
        findViewById<RadioGroup>(R.id.v_allergy_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_allergy_exist) {
                mAllergyFlag = 1
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))
            } else {
                mAllergyFlag = 2
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.GONE
            }
        }
        //过敏史填写
        findViewById<REditText>(R.id.v_allergy_detail).run {
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    hideSoftInputClearFocus()
                    true
                } else {
                    false
                }
            }
            filters = arrayOf(InputFilter.LengthFilter(100), InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNullOrEmpty()) null else {
                    return@InputFilter if (FormatUtil.containsEmoji(source.toString())) {
                        null
                    } else source.trim(*charArrayOf())
                }
            })
        }
        when (InquiryRepository.allergyFlag) {
            1 -> {
                findViewById<RadioButton>(R.id.v_allergy_exist).isChecked = true
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
            }
            2 -> findViewById<RadioButton>(R.id.v_allergy_not_exist).isChecked = true
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_allergy_detail).setText(InquiryRepository.allergyHistory)

        //是否有肝功能不全：1 是 0 否
        findViewById<RadioGroup>(R.id.v_liver_function_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_liver_function_exist) {
                abnormalLiverFunction = 1
                findViewById<REditText>(R.id.v_liver_function_detail).visibility = View.VISIBLE
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_liver_function_detail))
            } else {
                abnormalLiverFunction = 0
                findViewById<REditText>(R.id.v_liver_function_detail).visibility = View.GONE
            }
        }
        //是否有肝功能不全填写
        findViewById<REditText>(R.id.v_liver_function_detail).run {
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    hideSoftInputClearFocus()
                    true
                } else {
                    false
                }
            }
            filters = arrayOf(InputFilter.LengthFilter(100), InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNullOrEmpty()) null else {
                    return@InputFilter if (FormatUtil.containsEmoji(source.toString())) {
                        null
                    } else source.trim(*charArrayOf())
                }
            })
        }
        when (InquiryRepository.liverFlag) {
            0 -> findViewById<RadioButton>(R.id.v_liver_function_not_exist).isChecked = true
            1 -> {
                findViewById<RadioButton>(R.id.v_liver_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_liver_function_detail).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_liver_function_detail).setText(InquiryRepository.liverHistory)

        //是否有肾功能不全：1 是 0 否
        findViewById<RadioGroup>(R.id.v_renal_function_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_renal_function_exist) {
                abnormalKidneyFunction = 1
                findViewById<REditText>(R.id.v_renal_function_detail).visibility = View.VISIBLE
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_renal_function_detail))
            } else {
                abnormalKidneyFunction = 0
                findViewById<REditText>(R.id.v_renal_function_detail).visibility = View.GONE
            }
        }
        //是否有肾功能不全填写
        findViewById<REditText>(R.id.v_renal_function_detail).run {
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    hideSoftInputClearFocus()
                    true
                } else {
                    false
                }
            }
            filters = arrayOf(InputFilter.LengthFilter(100), InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNullOrEmpty()) null else {
                    return@InputFilter if (FormatUtil.containsEmoji(source.toString())) {
                        null
                    } else source.trim(*charArrayOf())
                }
            })
        }
        when (InquiryRepository.renalFlag) {
            0 -> findViewById<RadioButton>(R.id.v_renal_function_not_exist).isChecked = true
            1 -> {
                findViewById<RadioButton>(R.id.v_renal_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_renal_function_detail).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_renal_function_detail).setText(InquiryRepository.renalHistory)

        //是否妊娠/哺乳：1 备孕；2 怀孕；3 哺乳期
        findViewById<RadioGroup>(R.id.v_pregnant_lactation_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_pregnant_lactation_exist) {
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.VISIBLE

                val pregnantId = findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).checkedRadioButtonId
                pregnancyBreastfeeding = when (pregnantId) {
                    R.id.v_pregnant_prepare -> 1
                    R.id.v_pregnant -> 2
                    R.id.v_lactation -> 3
                    else -> 0
                }
            } else {
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.GONE
                pregnancyBreastfeeding = 0
            }
        }
        //是否妊娠/哺乳填写
        findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.v_pregnant_prepare -> {
                    pregnancyBreastfeeding = 1
                }
                R.id.v_pregnant -> {
                    pregnancyBreastfeeding = 2
                }
                R.id.v_lactation -> {
                    pregnancyBreastfeeding = 3
                }
                else -> {
                }
            }
        }
        when (InquiryRepository.pregnantFlag) {
            0 -> findViewById<RadioButton>(R.id.v_pregnant_lactation_not_exist).isChecked = true
            1 -> {
                findViewById<RadioButton>(R.id.v_pregnant_lactation_exist).isChecked = true
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.VISIBLE
                findViewById<RRadioButton>(R.id.v_pregnant_prepare).isChecked = true
            }
            2 -> {
                findViewById<RadioButton>(R.id.v_pregnant_lactation_exist).isChecked = true
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.VISIBLE
                findViewById<RRadioButton>(R.id.v_pregnant).isChecked = true
            }
            3 -> {
                findViewById<RadioButton>(R.id.v_pregnant_lactation_exist).isChecked = true
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.VISIBLE
                findViewById<RRadioButton>(R.id.v_lactation).isChecked = true
            }
            else -> {
            }
        }

        hideSoftInputClearFocus()
    }

    private fun initChronicDisease() {
        val chronicDisease = if (InquiryRepository.departmentId == 16) "*慢病信息（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）" else "复诊凭证（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"
        val chronicDiseaseClick = SpannableString(chronicDisease).run {
            if (InquiryRepository.departmentId == 16) {
                setSpan(ForegroundColorSpan(resColor(R.color.accent_red)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val pattern: Pattern = Pattern.compile("")
            val matcher: Matcher = pattern.matcher(this)
            while (matcher.find()) {
                val startPos = matcher.start()
                val endPos = matcher.end()
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (InquiryRepository.departmentId == 16) {
                            XPopup.Builder(mContext).asCustom(ExampleImgDialog(mContext, "支持上传慢病处方、慢病白卡", com.syvolio.telemedicine.R.drawable.bg_example_chronic_disease)).show()
                        } else {
                            XPopup.Builder(mContext).asCustom(PatientCaseTipDialog(mContext)).show()
                        }
                    }

                    //改变颜色：默认会是蓝色
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("")
                        ds.isUnderlineText = false
                    }
                }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this
        }

        findViewById<ConstraintLayout>(R.id.cl_chronic_disease_select_img).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).movementMethod = LinkMovementMethod.getInstance() //要显示就得设置movementMethod
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).text = chronicDiseaseClick
    }
}
