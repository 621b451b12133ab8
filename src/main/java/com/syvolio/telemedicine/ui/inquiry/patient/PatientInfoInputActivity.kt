package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.widget.MaxHeightRecyclerView
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import java.util.regex.Pattern
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var inquiryAgainModel: InquiryAgainModel? = null
    private var mAgreeCheck: Boolean = false
    private var mDate: Long? = null
    // 外文姓名提示是否已展示
    private var mForeignNameHintShown = false
    // 证件号监听
    private var mIdCardTextWatcher: TextWatcher? = null
    // 监护人证件号监听
    private var mGuardianIdCardTextWatcher: TextWatcher? = null
    private var mDiagnosisAdapter: DiagnosisAdapter = DiagnosisAdapter()
    private var mDisplayMedicineAdapter: DisplayMedicineAdapter = DisplayMedicineAdapter()
    private var mGender = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()
    private var mDiagnosis = ArrayList<MedicineDiagnosis>()
    private var abnormalLiverFunction = InquiryRepository.getLiverFlag()
    private var abnormalKidneyFunction = InquiryRepository.getRenalFlag()
    private var pregnancyBreastfeeding = InquiryRepository.getPregnantFlag()
    private var liverInfo = InquiryRepository.getLiverHistory()
    private var kidneyInfo = InquiryRepository.getRenalHistory()
    private val mChronicDiseaseImgList: MutableList<String> = mutableListOf()

    init {
        mLightStatusBar = true
    }

    companion object {
        // 再次问诊数据
        const val INQUIRY_AGAIN_MODEL = "inquiryAgainModel"
        // 对应-子页面activity的请求码
        private const val REQUEST_CODE_PHOTO = 111  // 拍照
        private const val REQUEST_CODE_DIAGNOSIS = 222  // 诊断
    }

    override fun createPresenter(): PatientInfoInputPresenter = PatientInfoInputPresenter()

    override fun getContentViewResId() = R.layout.activity_patient_info_input
    /**
     * Tapping these views does not dismiss the soft keyboard, so moving between fields or tapping
     * the clear and dot buttons keeps input open.
     */
    override fun getHideSoftInputExcludeViews(): List<View> {
        return listOf(
            findViewById<EditText>(R.id.v_phone),
            findViewById<EditText>(R.id.v_name),
            findViewById<EditText>(R.id.v_age),
            findViewById<EditText>(R.id.v_weight),
            findViewById<TextView>(R.id.v_btn_dot),
            findViewById<EditText>(R.id.v_resident_id),
            findViewById<REditText>(R.id.v_allergy_detail),
            findViewById<EditText>(R.id.v_guardian_name),
            findViewById<EditText>(R.id.v_guardian_id),
            findViewById<REditText>(R.id.v_liver_function_detail),
            findViewById<REditText>(R.id.v_renal_function_detail),
            findViewById<ImageView>(R.id.v_name_clear),
            findViewById<ImageView>(R.id.v_phone_clear),
            findViewById<ImageView>(R.id.v_resident_id_clear),
            findViewById<ImageView>(R.id.v_guardian_name_clear),
            findViewById<ImageView>(R.id.v_guardian_id_clear)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 适配状态栏展开输入框始终滑到输入框上方
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))

        // The cast to a nullable type yields null when the extra is absent, and the helper is then
        // skipped.
        inquiryAgainModel = intent.getSerializableExtra(INQUIRY_AGAIN_MODEL) as InquiryAgainModel?
        inquiryAgainModel?.let {
            // This must run before the init calls below, because they read the patient info back
            // from InquiryRepository. The property initializers above read the repository when the
            // activity is constructed, so they hold the values from before this copy.
            PatientInfoHelper.inquiryAgainToPatientInfo(it)
        }

        initFaceSDK()
        initTitle()
        initVisitMode()
        initNameInput()
        initPhoneInput()
        initGenderInput()
        initAgeInput()
        initWeightInput()
        initIdCardType()
        initIdCardInput()
        initGuardianNameInput()
        initGuardianIdCardType()
        initGuardianIdCardInput()
        initGuardianCase()
        initDiagnose()
        initMedicine()
        initMedicalHistory()
        initChronicDisease()
        initUploadView()
        initRemark()

        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { onBackPressed() }
        findViewById<RTextView>(R.id.v_btn_next).setOnClickListener {
            submit()
        }

        // 我已阅读所有内容
        findViewById<ConstraintLayout>(R.id.v_agree).setOnClickListener {
            findViewById<ImageView>(R.id.v_agree_check).setImageResource(
                if (mAgreeCheck) {
                    R.drawable.mdt_ic_radio_uncheck
                } else {
                    R.drawable.mdt_ic_radio_check
                }
            )
            // The icon is chosen from the old value before the flag flips. Swapping these two
            // lines would show the wrong state.
            mAgreeCheck = !mAgreeCheck
        }

        // 知情同意书
        findViewById<TextView>(R.id.v_agree_tip2).setOnClickListener {
            startActivity(Intent(mContext, InformedConsentH5Activity::class.java))
        }

        // 键盘事件
        KeyboardVisibilityEvent.registerEventListener(this) {
            // The bottom bar and agreement row are hidden while the keyboard is visible.
            if (it) {
                findViewById<View>(R.id.v_bottom_shadow).visibility = View.GONE
                findViewById<View>(R.id.v_bottom_bg).visibility = View.GONE
                findViewById<RTextView>(R.id.v_btn_next).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.v_agree).visibility = View.GONE
            } else {

                findViewById<View>(R.id.v_bottom_shadow).visibility = View.VISIBLE
                findViewById<View>(R.id.v_bottom_bg).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.v_btn_next).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.v_agree).visibility = View.VISIBLE
                // Hiding the keyboard clears focus, so the name field's focus-loss handler runs:
                // it trims the name and hides the dot button.
                hideSoftInputClearFocus()
            }
        }

    }

    override fun initData() {
        super.initData()
        mPresenter.requestDate()
        // 备注
        mPresenter.getRemark()
    }

    override fun onResume() {
        super.onResume()
        // Medicines are reloaded from the repository every time the activity resumes, so changes
        // made in other screens appear on return.
        setMedicineData()
        updateIdCardHint()
    }

    fun setMedicineData() {
        mDisplayMedicineAdapter.setNewData(InquiryRepository.getMedicines())
        // 是否显示‘共3付’的文字
        if (InquiryRepository.getMedicines().isNotEmpty()) {
            // Only the first medicine's type decides whether the "共 N 付" set count is shown. An
            // empty list hides it.
            if (InquiryRepository.getMedicines()[0].type == 2) {
                findViewById<TextView>(R.id.v_medicine_set).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_medicine_set).text = "共 ${InquiryRepository.getMedicineSetAmount()} 付"
            } else {
                findViewById<TextView>(R.id.v_medicine_set).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.v_medicine_set).visibility = View.GONE
        }
    }

    /**
     * Back always asks for confirmation. Confirming resets the stored info before finishing.
     */
    override fun onBackPressed() {
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage(R.string.patient_info_go_back_hint)
                    .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                    .setPositiveButton(R.string.dialog_btn_positive) {
                        // 重置信息
                        mPresenter.resetInfo()
                        finish()
                    }
                    .build()
            )
            .show()
    }

    override fun showLoading() {
        // Disabling the next button while loading blocks repeated submits until dismissLoading
        // re-enables it.
        findViewById<RTextView>(R.id.v_btn_next).isEnabled = false
        showDialog()
    }

    override fun dismissLoading() {
        findViewById<RTextView>(R.id.v_btn_next).isEnabled = true
        dismissDialog()
    }

    // 初始化百度实名认证sdk
    private fun initFaceSDK() {
        FaceServiceManager.getInstance().init(
            this,
            "YOUR_FACE_LICENSE_ID",
            "idl-license.face-android",
            "idl-key.face-android"
        ) { status, description ->
            Timber.i("百度人脸实名认证初始化：$status, $description")
        }
    }

    private fun initTitle() {
        val typeStr = when {
            // The excellent-inquiry flag takes precedence over the department id.
            InquiryRepository.getExcellentInquiry() -> getString(R.string.home_inquiry_excellent)
            else -> when (InquiryRepository.getDepartmentId()) {
                1 -> { // 快速问诊
                    getString(R.string.home_inquiry_quick)
                }
                2 -> { // 外科问诊
                    getString(R.string.home_inquiry_surgery)
                }
                3 -> { // 中医问诊
                    getString(R.string.home_inquiry_chinese)
                }
                5 -> { // 妇科问诊
                    getString(R.string.home_inquiry_gynaecology)
                }
                6 -> { // 儿科问诊
                    getString(R.string.home_inquiry_pediatric)
                }
                // Department 16 also swaps the disclaimer text as a side effect while building the
                // title.
                16 -> { // 慢病管理
                    findViewById<TextView>(R.id.v_disclaimer).text =
                        getString(R.string.text_chronic_disease)
                    getString(R.string.home_chronic_disease)
                }
                else -> { // 其他
                    ""
                }
            }
        }

        // An unknown department yields an empty type, so the plain title without the format is
        // used.
        if (typeStr.isBlank()) {
            findViewById<TextView>(R.id.v_toolbar_title).text =
                getString(R.string.patient_info_title)
        } else {
            findViewById<TextView>(R.id.v_toolbar_title).text =
                getString(R.string.patient_info_title_format, typeStr)
        }
    }

    // 初始化就诊方式
    private fun initVisitMode() {
        // The two radio buttons always get opposite values from the same flag.
        findViewById<RadioButton>(R.id.v_method_first).isChecked =
            InquiryRepository.getIsFirstInquiry()
        findViewById<RadioButton>(R.id.v_method_further).isChecked =
            !InquiryRepository.getIsFirstInquiry()
    }


    /*******************************************************************************************
     * 患者姓名
     *******************************************************************************************/
    private var mPatientResultAdapter: PatientResultAdapter = PatientResultAdapter()

    private fun initNameInput() {
        // 只能输入汉字、英文、数字、空格和点
        findViewById<EditText>(R.id.v_name).filters = arrayOf(
            InputFilter.LengthFilter(25),
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source == null || source.isEmpty()) {
                    // A null return keeps the inserted text as typed. An empty source is a
                    // deletion and always passes.
                    null
                } else if (!Pattern.matches("^[A-Za-z. \\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\d·]*$",
                        source)
                ) {
                    ""
                } else {
                    null
                }
            }
        )

        // 键盘回车键显示为完成
        findViewById<EditText>(R.id.v_name).imeOptions = EditorInfo.IME_ACTION_DONE

        // 姓名输入框文字变化响应
        findViewById<EditText>(R.id.v_name).addTextChangedListener(object : TextWatcher {
            // 设置改变前的响应
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            // 设置文字改变时的响应
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            // 设置文字改变后的响应
            override fun afterTextChanged(s: Editable?) {
                // 重置外文姓名输入提示
                mForeignNameHintShown = false

                val textString = s.toString()
                // 输入提示
                if (textString.isBlank()) {
                    findViewById<TextView>(R.id.v_name_hint).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.v_name_hint).visibility = View.GONE
                }

                // afterTextChanged also fires for programmatic setText, such as the trim on focus
                // loss, picking a result and the refill below. Returning here when unfocused means
                // those never start a search or show the clear button. The hint above is still
                // updated in every case.
                if (!findViewById<EditText>(R.id.v_name).hasFocus())
                    return

                if (textString.isBlank()) {
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.GONE
                    mPatientResultAdapter.setNewData(null)
                } else {
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.VISIBLE

                    // A search is only requested when FormatUtil accepts the text as a name or as
                    // an at-least-5-digit phone. Anything else clears the result list.
                    if (FormatUtil.isName(textString) ||
                        FormatUtil.isAtLeast5Phone(textString)
                    ) {
                        mPresenter.getPatientInfoByNameOrPhone(textString)
                    } else {
                        mPatientResultAdapter.setNewData(null)
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.v_name_clear).setOnClickListener {
            findViewById<EditText>(R.id.v_name).setText("")
        }

        // 监听EditText 状态变化
        findViewById<EditText>(R.id.v_name).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                findViewById<TextView>(R.id.v_btn_dot).visibility =
                    if (hasFocus) View.VISIBLE else View.GONE

                if (hasFocus) {
                    if (findViewById<EditText>(R.id.v_name).text.toString().isNotEmpty()) {
                        findViewById<ImageView>(R.id.v_name_clear).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.GONE

                    // 去掉字符串前后空格
                    findViewById<EditText>(R.id.v_name).setText(
                        findViewById<EditText>(R.id.v_name).text.toString().trim()
                    )
                }
            }

        // 补充姓名搜索结果视图
        findViewById<MaxHeightRecyclerView>(R.id.v_patient_info_result).adapter =
            mPatientResultAdapter
        mPatientResultAdapter.setOnItemClickListener { _, _, position ->
            val info = mPatientResultAdapter.getItem(position)
            info?.let {
                // 老患者
                InquiryRepository.setOldPatient(true)

                InquiryRepository.setPatientId(it.patientInfoId)
                findViewById<EditText>(R.id.v_name).let { nameView ->
                    it.patientName?.run {
                        nameView.setText(this)
                        // Moves the cursor to the end of the filled-in name.
                        nameView.setSelection(this.length)
                    }
                }

                findViewById<EditText>(R.id.v_phone).let { phoneView ->
                    phoneView.setText(it.phoneNumber)
                    phoneView.setSelection(phoneView.length())
                }

                // Only department 2 copies gender, ID, age and weight from the chosen record.
                // Other departments take just the name and phone.
                if (InquiryRepository.getDepartmentId() == 2) {
                    // 外科问诊 性别、身份证等信息
                    when (it.sex) {
                        0 -> {
                            findViewById<RadioButton>(R.id.v_gender_female).performClick()
                        }
                        2 -> {
                            findViewById<RadioButton>(R.id.v_gender_unknown).performClick()
                        }
                        else -> {
                            findViewById<RadioButton>(R.id.v_gender_male).performClick()
                        }
                    }

                    // 证件类型
                    when (it.cardType) {
                        // Card types 13 to 17 select the mainland/HK/Macau radio. Every other
                        // value, including unexpected ones, falls back to mainland.
                        13, 14, 15, 16, 17 -> {
                            findViewById<RadioButton>(R.id.v_id_type_mainland_hk_mocau).performClick()
                        }
                        else -> {
                            findViewById<RadioButton>(R.id.v_id_type_mainland).performClick()
                        }
                    }

                    findViewById<EditText>(R.id.v_resident_id).setText(it.idNumber)
                    InquiryRepository.setPatientIdNumber(it.idNumber)

                    findViewById<EditText>(R.id.v_age)
                        .setText(FormatUtil.getAgeStr(it.patientAge.toInt()))
                    InquiryRepository.setPatientAge(it.patientAge)
                    // The record's age replaces any previous age and month pair, so the month is
                    // reset to 0.
                    InquiryRepository.setPatientMonth(0)

                    findViewById<EditText>(R.id.v_weight)
                        .setText(FormatUtil.getWeightStr(it.patientWeight.toString(), false))
                    InquiryRepository.setPatientWeight(it.patientWeight)
                }
            }
            // The result list is cleared after every click, even when the item is null.
            mPatientResultAdapter.setNewData(null)
        }

        // 在光标处插入间隔号
        findViewById<TextView>(R.id.v_btn_dot).setOnClickListener {
            val nameView = findViewById<EditText>(R.id.v_name)
            // selectionStart is -1 when the field has no cursor, so coerceAtLeast(0) makes the dot
            // go at the start in that case.
            nameView.text.insert(nameView.selectionStart.coerceAtLeast(0), "·")
        }

        // 回填已保存的姓名
        if (InquiryRepository.getPatientName().isNotEmpty()) {
            // The refill happens while the field is unfocused, so the watcher only hides the hint.
            findViewById<EditText>(R.id.v_name).setText(InquiryRepository.getPatientName())
        }
    }

}
