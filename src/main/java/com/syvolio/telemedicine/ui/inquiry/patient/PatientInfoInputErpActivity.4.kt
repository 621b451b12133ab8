package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.diagnose.DiagnoseSearchActivity
import com.syvolio.telemedicine.ui.dialog.PatientCaseTipDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import java.util.regex.Pattern

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View,PatientInfoInputErpPresenter>(),PatientInfoInputErpContract.View {
    private var mGuardianIdCardTextWatcher: TextWatcher? = null
    private var mDiagnosisAdapter = DiagnosisAdapter()
    /**
     * This is read once when the activity is created. Later repository changes are not seen here.
     */
    private var mPatientRecordImg = InquiryRepository.patientRecordImg
    private var mDiagnosis: ArrayList<MedicineDiagnosis> = arrayListOf()

    companion object {
        /**
         * 跳转 - 跳转
         */
        fun launch(context: Context) {
            with(Intent(context, PatientInfoInputErpActivity::class.java)) {
                // SINGLE_TOP reuses the activity if it is already on top instead of stacking a
                // second copy.
                this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(this)
            }
        }
    }

    /**
     * 特殊符号屏蔽
     */
    private fun guardianNameFilter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning "" drops the whole inserted chunk if any character is outside the CJK ranges,
        // digits or "·". Returning null keeps the input, including deletions.
        if (source?.isNotEmpty() == true && !Pattern.matches("^[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\d·]*$", source)) {
            return ""
        }
        return null
    }

    private fun clearGuardianName(view: View) {
        findViewById<EditText>(R.id.v_guardian_name).setText("")
    }

    private fun onGuardianNameFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (findViewById<EditText>(R.id.v_guardian_name).text.toString().isNotEmpty()) {
                findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.GONE
        }
    }

    private fun initGuardianIdCardType() {
        val v_guardian_id_type_layout = findViewById<FrameLayout>(R.id.v_guardian_id_type_layout)
        // For department 16 the ID type selector is hidden, so the guardian ID keeps whatever type
        // label it already has.
        if(InquiryRepository.departmentId == 16){
            v_guardian_id_type_layout.visibility = View.GONE
        }else{
            v_guardian_id_type_layout.visibility = View.VISIBLE
            v_guardian_id_type_layout.setOnClickListener {
                // Hong Kong, Macau and Taiwan types are offered only when the pharmacy's hkmtFlag
                // is 1.
                val list: ArrayList<LinkageBean<InquiryParamsHelper.IDCardEnum>> = if(CacheUtil.getPharmacy()?.hkmtFlag == 1){
                    arrayListOf(
                        LinkageBean(
                            InquiryParamsHelper.IDCardEnum.ID_CARD,
                            InquiryParamsHelper.IDCardEnum.ID_CARD.typeName
                        ),
                        LinkageBean(
                            InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD,
                            InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName
                        ),
                        LinkageBean(
                            InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD,
                            InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName
                        ),
                        LinkageBean(
                            InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD,
                            InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName
                        )
                    )
                }else{
                    arrayListOf(
                        LinkageBean(
                            InquiryParamsHelper.IDCardEnum.ID_CARD,
                            InquiryParamsHelper.IDCardEnum.ID_CARD.typeName
                        )
                    )
                }
                showOptionDialog(
                    it.context,
                    "证件类型",
                    list
                ) { option, _, _ ->
                    // 切换证件类型后清空证件号并更新输入提示
                    findViewById<TextView>(R.id.v_guardian_id_type).text = option?.name
                    // Changing the type clears the number, since text valid for one type may fail
                    // the other's rules.
                    findViewById<EditText>(R.id.v_guardian_id).setText("")
                    updateGuardianIdCardHint()
                }
            }
        }
        if (!TextUtils.isEmpty(InquiryRepository.guardianId)) {
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.guardianIdType)
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.guardianId)
        }
    }

    /**
     * 监护人证件号输入提示
     */
    internal fun updateGuardianIdCardHint() {
        val v_guardian_id = findViewById<EditText>(R.id.v_guardian_id)
        val idCardType = findViewById<TextView>(R.id.v_guardian_id_type).text.toString()
        // The hint is picked by comparing the shown label text. An unknown label falls back to the
        // mainland ID hint.
        v_guardian_id.hint = if (idCardType == IDCardEnum.ID_CARD.typeName) {
            getString(R.string.patient_info_guardian_id_hint)
        } else if (idCardType == IDCardEnum.HONG_KONG_ID_CARD.typeName) {
            getString(R.string.patient_info_resident_id_empty_hk)
        } else if (idCardType == IDCardEnum.MACAU_ID_CARD.typeName) {
            getString(R.string.patient_info_resident_id_empty_macau)
        } else if (idCardType == IDCardEnum.TAIWAN_ID_CARD.typeName){
            getString(R.string.patient_info_resident_id_empty_taiwan)
        }else{
            getString(R.string.patient_info_guardian_id_hint)
        }
    }

    /**
     * 证件号输入相关处理
     */
    internal fun initGuardianIdCardInput() {
        val v_guardian_id = findViewById<EditText>(R.id.v_guardian_id)
        val v_guardian_id_type = findViewById<TextView>(R.id.v_guardian_id_type)
        val v_guardian_id_clear = findViewById<ImageView>(R.id.v_guardian_id_clear)
        // Length is capped at 18 for every ID type. The second filter only restricts mainland ID
        // cards; other types pass unchanged, so brackets and letters can be typed for them.
        v_guardian_id.filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNullOrEmpty()) {
                return@InputFilter ""
            }

            // 证件类型不是身份证类型则不限制输入，直接返回
            if (InquiryParamsHelper.IDCardEnum.getIDCardType(v_guardian_id_type.text.toString()) != InquiryParamsHelper.IDCardEnum.ID_CARD.type) {
                return@InputFilter source
            }

            // Each inserted chunk is checked on its own. A single digit/X, or digits with an
            // optional trailing X, is accepted and a lowercase x becomes X ("123x" → "123X").
            // Anything else, such as "x12", drops the whole chunk.
            if (Pattern.matches("[0-9xX]|[0-9]*[xX]?", source)) {
                return@InputFilter source.replace("x".toRegex(), "X")
            }

            ""
        })

        v_guardian_id.imeOptions = EditorInfo.IME_ACTION_DONE
        // The old watcher is removed before a new one is made, so calling this again does not
        // stack watchers.
        v_guardian_id.removeTextChangedListener(mGuardianIdCardTextWatcher)
        mGuardianIdCardTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon only changes while the field has focus, so restoring text
                // programmatically does not show it.
                if(v_guardian_id.hasFocus()){
                    if (s.toString().isBlank()) {
                        v_guardian_id_clear.visibility = View.GONE
                    } else {
                        v_guardian_id_clear.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        v_guardian_id.addTextChangedListener(mGuardianIdCardTextWatcher)
        v_guardian_id.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (v_guardian_id.text.toString().isNotEmpty()) {
                    v_guardian_id_clear.visibility = View.VISIBLE
                }
            } else {
                v_guardian_id_clear.visibility = View.GONE

                // On focus loss, Hong Kong and Macau numbers get their check character wrapped in
                // brackets, e.g. "A1234567" → "A123456(7)". This setText still passes the filters,
                // which let these types through.
                val idCardType = v_guardian_id_type.text.toString()
                if(idCardType == InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName
                    || idCardType == InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName){
                    // 输入的 香港身份证 / 澳门身份证 长度为8 时，切写入内容不包含（）/ ()时，要给做（）处理
                    if(v_guardian_id.text.toString().length == 8 &&
                        !v_guardian_id.text.toString().contains("(") &&
                        !v_guardian_id.text.toString().contains(")") &&
                        !v_guardian_id.text.toString().contains("（") &&
                        !v_guardian_id.text.toString().contains("）")){
                        v_guardian_id.setText(StringBuilder(v_guardian_id.text.toString()).apply {
                            // The first insert makes the text 9 long, so the second insert at the
                            // new length closes the bracket after the last character.
                            insert(this.length - 1, "(")
                            insert(this.length, ")")
                        }.toString())
                    }else{
                        // 将（）成 ()，规范显示类型
                        v_guardian_id.setText(v_guardian_id.text.toString().replace("（","(").replace("）",")"))
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.v_guardian_id_clear).setOnClickListener {
            v_guardian_id.setText("")
        }

        // The type label must be set before the number, because the input filter reads the label.
        // A bracketed Hong Kong number would be rejected if the label still showed the mainland ID
        // card.
        if (InquiryRepository.guardianId.isNotEmpty()) {
            v_guardian_id_type.text = IDCardEnum.getIDCardName(InquiryRepository.guardianIdType)
            v_guardian_id.setText(InquiryRepository.guardianId)
        }
    }

    /**
     * 初始化病历
     */
    private fun initGuardianCase() {
        findViewById<ImageView>(R.id.v_case_tip).setOnClickListener {
            XPopup.Builder(this).asCustom(PatientCaseTipDialog(this)).show()
        }
        findViewById<ConstraintLayout>(R.id.v_case_layout).setOnClickListener {
            // With no record image, tapping starts the permission request. Otherwise it opens a
            // preview of the uploaded image.
            if (mPatientRecordImg.isBlank()) {
                requestPermissions()
            } else {
                MdtImagePreviewActivity.start(
                    this, arrayListOf(Uri.parse(ServerConfig.handleImagePath(mPatientRecordImg))), 0, true
                )
            }
        }
        if (mPatientRecordImg.isNotEmpty()) {
            findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
            findViewById<TextView>(R.id.v_case).visibility = View.GONE
            findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.v_case_callback).loadImage(mPatientRecordImg)
        }
    }

    /**
     * 初始化诊断信息
     */
    private fun initDiagnose() {
        val v_diagnosis_group = findViewById<ConstraintLayout>(R.id.v_diagnosis_group)
        val v_diagnosis_group_by_chronic_disease = findViewById<ConstraintLayout>(R.id.v_diagnosis_group_by_chronic_disease)
        // Department 16 uses a free-text disease field instead of the diagnosis picker.
        if (InquiryRepository.departmentId == 16) {
            v_diagnosis_group.visibility = View.GONE

            v_diagnosis_group_by_chronic_disease.visibility = View.VISIBLE
            val et_diagnosis_by_chronic_disease = findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease)
            // Only medicineType 1 and 2 set a hint. Other values keep the layout's hint.
            if(InquiryRepository.medicineType == 2){
                et_diagnosis_by_chronic_disease.hint = "请输入疾病"
            }else if(InquiryRepository.medicineType == 1){
                et_diagnosis_by_chronic_disease.hint = "请输入疾病，最多5个疾病，多个疾病用空格隔开"
            }
            et_diagnosis_by_chronic_disease.setText(InquiryRepository.chronicDiseaseDiagnosis)
        } else {
            v_diagnosis_group.visibility = View.VISIBLE
            v_diagnosis_group_by_chronic_disease.visibility = View.GONE

            v_diagnosis_group.setOnClickListener {
                // Request code 222 marks this result. The current selection is passed so the
                // search screen opens with it.
                startActivityForResult(Intent(this, DiagnoseSearchActivity::class.java).apply {
                    putExtra("diagnosis", mDiagnosis)
                }, 222)
            }
            findViewById<View>(R.id.v_diagnosis_list_cover).setOnClickListener {
                startActivityForResult(Intent(this, DiagnoseSearchActivity::class.java).apply {
                    putExtra("diagnosis", mDiagnosis)
                }, 222)
            }
            val v_diagnosis_list = findViewById<RecyclerView>(R.id.v_diagnosis_list)
            v_diagnosis_list.layoutManager = FlexboxLayoutManager(mContext)
            v_diagnosis_list.adapter = mDiagnosisAdapter
            // The repository list is copied into mDiagnosis, which the adapter shares, and only
            // when it has entries.
            if (InquiryRepository.secondaryDiagnoses?.isNotEmpty() == true) {
                mDiagnosis.clear()
                mDiagnosis.addAll(InquiryRepository.secondaryDiagnoses!!)
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
        }
    }
}
