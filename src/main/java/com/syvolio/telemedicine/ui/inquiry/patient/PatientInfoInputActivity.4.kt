package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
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
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import java.util.regex.Pattern

class PatientInfoInputActivity : BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
        PatientInfoInputContract.View {

    private var mGuardianIdCardTextWatcher: TextWatcher? = null
    private val mDiagnosisAdapter = DiagnosisAdapter()
    /**
     * Read once when the activity is created. Later changes in the repository are not picked up.
     */
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()
    private var mDiagnosis: ArrayList<MedicineDiagnosis> = arrayListOf()
    private fun onGuardianNameFocusChange(view: View, focus: Boolean) {
        if (focus) {
            if (findViewById<EditText>(R.id.v_guardian_name).text.toString().isNotEmpty()) findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.GONE
        }
    }

    private fun initGuardianIdCardType() {
        // 科室 16 不显示证件类型选择
        if (InquiryRepository.getDepartmentId() == 16) {
            //证件类型
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).visibility = View.VISIBLE
            //证件类型
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).setOnClickListener {
                // Pharmacies with hkmtFlag 1 may choose Hong Kong, Macau and Taiwan IDs. Any other
                // value offers only the mainland ID.
                var linkage = if (CacheUtil.getPharmacy()?.hkmtFlag == 1) {
                    arrayListOf(LinkageBean(IDCardEnum.ID_CARD, IDCardEnum.ID_CARD.typeName),
                            LinkageBean(IDCardEnum.HONG_KONG_ID_CARD, IDCardEnum.HONG_KONG_ID_CARD.typeName),
                            LinkageBean(IDCardEnum.MACAU_ID_CARD, IDCardEnum.MACAU_ID_CARD.typeName),
                            LinkageBean(IDCardEnum.TAIWAN_ID_CARD, IDCardEnum.TAIWAN_ID_CARD.typeName))
                } else {
                    arrayListOf(LinkageBean(IDCardEnum.ID_CARD, IDCardEnum.ID_CARD.typeName))
                }
                showOptionDialog(it.context, "证件类型", linkage) { option, _, _ ->
                    findViewById<TextView>(R.id.v_guardian_id_type).text = option?.name
                    // Only the hint changes here. Text already entered is not filtered again for
                    // the new type.
                    updateGuardianIdCardHint()
                }
            }
        }

        // The saved ID is restored even when department 16 hides the type selector.
        if (!TextUtils.isEmpty(InquiryRepository.getGuardianId())) {
            //证件类型
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.getGuardianId())
        }
    }

    internal fun updateGuardianIdCardHint() {
        // The hint is picked by the type's displayed text. Unknown or empty text falls back to the
        // mainland ID hint.
        findViewById<EditText>(R.id.v_guardian_id).hint = when (findViewById<TextView>(R.id.v_guardian_id_type).text.toString()) {
            //证件类型
            IDCardEnum.ID_CARD.typeName -> getString(R.string.patient_info_guardian_id_hint)
            IDCardEnum.HONG_KONG_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_hk)
            IDCardEnum.MACAU_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_macau)
            IDCardEnum.TAIWAN_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_taiwan)
            else -> getString(R.string.patient_info_guardian_id_hint)
        }
    }

    internal fun initGuardianIdCardInput() {
        //设置输入器
        findViewById<EditText>(R.id.v_guardian_id).filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNullOrEmpty())
                ""
            else if (IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_guardian_id_type).text.toString()) == IDCardEnum.ID_CARD.type) {
                // 身份证只允许数字和 X
                if (Pattern.matches("[0-9xX]|[0-9]*[xX]?", source)) source.replace("x".toRegex(), "X") else ""
            } else {
                // Other ID types pass through unfiltered apart from the 18-character cap.
                source
            }
        })


        //设置输入完成标记
        findViewById<EditText>(R.id.v_guardian_id).imeOptions = EditorInfo.IME_ACTION_DONE
        // Drop the watcher from an earlier call first, so calling this again never stacks
        // duplicate watchers on the field.
        findViewById<EditText>(R.id.v_guardian_id).removeTextChangedListener(mGuardianIdCardTextWatcher)
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The clear icon only changes while the field has focus, so restoring a saved ID
                // with setText does not show it.
                if (findViewById<EditText>(R.id.v_guardian_id).hasFocus()) {
                    if (p0.toString().isNullOrBlank()) {
                        findViewById<ImageView>(R.id.v_guardian_id_clear).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.v_guardian_id_clear).visibility = View.VISIBLE
                    }
                }
            }

        }
        findViewById<EditText>(R.id.v_guardian_id).addTextChangedListener(watcher)
        mGuardianIdCardTextWatcher = watcher
        findViewById<EditText>(R.id.v_guardian_id).setOnFocusChangeListener { view, focus ->
            if (focus) {
                if (findViewById<EditText>(R.id.v_guardian_id).text.toString().isNotEmpty()) findViewById<ImageView>(R.id.v_guardian_id_clear).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.v_guardian_id_clear).visibility = View.GONE
                // 港澳证件失去焦点时补全括号，并把全角括号换成半角
                when (findViewById<TextView>(R.id.v_guardian_id_type).text.toString()) {
                    IDCardEnum.HONG_KONG_ID_CARD.typeName, IDCardEnum.MACAU_ID_CARD.typeName -> {
                        // An 8-character Hong Kong or Macau ID with no brackets of either width
                        // gets its last character wrapped, e.g. "A1234567" becomes "A123456(7)".
                        // At 10 characters it stays within the 18 cap.
                        if (findViewById<EditText>(R.id.v_guardian_id).text.toString().length == 8
                                && !findViewById<EditText>(R.id.v_guardian_id).text.toString().contains("(")
                                && !findViewById<EditText>(R.id.v_guardian_id).text.toString().contains(")")
                                && !findViewById<EditText>(R.id.v_guardian_id).text.toString().contains("（")
                                && !findViewById<EditText>(R.id.v_guardian_id).text.toString().contains("）")) {
                            val builder = StringBuilder(findViewById<EditText>(R.id.v_guardian_id).text.toString())
                            builder.insert(builder.length - 1, "(")
                            builder.insert(builder.length, ")")
                            findViewById<EditText>(R.id.v_guardian_id).setText(builder.toString())
                        } else {
                            // Any other Hong Kong or Macau value only has full-width brackets
                            // replaced with half-width ones.
                            findViewById<EditText>(R.id.v_guardian_id).setText(findViewById<EditText>(R.id.v_guardian_id).text.toString()
                                    .replace("（", "(").replace("）", ")"))
                        }
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.v_guardian_id_clear).setOnClickListener {
            //设置内容
            findViewById<EditText>(R.id.v_guardian_id).setText("")
        }

        if (InquiryRepository.getGuardianId().isNotEmpty()) {
            //证件类型
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.getGuardianId())
        }
    }

    private fun initGuardianCase() {
        //设置提示信息
        findViewById<ImageView>(R.id.v_case_tip).setOnClickListener { XPopup.Builder(this).asCustom(PatientCaseTipDialog(this)).show() }
        findViewById<ConstraintLayout>(R.id.v_case_layout).setOnClickListener {
            // With no record image, a tap starts the permission request. Once one exists, it opens
            // a one-item preview at index 0.
            if (mPatientRecordImg.isNullOrBlank()) {
                requestPermissions()
            } else {
                // The stored path goes through ServerConfig.handleImagePath before it is parsed
                // into a Uri.
                val list = arrayListOf(Uri.parse(ServerConfig.handleImagePath(mPatientRecordImg)))
                MdtImagePreviewActivity.start(this, list, 0, true)
            }
        }
        // With an image present, the tip and label give way to the thumbnail.
        if (mPatientRecordImg.isNotEmpty()) {
            findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
            findViewById<TextView>(R.id.v_case).visibility = View.GONE
            findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.v_case_callback).loadImage(mPatientRecordImg)
        }
    }
    private fun initDiagnose() {
        // Department 16 takes a free-text chronic-disease diagnosis instead of the searchable
        // diagnosis list.
        if (InquiryRepository.getDepartmentId() == 16) {
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group_by_chronic_disease).visibility = View.VISIBLE
            // Medicine type 1 asks for up to five space-separated diseases. Any type other than 1
            // or 2 keeps the layout's hint.
            if (InquiryRepository.getMedicineType() == 2) {
                findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).hint = "请输入疾病"
            }else if (InquiryRepository.getMedicineType() == 1) {
                findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).hint = "请输入疾病，最多5个疾病，多个疾病用空格隔开"
            }
            findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).setText(InquiryRepository.getChronicDiseaseDiagnosis())
        } else {
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group_by_chronic_disease).visibility = View.GONE
            //诊断
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group).setOnClickListener {
                //诊断
                val intent = Intent(this@PatientInfoInputActivity, DiagnoseSearchActivity::class.java)
                //诊断
                intent.putExtra("diagnosis", mDiagnosis)
                // Both tap targets start the same search with the current selection and request
                // code 222.
                startActivityForResult(intent, 222)
            }
            //诊断
            findViewById<View>(R.id.v_diagnosis_list_cover).setOnClickListener {
                //诊断
                val intent = Intent(this@PatientInfoInputActivity, DiagnoseSearchActivity::class.java)
                //诊断
                intent.putExtra("diagnosis", mDiagnosis)
                startActivityForResult(intent, 222)
            }
            //诊断
            findViewById<RecyclerView>(R.id.v_diagnosis_list).layoutManager = FlexboxLayoutManager(mContext)
            //诊断
            findViewById<RecyclerView>(R.id.v_diagnosis_list).adapter = mDiagnosisAdapter
            //诊断
            if (InquiryRepository.getSecondaryDiagnoses().isNullOrEmpty().not()) {
                // The list is refilled in place, so the same instance stays shared by the adapter
                // and later search intents.
                mDiagnosis.clear()
                mDiagnosis.addAll(InquiryRepository.getSecondaryDiagnoses()!!)
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
        }
    }
}
