package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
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
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.ExampleImgDialog
import com.syvolio.telemedicine.ui.dialog.PatientCaseTipDialog
import com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity
import com.syvolio.telemedicine.util.FormatUtil
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RRadioButton
import java.util.regex.Pattern

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View{

    private var mAllergyFlag = InquiryRepository.getAllergyFlag()  //是否有过敏史 1：有; 2:无;

    //肝功能 0：正常；1：异常
    private var abnormalLiverFunction = InquiryRepository.getLiverFlag()
    private var abnormalKidneyFunction = InquiryRepository.getRenalFlag()//肾功能 0：正常；1：异常
    private var pregnancyBreastfeeding = InquiryRepository.getPregnantFlag() //是否备孕/怀孕/哺乳期 0 否，1备孕，2怀孕，3哺乳期
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }



    private fun initMedicine() {
        findViewById<ConstraintLayout>(R.id.v_medicine_group).setOnClickListener {
            PreOpenOrderDrugsActivity.launch(this,"")
        }

        findViewById<View>(R.id.v_medicine_list_cover).setOnClickListener {
            PreOpenOrderDrugsActivity.launch(this,"")
        }

    }


    private fun initMedicalHistory() {
        //1.过敏史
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

        findViewById<REditText>(R.id.v_allergy_detail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideSoftInputClearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<REditText>(R.id.v_allergy_detail).filters = arrayOf(InputFilter.LengthFilter(100),
            InputFilter { p0, _, _, _, _, _ ->

                if (p0.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(p0.toString())) {
                    return@InputFilter p0.trim(*charArrayOf())
                }

                return@InputFilter null
            })

        //回显过敏史
        when (InquiryRepository.getAllergyFlag()) {
            //有过敏史
            1 -> {
                findViewById<RadioButton>(R.id.v_allergy_exist).isChecked = true
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
            }
            //无过敏史
            2 -> {
                findViewById<RadioButton>(R.id.v_allergy_not_exist).isChecked = true
            }
        }
        findViewById<REditText>(R.id.v_allergy_detail).setText(InquiryRepository.getAllergyHistory())

        //2.肝功能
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

        findViewById<REditText>(R.id.v_liver_function_detail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideSoftInputClearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<REditText>(R.id.v_liver_function_detail).filters = arrayOf(InputFilter.LengthFilter(100),
            InputFilter { p0, _, _, _, _, _ ->

                if (p0.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(p0.toString())) {
                    return@InputFilter p0.trim(*charArrayOf())
                }

                return@InputFilter null
            })

        //回显肝功能
        when (InquiryRepository.getLiverFlag()) {
            //正常
            0 -> {
                findViewById<RadioButton>(R.id.v_liver_function_not_exist).isChecked = true

            }
            //异常
            1 -> {
                findViewById<RadioButton>(R.id.v_liver_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_liver_function_detail).visibility = View.VISIBLE
            }
        }
        findViewById<REditText>(R.id.v_liver_function_detail).setText(InquiryRepository.getLiverHistory())

        //3.肾功能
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

        findViewById<REditText>(R.id.v_renal_function_detail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideSoftInputClearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<REditText>(R.id.v_renal_function_detail).filters = arrayOf(InputFilter.LengthFilter(100),
            InputFilter { p0, _, _, _, _, _ ->

                if (p0.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(p0.toString())) {
                    return@InputFilter p0.trim(*charArrayOf())
                }

                return@InputFilter null
            })

        //回显肾功能
        when (InquiryRepository.getRenalFlag()) {
            //正常
            0 -> {
                findViewById<RadioButton>(R.id.v_renal_function_not_exist).isChecked = true

            }
            //异常
            1 -> {
                findViewById<RadioButton>(R.id.v_renal_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_renal_function_detail).visibility = View.VISIBLE
            }
        }
        findViewById<REditText>(R.id.v_renal_function_detail).setText(InquiryRepository.getRenalHistory())

        //4.怀孕哺乳期
        findViewById<RadioGroup>(R.id.v_pregnant_lactation_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_pregnant_lactation_exist) {
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.VISIBLE
                pregnancyBreastfeeding = when (findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).checkedRadioButtonId) {
                    R.id.v_pregnant_prepare -> 1
                    R.id.v_pregnant -> 2
                    R.id.v_lactation -> 3
                    else -> 0
                }
            } else {
                pregnancyBreastfeeding = 0
                findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility = View.GONE
            }
        }
        findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.v_pregnant_prepare -> pregnancyBreastfeeding = 1
                R.id.v_pregnant -> pregnancyBreastfeeding = 2
                R.id.v_lactation -> pregnancyBreastfeeding = 3
            }
        }
        //回显备孕/怀孕/哺乳期
        when (InquiryRepository.getPregnantFlag()) {
            //否
            0 -> {
                findViewById<RadioButton>(R.id.v_pregnant_lactation_not_exist).isChecked = true

            }
            //备孕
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
        }
        hideSoftInputClearFocus()

    }

    private fun initChronicDisease() {
        var tipsContent: String
        if (InquiryRepository.getDepartmentId() == 16) {
            tipsContent = "*慢病信息（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"

        } else {
            tipsContent = "复诊凭证（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"
        }

        val ss = SpannableString(tipsContent)
        if (InquiryRepository.getDepartmentId() == 16) {
            ss.setSpan(
                ForegroundColorSpan(resColor(this, R.color.accent_red)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val pattern = Pattern.compile("")
        val matcher = pattern.matcher(ss)
        while (matcher.find()) {
            //匹配起始位置
            val start = matcher.start()
            //匹配结束位置
            val end = matcher.end()
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (InquiryRepository.getDepartmentId() == 16) {
                        XPopup.Builder(mContext)
                            .asCustom(
                                ExampleImgDialog(
                                    mContext,
                                    "支持上传慢病处方、慢病白卡",
                                    R.drawable.bg_example_chronic_disease
                                )
                            )
                            .show()
                    } else {
                        XPopup.Builder(mContext)
                            .asCustom(PatientCaseTipDialog(mContext))
                            .show()
                    }


                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("")
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        findViewById<ConstraintLayout>(R.id.cl_chronic_disease_select_img).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).text = (ss)
    }



}
