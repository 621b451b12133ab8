/*
 * Collects a patient's details for an online consultation, fills them from InquiryRepository,
 * checks them in submit and hands them to PatientInfoInputPresenter, which answers through the
 * View callbacks further down. initView sets up each form section in turn. Each init method
 * installs its filters and listeners first and then fills its fields from the repository, so saved
 * values pass through the same listeners as typed ones. State shared between sections lives in
 * fields such as mAge, mMonth, mGender, the health flags, mDiagnosis and the image list; submit
 * reads these together with the current text of the inputs. Errors passed to showInquiryCheckError
 * are shown one at a time, and the face verification callbacks and goto methods carry the flow on
 * to the next screen.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.mzuploadimage.MzUploadImageView
import com.garneno.rzui.mzuploadimage.UploadImageAdapter
import com.garneno.rzui.mzuploadimage.UploadImageBean
import com.garneno.rzui.mzuploadimage.UploadImageListener
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.garneno.rzui.uidemo.uploadImage.GlideEngine as PictureGlideEngine
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RRadioButton
import com.ruffian.library.widget.RTextView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.CDD
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.MedicineLabelList
import com.syvolio.telemedicine.data.bean.MedicineMatch
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.getHandledUrl
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.diagnose.DiagnoseSearchActivity
import com.syvolio.telemedicine.ui.dialog.CDDConfirmDialog
import com.syvolio.telemedicine.ui.dialog.DiagnosisConfirmDialog
import com.syvolio.telemedicine.ui.dialog.ExampleImgDialog
import com.syvolio.telemedicine.ui.dialog.HighRiskExcessDialog
import com.syvolio.telemedicine.ui.dialog.InquiryInformedConsentDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.dialog.PatientCaseTipDialog
import com.syvolio.telemedicine.ui.dialog.SelectAgeUnitDialog
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper.IDCardEnum
import com.syvolio.telemedicine.ui.inquiry.medicine.MedicineSearchActivity
import com.syvolio.telemedicine.ui.inquiry.smart.SmartQueueActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.syvolio.telemedicine.widget.MaxHeightRecyclerView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_patient_info_input.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements the presenter's View contract; the presenter comes from createPresenter and is
 * reached as mPresenter.
 */
class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    /**
     * Set in initView from the extra that the second launch overload adds; it is null after the
     * plain launch, which skips the repeat-inquiry prefill.
     */
    private var inquiryAgainModel: InquiryAgainModel? = null
    /**
     * Mirrors the consent tick in v_agree_check. The row's click handler flips it, and submit
     * stops while it is false, opening InquiryInformedConsentDialog, whose confirm sets it to
     * true.
     */
    private var mAgreeCheck: Boolean = false
    /**
     * Holds the value received in initDate after initData asks the presenter for it. It stays null
     * until then and is passed as-is to ResidentIdUtil.calcAge, both when the ID fills in the age
     * and when submit compares ages.
     */
    private var mDate: Long? = null
    // 外文姓名提示是否已展示
    private var mForeignNameHintShown = false
    // 证件号监听
    private var mIdCardTextWatcher: TextWatcher? = null
    // 监护人证件号监听
    private var mGuardianIdCardTextWatcher: TextWatcher? = null
    /**
     * Shows mDiagnosis as chips in a Flexbox layout. Every change to mDiagnosis is followed by
     * setNewData, so the list on screen matches what submit sends.
     */
    private var mDiagnosisAdapter: DiagnosisAdapter = DiagnosisAdapter() //诊断adapter
    /**
     * Shows InquiryRepository.getMedicines(). setMedicineData refreshes it on every onResume, so
     * choices made in MedicineSearchActivity appear when the user comes back.
     */
    private var mDisplayMedicineAdapter: DisplayMedicineAdapter = DisplayMedicineAdapter()
    /**
     * 1 is male and 2 is female, as set by the gender group listener. submit rejects any other
     * value and only sends the pregnancy status when this is 2.
     */
    private var mGender = InquiryRepository.getPatientGender()
    /**
     * Years of age, paired with mMonth, which holds months when years is 0. Both start from the
     * repository and are rewritten by readAge, updateAgeGender and a picked suggestion; submit
     * checks and sends the pair.
     */
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    /**
     * 1 means allergies exist and 2 means none, matching the allergy radio group. Any other value
     * leaves both buttons unchecked, and submit then skips the allergy detail checks.
     */
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()
    //病历图片id
    private var mPatientRecordId: Int = InquiryRepository.getPatientRecordId()
    //病历图片地址
    private var mPatientRecordImg: String = InquiryRepository.getPatientRecordImg()
    /**
     * Diagnoses chosen in DiagnoseSearchActivity or in the check-error dialogs. The list is passed
     * to the search screen as its starting selection and to presenter.submit. Some dialogs assign
     * a new list object, so always read it through the field.
     */
    private var mDiagnosis: ArrayList<MedicineDiagnosis> = arrayListOf() //已开诊断
    /**
     * Liver and kidney flags use 1 for present and 0 for absent. liverInfo and kidneyInfo hold the
     * detail text and are overwritten from the detail fields at the start of submit.
     */
    private var abnormalLiverFunction = InquiryRepository.getLiverFlag()
    private var abnormalKidneyFunction = InquiryRepository.getRenalFlag()
    /**
     * 0 means no status; 1, 2 and 3 match the three buttons in the pregnancy status group. submit
     * refuses 0 while that group is visible.
     */
    private var pregnancyBreastfeeding = InquiryRepository.getPregnantFlag()
    private var liverInfo = InquiryRepository.getLiverHistory()
    private var kidneyInfo = InquiryRepository.getRenalHistory()
    //慢病图片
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

        /**
         * Opens the form without touching InquiryRepository, so whatever the repository already
         * holds is shown again. FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top
         * instead of stacking another one.
         */
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        /**
         * Starts a repeat inquiry. The repository is cleared before the department and scene are
         * saved, because resetAll would otherwise wipe them.
         */
        fun launch(context: Context, model: InquiryAgainModel, departmentId: Int, inquiryType: InquiryType.Scene) {
            InquiryRepository.resetAll()
            InquiryRepository.saveDepartmentId(departmentId)
            InquiryRepository.saveInquirySceneType(inquiryType)
            val intent = Intent(context, PatientInfoInputActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val bundle = Bundle()
            // This literal must stay equal to INQUIRY_AGAIN_MODEL, the key initView uses to read
            // the model back.
            bundle.putSerializable("inquiryAgainModel", model)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): PatientInfoInputPresenter = PatientInfoInputPresenter()

    override fun getContentViewResId() = R.layout.activity_patient_info_input
    /**
     * Handed to the base activity, which excludes these views from its keyboard hiding. The list
     * holds every text input plus the dot and clear buttons that edit them, so a new input, or a
     * button that edits one, belongs here too.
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

        // A missing extra gives null through the nullable cast, so the plain launch path skips the
        // prefill below.
        inquiryAgainModel = intent.getSerializableExtra(INQUIRY_AGAIN_MODEL) as InquiryAgainModel?
        inquiryAgainModel?.let {
            // Runs before the init calls, which read their starting values from InquiryRepository,
            // so anything this step stores there is shown by them.
            PatientInfoHelper.inquiryAgainToPatientInfo(it)
        }

        // Order matters. initIdCardType restores the ID type and number before initIdCardInput
        // derives age and gender from them. initGenderInput runs earlier, so an ID-derived gender
        // overrides the saved one.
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

        // Sends the toolbar back button through onBackPressed, so it shows the same discard
        // confirmation as the system back key.
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { onBackPressed() }
        // submit checks everything on the device before anything is sent. showLoading disables
        // this button while a request runs.
        findViewById<RTextView>(R.id.v_btn_next).setOnClickListener {
            submit()
        }

        // 我已阅读所有内容
        findViewById<ConstraintLayout>(R.id.v_agree).setOnClickListener {
            // The icon is chosen from the value before the flip: an unchecked box gets the checked
            // icon, and mAgreeCheck turns true in the next statement.
            findViewById<ImageView>(R.id.v_agree_check).setImageResource(
                if (mAgreeCheck) {
                    R.drawable.mdt_ic_radio_uncheck
                } else {
                    R.drawable.mdt_ic_radio_check
                }
            )
            mAgreeCheck = !mAgreeCheck
        }

        // 知情同意书
        findViewById<TextView>(R.id.v_agree_tip2).setOnClickListener {
            startActivity(Intent(mContext, InformedConsentH5Activity::class.java))
        }

        // 键盘事件
        KeyboardVisibilityEvent.registerEventListener(this) {
            // While the soft keyboard is up, the bottom bar with the next button and the consent
            // row is hidden. When the keyboard closes they return, and hideSoftInputClearFocus
            // drops focus. Losing focus in turn fires the handlers that trim the name, complete ID
            // brackets and read the age.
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
                hideSoftInputClearFocus()
            }
        }

    }

    /**
     * Asks the presenter for the date used in age calculations, which arrives in initDate, and for
     * the remark, which arrives in setRemark.
     */
    override fun initData() {
        super.initData()
        mPresenter.requestDate()
        // 备注
        mPresenter.getRemark()
    }

    /**
     * Runs after initView and on every return from another screen, so the medicine list and the ID
     * hint reflect changes made while away.
     */
    override fun onResume() {
        super.onResume()
        setMedicineData()
        updateIdCardHint()
    }

    /**
     * Only the first medicine's type decides the set label. If the first medicine has type 2 and
     * the set amount is 3, the label reads 共 3 付. Any other first type, or an empty list, hides
     * it.
     */
    fun setMedicineData() {
        mDisplayMedicineAdapter.setNewData(InquiryRepository.getMedicines())
        // 是否显示‘共3付’的文字
        if (InquiryRepository.getMedicines().isNotEmpty()) {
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
     * Asks before leaving. The negative button does nothing. The positive one has the presenter
     * reset the stored information and then finishes the activity.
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

    /**
     * Disabling the next button while loading keeps a second tap from starting another request;
     * dismissLoading enables it again.
     */
    override fun showLoading() {
        findViewById<RTextView>(R.id.v_btn_next).isEnabled = false
        showDialog()
    }

    override fun dismissLoading() {
        findViewById<RTextView>(R.id.v_btn_next).isEnabled = true
        dismissDialog()
    }

    // 初始化百度实名认证sdk
    private fun initFaceSDK() {
        // Set up once in initView, before startFaceVerify uses FaceServiceManager. The callback
        // only logs the status and does not block the form.
        FaceServiceManager.getInstance().init(
            this,
            "YOUR_FACE_LICENSE_ID",
            "idl-license.face-android",
            "idl-key.face-android"
        ) { status, description ->
            Timber.i("百度人脸实名认证初始化：$status, $description")
        }
    }

    /**
     * Builds the toolbar title from the inquiry kind, with the excellent-inquiry flag taking
     * priority over the department. A department without a name gives a blank string, which
     * selects the plain title without a format argument.
     */
    private fun initTitle() {
        val typeStr = when {
            InquiryRepository.getExcellentInquiry() -> getString(R.string.home_inquiry_excellent)
            else -> when (InquiryRepository.getDepartmentId()) {
                Department.ID_QUICK -> { // 快速问诊
                    getString(R.string.home_inquiry_quick)
                }
                Department.ID_SURGERY -> { // 外科问诊
                    getString(R.string.home_inquiry_surgery)
                }
                Department.ID_CHINESE -> { // 中医问诊
                    getString(R.string.home_inquiry_chinese)
                }
                Department.ID_GYNAECOLOGY -> { // 妇科问诊
                    getString(R.string.home_inquiry_gynaecology)
                }
                Department.ID_PEDIATRIC -> { // 儿科问诊
                    getString(R.string.home_inquiry_pediatric)
                }
                Department.ID_CHRONIC_DISEASE -> { // 慢病管理
                    // For the chronic disease department, the disclaimer text is swapped here as a
                    // side effect, in addition to the title.
                    findViewById<TextView>(R.id.v_disclaimer).text =
                        getString(R.string.text_chronic_disease)
                    getString(R.string.home_chronic_disease)
                }
                else -> { // 其他
                    ""
                }
            }
        }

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
        // Both buttons are set from one repository flag, so exactly one is checked at start.
        // submit blocks when the first-visit button is checked.
        findViewById<RadioButton>(R.id.v_method_first).isChecked =
            InquiryRepository.getIsFirstInquiry()
        findViewById<RadioButton>(R.id.v_method_further).isChecked =
            !InquiryRepository.getIsFirstInquiry()
    }


    /*******************************************************************************************
     * 患者姓名
     *******************************************************************************************/
    private var mPatientResultAdapter: PatientResultAdapter = PatientResultAdapter()

    /**
     * The name field gets a 25-character limit and a filter that tests each inserted chunk as a
     * whole. The chunk may contain Latin letters, the dot, spaces, CJK ideographs, digits and the
     * middle dot. If any character falls outside that set, the whole chunk is dropped: pasting Li3
     * is accepted, but pasting Li! inserts nothing. The saved name is filled in last, so it passes
     * through the watcher.
     */
    private fun initNameInput() {
        // 只能输入汉字、英文、数字、空格和点
        findViewById<EditText>(R.id.v_name).filters = arrayOf(
            InputFilter.LengthFilter(25),
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source == null || source.isEmpty()) {
                    // Empty input is a deletion; returning null keeps it unchanged.
                    null
                } else if (!Pattern.matches("^[A-Za-z. \\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\d·]*$",
                        source)
                ) {
                    ""
                } else {
                    // Reaching here means the whole chunk matched, so it is inserted unchanged.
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

                // The flag was reset just above, so any edit makes submit ask the foreign-name
                // question again.
                val textString = s.toString()
                // 输入提示
                if (textString.isBlank()) {
                    findViewById<TextView>(R.id.v_name_hint).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.v_name_hint).visibility = View.GONE
                }

                // Text set while the field lacks focus stops here: it updates the hint but does
                // not start a search or show the clear button.
                if (!findViewById<EditText>(R.id.v_name).hasFocus())
                    return

                if (textString.isBlank()) {
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.GONE
                    mPatientResultAdapter.setNewData(null)
                } else {
                    findViewById<ImageView>(R.id.v_name_clear).visibility = View.VISIBLE

                    // A search runs only when FormatUtil.isName or FormatUtil.isAtLeast5Phone
                    // accepts the text; other text empties the list. Results arrive through
                    // setPatientInfo.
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
        // Clearing through setText runs the watcher, which shows the hint again and, while
        // focused, hides this button and empties the suggestions.
        findViewById<ImageView>(R.id.v_name_clear).setOnClickListener {
            findViewById<EditText>(R.id.v_name).setText("")
        }

        // 监听EditText 状态变化
        findViewById<EditText>(R.id.v_name).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                findViewById<TextView>(R.id.v_btn_dot).visibility =
                    if (hasFocus) View.VISIBLE else View.GONE

                // Focus shows the dot button, and the clear button when there is text. Losing
                // focus hides the clear button and trims leading and trailing spaces, which
                // re-runs the watcher without focus.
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
        // A tapped suggestion fills the form through onNameSuggestionSelected.
        mPatientResultAdapter.setOnItemClickListener(::onNameSuggestionSelected)

        // 在光标处插入间隔号
        findViewById<TextView>(R.id.v_btn_dot).setOnClickListener {
            val nameView = findViewById<EditText>(R.id.v_name)
            // selectionStart can be -1 when there is no cursor; coerceAtLeast(0) then inserts at
            // the start instead of at an invalid index.
            nameView.text.insert(nameView.selectionStart.coerceAtLeast(0), "·")
        }

        // 回填已保存的姓名
        if (InquiryRepository.getPatientName().isNotEmpty()) {
            // Filled after the watcher is attached, so a saved name hides the hint at once.
            findViewById<EditText>(R.id.v_name).setText(InquiryRepository.getPatientName())
        }
    }

    /**
     * Copies a picked PatientInfo into the form. Name and phone are always replaced. Age, gender
     * and ID change only when the record supplies them, and the guardian section follows the age.
     * The suggestion list is emptied at the end.
     */
    private fun onNameSuggestionSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val patientInfo = adapter.getItem(position) as PatientInfo
        v_name.setText(patientInfo.name)
        v_phone.setText(patientInfo.phone)
        // Age is taken only when years or months are positive. Example: age null and ageMonth 7
        // gives mAge 0, mMonth 7 and shows 7 月. Age 30 shows 30 岁, while mMonth still takes the
        // record's month value.
        if (patientInfo.age ?: 0 > 0 || patientInfo.ageMonth ?: 0 > 0) {
            mAge = patientInfo.age?:0
            mMonth = patientInfo.ageMonth?:0

            if ((patientInfo.age?:0) > 0) {
                v_age.setText(patientInfo.age.toString())
                v_age_unit.text = "岁"
            } else {
                v_age.setText(patientInfo.ageMonth.toString())
                v_age_unit.text = "月"
            }
            v_age.setTextColor(resColor(R.color.on_surface_weak))
            // needGuardianInfo receives the nullable age. In the chronic disease department, the
            // case upload stays hidden even when a guardian is needed.
            if (InquiryParamsHelper.needGuardianInfo(patientInfo.age)) {
                v_guardian_info.visibility = View.VISIBLE
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){// 科室 16 不需要填写病情描述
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
        // In gynaecology, which only allows female, a male record leaves the gender alone. Any sex
        // value other than the two strings also leaves it unchanged.
        if (patientInfo.sex == "男") {
            // 科室 5 时性别固定为女
            if (InquiryRepository.getDepartmentId() != Department.ID_GYNAECOLOGY) {
                mGender = 1
                v_gender_male.isChecked = true
            }
        } else if (patientInfo.sex == "女") {
            mGender = 2
            v_gender_female.isChecked = true
        }

        // This condition is the negation of the one in initIdCardType that offers the Hong Kong,
        // Macau and Taiwan types. When only the mainland ID is offered, the type is forced to it
        // and a number of any other type is cleared. Otherwise the record's own type and number
        // are used.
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

        // The ID type may have changed above, so the hint is recomputed.
        updateIdCardHint()
        mPatientResultAdapter.setNewData(null)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun insertMiddleDot(view: View) {
        v_name.editableText.insert(v_name.selectionStart, "·")
    }

    /**
     * The phone is held to 11 characters by a length filter and to digits by the key listener. The
     * watcher and focus handler manage the hint and clear button like the name field does, but no
     * search runs from here.
     */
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
        if (InquiryRepository.getPatientPhone().isNotEmpty()) {
            v_phone.setText(InquiryRepository.getPatientPhone())
        }
    }

    /**
     * The listener is attached before the saved gender is applied, so check() also updates mGender
     * and the pregnancy row. Female shows the pregnancy section. Any other id, including the
     * cleared state -1, counts as male.
     */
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
        // Saved values other than 1 and 2 leave the group unchecked. mGender then keeps its
        // starting value from the repository, which submit rejects.
        when (InquiryRepository.getPatientGender()) {
            1 -> {
                v_gender_group.check(R.id.v_gender_male)
            }
            2 -> {
                v_gender_group.check(R.id.v_gender_female)
            }
        }
        // In gynaecology, female is checked after the saved value, so it wins over a saved male.
        // Tapping male shows a toast and checks female again, and submit also blocks male.
        if (InquiryRepository.getDepartmentId() == Department.ID_GYNAECOLOGY) {
            // 科室 5 时性别固定为女，不允许选择男
            v_gender_group.check(R.id.v_gender_female)
            v_gender_male.setOnClickListener {
                showToast(R.string.patient_info_gender_error)
                v_gender_group.check(R.id.v_gender_female)
            }
        }
    }

    /**
     * A saved age is shown in a posted block, which runs after initView has returned. It therefore
     * overrides any age that initIdCardInput derived from a restored ID number and sets mAge and
     * mMonth from the repository again. A saved age of 0 years and 0 months leaves the field
     * empty.
     */
    private fun initAgeInput() {
        if (InquiryRepository.getPatientAge()<=0 && InquiryRepository.getPatientMonth()<=0){
            v_age.setText("")
        }else{
            v_age.post {
                // Years win when both are positive. The unit label set here tells readAge which
                // field to fill later.
                if (InquiryRepository.getPatientAge() > 0) {
                    v_age.setText(InquiryRepository.getPatientAge().toString())
                    v_age_unit.text = "岁"
                } else if (InquiryRepository.getPatientMonth() > 0) {
                    v_age.setText(InquiryRepository.getPatientMonth().toString())
                    v_age_unit.text = "月"
                }
                if (InquiryParamsHelper.needGuardianInfo(InquiryRepository.getPatientAge())) {
                    v_guardian_info.visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){// 科室 16 不需要填写病情描述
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
        // The first digit may not be 0 while the field is empty; later digits may be. Example:
        // typing 0 into the empty field is dropped, while 1 then 0 gives 10. The three-character
        // limit caps the entry at 999 before submit's range check.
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
        // mAge and mMonth are recomputed when focus leaves the field and when the unit is
        // changed in the dialog. Afterwards at least one of the two is 0, and
        // text that isn't a number gives 0.
        v_age.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // readAge runs before the guardian decision, so the section follows the number
                // just typed, read in the unit shown.
                readAge()
                if (InquiryParamsHelper.needGuardianInfo(mAge)) {
                    v_guardian_info.visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){// 科室 16 不需要填写病情描述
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
        // Choosing a unit re-reads the same number in the new unit. Example: 6 with 岁 gives mAge
        // 6; switching to 月 gives mAge 0 and mMonth 6. The guardian section is not updated from
        // here.
        v_age_unit.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    SelectAgeUnitDialog(this)
                        .setSelected(v_age_unit.text.toString())
                        .setSubmitListener { _, unit ->
                            // 选择年龄单位后更新显示
                            v_age_unit.text = unit.toString()
                            readAge()
                        }
                )
                .show()
        }
    }

    /** Reads the age field in the unit shown: 岁 sets mAge, any other unit mMonth; the other is 0. */
    private fun readAge() {
        if (v_age_unit.text.equals("岁")) {
            mAge = v_age.text.toString().toIntOrNull() ?: 0
            mMonth = 0
        } else {
            mAge = 0
            mMonth = v_age.text.toString().toIntOrNull() ?: 0
        }
    }

    /**
     * Weight is kept as text. The saved value is restored before the filters are installed, so it
     * is not filtered. New input follows the same rules as the age field: no leading zero, three
     * characters at most. submit sends the text as it is.
     */
    private fun initWeightInput() {
        if (InquiryRepository.getPatientWeight().isNotEmpty()) {
            v_weight.setText(InquiryRepository.getPatientWeight())
        }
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

    /**
     * The type picker offers four types only when the pharmacy has hkmtFlag 1 and a
     * facialComparisonFlag other than 1; otherwise it offers just the mainland ID.
     * IdCardTypePickListener handles the pick. A saved number restores both the type label and the
     * number here, before initIdCardInput attaches its filter.
     */
    private fun initIdCardType() {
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
            showOptionDialog(v.context,
                "证件类型",
                listIdCardType,
                onOptionSel = IdCardTypePickListener(this@PatientInfoInputActivity)
            )
        }
        if(!TextUtils.isEmpty(InquiryRepository.getPatientIdCard())){
            findViewById<TextView>(R.id.v_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getPatientIdCardType())
            findViewById<EditText>(R.id.v_resident_id).setText(InquiryRepository.getPatientIdCard())
        }
    }

    /**
     * The hint is keyed on the type's display text in v_id_type, not on a stored code, so the
     * label text and the IDCardEnum typeName must stay identical. For the mainland ID, the hint
     * also depends on needRealName.
     */
    internal fun updateIdCardHint() {
        findViewById<TextView>(R.id.v_resident_id_hint).text =
            when (findViewById<TextView>(R.id.v_id_type).text.toString()) {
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
        // Filters run on each inserted chunk and read the type from the label at that moment. For
        // the mainland ID, the chunk must be digits with at most one trailing X, and a lowercase x
        // becomes X: typing x inserts X, and pasting 12a inserts nothing. Other types are taken as
        // typed, up to 18 characters.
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
        // The previous watcher is removed first, so if this method runs again only one watcher
        // stays on the field; mIdCardTextWatcher keeps the current one for the next removal.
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
        // Losing focus reads the number. A mainland ID fills age, gender and the guardian section.
        // A Taiwan number fills gender. Hong Kong and Macau numbers get half-width brackets.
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
                        // An eight-character number without brackets gets its last character
                        // wrapped: A1234567 becomes A123456(7). Otherwise full-width brackets are
                        // swapped for half-width ones, so A123456（7） becomes A123456(7). setText
                        // passes through the filter again, which leaves non-mainland text
                        // unchanged.
                        if (findViewById<EditText>(R.id.v_resident_id).text.length == 8 &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("(") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains(")") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("（") &&
                            !findViewById<EditText>(R.id.v_resident_id).text.contains("）")) {
                            var stringBuffer = StringBuffer(findViewById<EditText>(R.id.v_resident_id).text)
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
            findViewById<EditText>(R.id.v_resident_id).setText("")
        }
        // Derives age and gender from a number already restored by initIdCardType. This runs
        // before the posted block in initAgeInput, which later puts the saved age back.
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
        // This replaces the text after the derivation above, and setText alone does not run it
        // again; the derivation next runs when the field loses focus.
        if (InquiryRepository.getResidentId().isNotEmpty()) {
            findViewById<EditText>(R.id.v_resident_id).setText(
                InquiryRepository.getResidentId()
            )
        }
    }

    /**
     * Does nothing unless ResidentIdUtil.verify accepts the number. calcAge gives years and months
     * measured against mDate: 0 years shows the months with 月, and more shows the years with 岁.
     * Checking a gender button fires the gender group listener, which updates mGender.
     */
    private fun updateAgeGender() {
        val residentId =
            findViewById<EditText>(R.id.v_resident_id).text
        if (!ResidentIdUtil.verify(residentId.toString())) {
            return
        }
        val ageMonth = ResidentIdUtil.calcAge(residentId.toString(), mDate)
        mAge = ageMonth.first
        mMonth = ageMonth.second
        when {
            mAge == 0 -> {
                findViewById<EditText>(R.id.v_age).setText(mMonth.toString())
                findViewById<TextView>(R.id.v_age_unit).text = "月"
            }
            mAge > 0 -> {
                findViewById<EditText>(R.id.v_age).setText(mAge.toString())
                findViewById<TextView>(R.id.v_age_unit).text = "岁"
            }
        }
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
            // A negative age hides the guardian section. Otherwise needGuardianInfo decides, and
            // the chronic disease department never shows the case upload.
            mAge < 0-> findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
            InquiryParamsHelper.needGuardianInfo(mAge) -> {
                findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                //科室 16 不显示病历选择
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE ) {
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

    /**
     * Taiwan numbers set only the gender, once validateTWIDCardNumber accepts them; the age is
     * left to the user.
     */
    private fun updateAgeGenderByTW() {
        val residentId =
            findViewById<EditText>(R.id.v_resident_id).text
        if (!ResidentIdUtil.validateTWIDCardNumber(residentId.toString())) {
            return
        }
        // Same mapping as the mainland path: 0 checks female, 1 checks male, and any other value
        // changes nothing.
        when (ResidentIdUtil.calcGenderTW(residentId.toString())) {
            0 -> {
                findViewById<RadioButton>(R.id.v_gender_female).isChecked = true
            }
            1 -> {
                findViewById<RadioButton>(R.id.v_gender_male).isChecked = true
            }
        }
    }

    /**
     * Guardian names accept only CJK ideographs and the middle dot, unlike the patient name, which
     * also allows Latin letters, digits, the dot and spaces. submit still checks them with
     * FormatUtil.isName.
     */
    private fun initGuardianNameInput() {
        findViewById<EditText>(R.id.v_guardian_name).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(25), InputFilter { source, start, end, dest, dstart, dend ->
                if (source != null && source.isNotEmpty() && !Pattern.matches("^[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\u00b7]*$", source)) {
                    ""
                } else {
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
        if (InquiryRepository.getGuardianName().isNotEmpty()) {
            findViewById<EditText>(R.id.v_guardian_name).setText(InquiryRepository.getGuardianName())
        }
    }

    private fun onGuardianNameFocusChange(view: View, focus: Boolean) {
        if (focus) {
            if (findViewById<EditText>(R.id.v_guardian_name).text.toString().isNotEmpty()) findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.v_guardian_name_clear).visibility = View.GONE
        }
    }

    /**
     * The chronic disease department hides the guardian type picker. Elsewhere, the picker offers
     * four types when hkmtFlag is 1, without the facialComparisonFlag condition used for the
     * patient. A pick sets the label and then the field's hint.
     */
    private fun initGuardianIdCardType() {
        // 科室 16 不显示证件类型选择
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            //证件类型
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).visibility = View.VISIBLE
            //证件类型
            findViewById<FrameLayout>(R.id.v_guardian_id_type_layout).setOnClickListener {
                var linkage = if (CacheUtil.getPharmacy()?.hkmtFlag == 1) {
                    arrayListOf(LinkageBean(IDCardEnum.ID_CARD, IDCardEnum.ID_CARD.typeName),
                            LinkageBean(IDCardEnum.HONG_KONG_ID_CARD, IDCardEnum.HONG_KONG_ID_CARD.typeName),
                            LinkageBean(IDCardEnum.MACAU_ID_CARD, IDCardEnum.MACAU_ID_CARD.typeName),
                            LinkageBean(IDCardEnum.TAIWAN_ID_CARD, IDCardEnum.TAIWAN_ID_CARD.typeName))
                } else {
                    arrayListOf(LinkageBean(IDCardEnum.ID_CARD, IDCardEnum.ID_CARD.typeName))
                }
                showOptionDialog(it.context, "证件类型", linkage) { option, _, _ ->
                    findViewById<TextView>(R.id.v_guardian_id_type).text = option?.showName
                    updateGuardianIdCardHint()
                }
            }
        }

        // Restores the saved guardian type and number before the input filter exists;
        // initGuardianIdCardInput sets them again once its filter is installed.
        if (!TextUtils.isEmpty(InquiryRepository.getGuardianId())) {
            //证件类型
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.getGuardianId())
        }
    }

    /**
     * Uses the same label-keyed mapping as updateIdCardHint, but writes to the field's own hint
     * rather than a separate view.
     */
    internal fun updateGuardianIdCardHint() {
        findViewById<EditText>(R.id.v_guardian_id).hint = when (findViewById<TextView>(R.id.v_guardian_id_type).text.toString()) {
            //证件类型
            IDCardEnum.ID_CARD.typeName -> getString(R.string.patient_info_guardian_id_hint)
            IDCardEnum.HONG_KONG_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_hk)
            IDCardEnum.MACAU_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_macau)
            IDCardEnum.TAIWAN_ID_CARD.typeName -> getString(R.string.patient_info_resident_id_empty_taiwan)
            else -> getString(R.string.patient_info_guardian_id_hint)
        }
    }

    /**
     * The filter mirrors the patient ID filter but is keyed on the guardian type label. Mainland
     * IDs take digits with an optional trailing X, with x turned into X. Other types pass
     * unchanged, up to 18 characters.
     */
    internal fun initGuardianIdCardInput() {
        //设置输入器
        findViewById<EditText>(R.id.v_guardian_id).filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNullOrEmpty())
                ""
            else if (IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_guardian_id_type).text.toString()) == IDCardEnum.ID_CARD.type) {
                // 身份证只允许数字和 X
                if (Pattern.matches("[0-9xX]|[0-9]*[xX]?", source)) source.replace("x".toRegex(), "X") else ""
            } else {
                source
            }
        })


        //设置输入完成标记
        findViewById<EditText>(R.id.v_guardian_id).imeOptions = EditorInfo.IME_ACTION_DONE
        // As with the patient field, the previous guardian watcher is removed first, so repeated
        // calls leave one.
        findViewById<EditText>(R.id.v_guardian_id).removeTextChangedListener(mGuardianIdCardTextWatcher)
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.v_guardian_id).hasFocus()) {
                    if (s.toString().isNullOrBlank()) {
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
                        // Same bracket rule as the patient number: eight characters without
                        // brackets get the last one wrapped; otherwise full-width brackets become
                        // half-width.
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

        // This second restore runs through the filter just installed, so for a mainland ID a
        // stored lowercase x comes out as X.
        if (InquiryRepository.getGuardianId().isNotEmpty()) {
            //证件类型
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.getGuardianId())
        }
    }

    /**
     * With no stored record, the case area starts the photo pick. With one, it opens the record in
     * MdtImagePreviewActivity, whose OK result comes back in onActivityResult under
     * REQUEST_CODE_IMAGE and clears the record.
     */
    private fun initGuardianCase() {
        //设置提示信息
        findViewById<ImageView>(R.id.v_case_tip).setOnClickListener { XPopup.Builder(this).asCustom(PatientCaseTipDialog(this)).show() }
        findViewById<ConstraintLayout>(R.id.v_case_layout).setOnClickListener {
            if (mPatientRecordImg.isNullOrBlank()) {
                requestPermissions()
            } else {
                val list = arrayListOf(Uri.parse(ServerConfig.handleImagePath(mPatientRecordImg)))
                MdtImagePreviewActivity.start(this, list, 0, true)
            }
        }
        // A record already saved shows its thumbnail in place of the prompt, the same swap that
        // onActivityResult makes after a new pick.
        if (mPatientRecordImg.isNotEmpty()) {
            findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
            findViewById<TextView>(R.id.v_case).visibility = View.GONE
            findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.v_case_callback).loadImage(mPatientRecordImg)
        }
    }
    /**
     * The chronic disease department replaces the diagnosis picker with a free-text field whose
     * hint depends on the medicine type. Other departments open DiagnoseSearchActivity from the
     * group and from the list cover, passing the current mDiagnosis; the result returns under
     * REQUEST_CODE_DIAGNOSIS.
     */
    private fun initDiagnose() {
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.v_diagnosis_group_by_chronic_disease).visibility = View.VISIBLE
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
                startActivityForResult(intent, REQUEST_CODE_DIAGNOSIS)
            }
            //诊断
            findViewById<View>(R.id.v_diagnosis_list_cover).setOnClickListener {
                //诊断
                val intent = Intent(this@PatientInfoInputActivity, DiagnoseSearchActivity::class.java)
                //诊断
                intent.putExtra("diagnosis", mDiagnosis)
                startActivityForResult(intent, REQUEST_CODE_DIAGNOSIS)
            }
            //诊断
            findViewById<RecyclerView>(R.id.v_diagnosis_list).layoutManager = FlexboxLayoutManager(mContext)
            //诊断
            findViewById<RecyclerView>(R.id.v_diagnosis_list).adapter = mDiagnosisAdapter
            //诊断
            if (InquiryRepository.getSecondaryDiagnoses().isNullOrEmpty().not()) {
                // Saved diagnoses are copied into the existing list, so the adapter and submit
                // both see them. A null or empty saved list leaves mDiagnosis empty.
                mDiagnosis.clear()
                mDiagnosis.addAll(InquiryRepository.getSecondaryDiagnoses()!!)
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
        }
    }

    /**
     * Both entry points open MedicineSearchActivity with different launch arguments. The chosen
     * medicines are kept in InquiryRepository and shown again by setMedicineData in onResume.
     */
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

    /**
     * The allergy, liver and kidney sections follow the same order. A group listener sets the flag
     * and toggles the detail field. The detail field gets an editor action and filters. The saved
     * flag then checks a button, which fires the listener, and the saved detail text is filled in.
     */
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
            // Editing ends on IME_ACTION_UNSPECIFIED, which hides the keyboard and consumes the
            // event; other actions fall through to the default handling.
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    hideSoftInputClearFocus()
                    true
                } else {
                    false
                }
            }
            // 100 characters at most. A chunk that FormatUtil.containsEmoji flags is dropped
            // whole, and submit checks for emoji again before sending.
            filters = arrayOf(InputFilter.LengthFilter(100), InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNullOrEmpty()) null else {
                    return@InputFilter if (FormatUtil.containsEmoji(source.toString())) {
                        ""
                    } else source.trim(*charArrayOf())
                }
            })
        }
        // Flag 1 checks the exists button and shows the detail, and 2 checks the none button.
        // Anything else leaves the group unchecked and the flag unchanged.
        when (InquiryRepository.getAllergyFlag()) {
            1 -> {
                findViewById<RadioButton>(R.id.v_allergy_exist).isChecked = true
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
            }
            2 -> findViewById<RadioButton>(R.id.v_allergy_not_exist).isChecked = true
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_allergy_detail).setText(InquiryRepository.getAllergyHistory())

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
                        ""
                    } else source.trim(*charArrayOf())
                }
            })
        }
        // For liver and kidney, 0 means none and 1 means present, unlike the allergy flag, where 2
        // means none.
        when (InquiryRepository.getLiverFlag()) {
            0 -> findViewById<RadioButton>(R.id.v_liver_function_not_exist).isChecked = true
            1 -> {
                findViewById<RadioButton>(R.id.v_liver_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_liver_function_detail).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_liver_function_detail).setText(InquiryRepository.getLiverHistory())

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
                        ""
                    } else source.trim(*charArrayOf())
                }
            })
        }
        when (InquiryRepository.getRenalFlag()) {
            0 -> findViewById<RadioButton>(R.id.v_renal_function_not_exist).isChecked = true
            1 -> {
                findViewById<RadioButton>(R.id.v_renal_function_exist).isChecked = true
                findViewById<REditText>(R.id.v_renal_function_detail).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        findViewById<REditText>(R.id.v_renal_function_detail).setText(InquiryRepository.getRenalHistory())

        //是否妊娠/哺乳：1 备孕；2 怀孕；3 哺乳期
        findViewById<RadioGroup>(R.id.v_pregnant_lactation_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_pregnant_lactation_exist) {
                // Showing the status group re-reads its current choice, so switching to no and
                // back to yes restores the earlier status. With none chosen the value stays 0, and
                // submit asks for one.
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
        // Saved values 1 to 3 check yes, show the statuses and check the matching one, which sets
        // pregnancyBreastfeeding through the status listener.
        when (InquiryRepository.getPregnantFlag()) {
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

        // Restoring a saved exists flag opens the keyboard through showSoftInputGetFocus in the
        // group listeners; this closes it again once the form is filled.
        hideSoftInputClearFocus()
    }

    /**
     * Builds the label above the image uploader. The chronic disease department gets a label whose
     * first character, the asterisk, is red; other departments get a follow-up voucher label. Any
     * clickable span set below opens the example dialog for chronic disease, or the case tip
     * otherwise.
     */
    private fun initChronicDisease() {
        val chronicDisease = if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) "*慢病信息（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）" else "复诊凭证（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"
        val chronicDiseaseClick = SpannableString(chronicDisease).run {
            if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                // The span from 0 to 1 covers only the leading asterisk.
                setSpan(ForegroundColorSpan(resColor(R.color.accent_red)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val pattern: Pattern = Pattern.compile("")
            val matcher: Matcher = pattern.matcher(this)
            while (matcher.find()) {
                val startPos = matcher.start()
                val endPos = matcher.end()
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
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

        // The uploader row is shown for every department; only the label text changes.
        findViewById<ConstraintLayout>(R.id.cl_chronic_disease_select_img).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).movementMethod = LinkMovementMethod.getInstance() //要显示就得设置movementMethod
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).text = chronicDiseaseClick
    }

    /**
     * Links the upload grid to mChronicDiseaseImgList. The two must stay in the same order,
     * because a delete removes the list entry at the adapter's position. Both are filled from the
     * repository here, and both are appended in setCaseImage.
     */
    private fun initUploadView() {
        val rzUpLoadAdapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
        rzUpLoadAdapter.setUploadImageListener(object : UploadImageListener {
            override fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                // Adding goes through the permission check to callGallery, and then
                // setChronicDiseaseImg uploads the image with type 2.
                choosePictureWithPermissions()
            }

            override fun onItemClickListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                //大图预览
                val uriList = arrayListOf<Uri>()
                // The preview gets every path in the grid and opens at the tapped position.
                data.forEach {
                    uriList.add(Uri.parse(it.path))
                }
                MdtImagePreviewActivity.start(
                    this@PatientInfoInputActivity,
                    uriList,
                    position
                )
            }

            override fun onItemDeleteListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                mChronicDiseaseImgList.removeAt(position)
            }

        })
        // Raw URLs go into mChronicDiseaseImgList for submit, while the grid gets the
        // getHandledUrl version of each for display.
        if (InquiryRepository.getChronicDiseaseImgList().isNotEmpty()) {
            mChronicDiseaseImgList.addAll(InquiryRepository.getChronicDiseaseImgList())
            val list = arrayListOf<UploadImageBean>()
            InquiryRepository.getChronicDiseaseImgList().forEach {
                list.add(UploadImageBean(getHandledUrl(it)))
            }
            rzUpLoadAdapter.setData(list)
        }
    }

    /**
     * The counter shows the current length out of 30 and changes colour between empty and
     * non-empty. The restored remark passes through the watcher, so the counter is correct from
     * the start.
     */
    private fun initRemark() {
        findViewById<AppCompatEditText>(R.id.v_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val length = s.toString().length
                    findViewById<TextView>(R.id.tv_length).text = "$length/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputActivity, R.color.on_surface_weak_1))
                } else {
                    findViewById<TextView>(R.id.tv_length).text = "0/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputActivity, R.color.on_surface_weak_4))
                }
            }
        })
        if (!TextUtils.isEmpty(InquiryRepository.getRemark())) {
            findViewById<AppCompatEditText>(R.id.v_remark).setText(InquiryRepository.getRemark())
        }
    }

    override fun initDate(date: Long?) {
        mDate = date
    }

    /**
     * Used for the single case record photo. Once camera and storage are granted, Matisse lets the
     * user pick or capture one image through the app's file provider, and the result returns as
     * REQUEST_CODE_PHOTO. Chronic disease images go through PictureSelector in callGallery
     * instead.
     */
    private fun requestPermissions() {
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。",
            {
                //拍照、媒体权限已经授予完成.　执行流程
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .addFilter(MediaFilter())
                    .maxSelectable(1)
                    // 未选择任何类型时，默认隐藏视频文件
                    .showSingleMediaType(true)
                    .thumbnailScale(0.8f)
                    .captureStrategy(CaptureStrategy(true, "$packageName.fileprovider"))
                    .capture(true)
                    .imageEngine(GlideEngine())
                    .countable(true)
                    .forResult(REQUEST_CODE_PHOTO)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data are handled; cancelling any picker changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                //选取图片
                REQUEST_CODE_PHOTO -> {
                    val result = Matisse.obtainPathResult(data)
                    if (result.size > 0) {
                        // The first path is decoded within 1440 by 1920 by sampleAndRotateBitmap.
                        // A null bitmap means it could not be read, and the form stays as it was.
                        val bitmap = BitmapUtil.sampleAndRotateBitmap(
                            this,
                            File(result[0]),
                            1440,
                            1920
                        )
                        if (bitmap == null) {
                            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
                            return
                        }
                        // The preview shows at once, but mPatientRecordId and mPatientRecordImg
                        // change only when the upload answers in setCaseImage with type 1; a
                        // submit before that sends the previous values.
                        findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
                        findViewById<TextView>(R.id.v_case).visibility = View.GONE
                        findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.v_case_callback).setImageBitmap(bitmap)
                        // Type 1 marks this upload as the case record. The file name starts with
                        // the current time, to the second.
                        mPresenter.uploadPic(
                            MultipartBody.Part.createFormData(
                                "file",
                                "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                                BitmapRequestBody(bitmap)
                            ),
                            1
                        )
                    }
                }
                //选取诊断
                REQUEST_CODE_DIAGNOSIS -> {
                    // The picker returns the whole selection, so the list is replaced in place
                    // rather than appended to.
                    mDiagnosis.clear()
                    mDiagnosis.addAll(data.getSerializableExtra("diagnosis") as ArrayList<MedicineDiagnosis>)
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
                //清除病历图片
                MdtImagePreviewActivity.REQUEST_CODE_IMAGE -> {
                    // Clears both id and URL, so submit sends 0 and an empty string, and shows the
                    // prompt again.
                    mPatientRecordId = 0
                    mPatientRecordImg = ""
                    findViewById<ImageView>(R.id.v_case_tip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.v_case).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.v_case_callback).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same decode and upload as the case photo, but with type 2, so setCaseImage appends the
     * result to the chronic disease images instead of replacing the record.
     */
    private fun setChronicDiseaseImg(filePath: String) {
        val bitmap = BitmapUtil.sampleAndRotateBitmap(
            this,
            File(filePath),
            1440,
            1920
        )
        if (bitmap == null) {
            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
            return
        }
        mPresenter.uploadPic(
            MultipartBody.Part.createFormData(
                "file",
                "${
                    DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")
                }-patientRecordPicture.jpg",
                BitmapRequestBody(bitmap)
            ),
            2
        )
    }

    /**
     * Results of the name and phone search; a tap on one goes to onNameSuggestionSelected.
     */
    override fun setPatientInfo(patientInfo: MutableList<PatientInfo>) {
        mPatientResultAdapter.setNewData(patientInfo)
    }

    /**
     * Type 2 appends to mChronicDiseaseImgList and to the grid together, keeping their positions
     * aligned. Any other type replaces the single case record's id and URL.
     */
    override fun setCaseImage(record: UploadPatientRecord, type: Int) {
        if (type == 2) {
            mChronicDiseaseImgList.add(record.getUrl())
            val rzUpLoadAdapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
            rzUpLoadAdapter.addData(UploadImageBean(getHandledUrl(record.getUrl())))
        } else {
            mPatientRecordId = record.getId()
            mPatientRecordImg = record.getUrl()
        }
    }

    /**
     * Shows a picker holding the one remark received; choosing it replaces the remark text, which
     * updates the counter through the watcher.
     */
    override fun setRemark(remark: String) {
        findViewById<ImageView>(R.id.iv_select_remake).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_select_remake).setOnClickListener {
            showOptionDialog(
                this,
                "备注",
                arrayListOf(LinkageBean(remark, remark))
            ) { option, _, _ ->
                //选中的备注填入输入框
                findViewById<AppCompatEditText>(R.id.v_remark).setText(option?.showName)
            }
        }
    }

    /*
     * 慢病问诊结果
     * */
    override fun chronicDiseaseResult(
        success: Boolean?,
        msg: String?,
        data: ChronicDiseaseInquiry?
    ) {
        // The message is shown whatever the outcome. On success, the uploaded image URLs are
        // copied into a new list, the chat route opens with the inquiry data, and this activity
        // finishes. A false or null success leaves the form open.
        msg?.let { showToast(it) }
        if (success == true) {
            val lstImg = ArrayList<String>()
            mChronicDiseaseImgList.forEach {
                Log.i("JANE_DOE", "item = $it")
                lstImg.add(it)
            }
            ARouter.getInstance()
                .build("/jhjk/activity/text/chat/local")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withSerializable("ChronicDiseaseInquiry", data)
                .withStringArrayList("Image", lstImg)
                .navigation()
            finish()
        }
    }

    /**
     * MainActivity is started first and the queue route second; this activity does not finish
     * itself here.
     */
    override fun gotoQueueActivity() {
        MainActivity.launch(this@PatientInfoInputActivity)
        ARouter.getInstance()
            .build("/jhjk/activity/queue")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    /**
     * Same pattern for the smart queue, through SmartQueueActivity.launch.
     */
    override fun gotoSmartQueueActivity() {
        MainActivity.launch(this@PatientInfoInputActivity)
        SmartQueueActivity.launch(this@PatientInfoInputActivity)
    }

    /**
     * When the pharmacy converts image-text inquiries to video, real name is needed and the scene
     * is TEXT, the user is asked first. Confirming asks the presenter to check a smart video
     * inquiry, and the text chat is not opened. Otherwise MainActivity and then the text chat
     * route are started.
     */
    override fun gotoTextChatActivity() {

        // 药店开启图文转视频、需要实名且为图文问诊时，提醒用户将调整为视频问诊
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy?.imageToVideo == 1 && InquiryRepository.needRealName() && InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
            XPopup.Builder(this).asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage("由于涉及实名制药品，将为您跳转视频形式进行问诊。")
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive, {
                        mPresenter.verifySmartVideoInquiry()
                    })
                    .build()

            ).show()
            return
        }

        MainActivity.launch(this@PatientInfoInputActivity)
        ARouter.getInstance()
            .build("/jhjk/activity/text/chat")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    // Validates the form entries in turn, then hands them to the presenter.
    internal fun submit() {
        // Field texts are read once at the start. liverInfo and kidneyInfo are stored into the
        // fields because the checks below and the presenter call use them.
        val patientPhoneNumber = v_phone.text.toString()
        val patientName = v_name.text.toString()
        val patientResidentIdNumber = v_resident_id.text.toString()
        val allergyMedicine = v_allergy_detail.text.toString()
        // Type codes come from the labels' display text through IDCardEnum.getIDCardType.
        val patientResidentIdType = IDCardEnum.getIDCardType(v_id_type.text.toString())
        val guardianResidentIdType = IDCardEnum.getIDCardType(v_guardian_id_type.text.toString())
        val patientWeight = v_weight.text.toString()
        liverInfo = v_liver_function_detail.text.toString()
        kidneyInfo = v_renal_function_detail.text.toString()

        // The checks run in this order and stop at the first failure, usually with a toast and
        // focus moved to the field at fault.
        if (patientName.isEmpty()) {
            showToast(R.string.patient_info_name_empty)
            showSoftInputGetFocus(v_name)
            return
        }
        // A name that FormatUtil.isName rejects gets a second chance as a foreign name. If it is
        // not foreign, a dialog clears the field. If it is, the first submit asks for
        // confirmation: confirming sets mForeignNameHintShown and calls submit again, which now
        // passes this step, while cancelling shows the clearing dialog.
        if (!FormatUtil.isName(patientName)) {
            if (!FormatUtil.isForeignName(patientName)) {
                XPopup.Builder(this)
                    .asCustom(
                        MdtCenterDialog
                            .Builder(this)
                            .setMessage(R.string.patient_info_name_error)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                v_name.setText("")
                                showSoftInputGetFocus(v_name)
                            }
                            .build())
                    .show()
                return
            } else {
                if (!mForeignNameHintShown) {
                    simpleDialog("问诊信息确认", "请确认是否外国人问诊？", "确定", {
                        mForeignNameHintShown = true
                        submit()
                    }, "取消") {
                        XPopup.Builder(this)
                            .asCustom(
                                MdtCenterDialog
                                    .Builder(this)
                                    .setMessage(R.string.patient_info_name_error)
                                    .setPositiveButton(R.string.dialog_btn_positive) {
                                        v_name.setText("")
                                        showSoftInputGetFocus(v_name)
                                    }
                                    .build())
                            .show()
                    }
                    return
                }
            }
        }

        // When real name is needed, the phone is required except in the chronic disease
        // department. Any phone that is given must pass FormatUtil.isMobile.
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE) {
            if (patientPhoneNumber.isEmpty()) {
                showToast(R.string.patient_info_phone_empty)
                showSoftInputGetFocus(v_phone)
                return
            }
        }
        if (patientPhoneNumber.isNotEmpty()) {
            if (!FormatUtil.isMobile(patientPhoneNumber)) {
                showToast(R.string.patient_info_phone_error)
                showSoftInputGetFocus(v_phone)
                return
            }
        }

        // The ID number is required under real name except for chronic disease. It is also
        // required whenever the pharmacy's facialComparisonFlag is 1, chronic disease included.
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE) {
            if (patientResidentIdNumber.isEmpty()) {
                showToast(R.string.patient_info_resident_id_empty)
                showSoftInputGetFocus(v_resident_id)
                return
            }
        }
        //商户是否需要身份证信息，如果需要并且用户没有填写，则不允许问诊
        if (CacheUtil.getPharmacy()?.facialComparisonFlag == 1 && patientResidentIdNumber.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            showSoftInputGetFocus(v_resident_id)
            return
        }
        // A given number must match its type. For mainland IDs, the form's age must agree with it:
        // the years must match, and at 0 years the months must too. Example: an ID giving 0 years
        // 5 months passes with 5 月 and fails with 6 月; one giving 3 years passes with 3 岁 whatever
        // mMonth holds.
        if (patientResidentIdNumber.isNotEmpty()) {
            if (!ResidentIdUtil.verifyByType(
                    patientResidentIdNumber,
                    patientResidentIdType
                )
            ) {
                showToast(R.string.patient_info_resident_id_error)
                showSoftInputGetFocus(v_resident_id)
                return
            }
            if (patientResidentIdType == IDCardEnum.ID_CARD.type) {
                val residentAge = ResidentIdUtil.calcAge(patientResidentIdNumber, mDate)
                if (residentAge.first != mAge || (residentAge.first == 0 && residentAge.second != mMonth)) {
                    showToast("年龄与身份证年龄不一致")
                    return
                }
                val residentGender = ResidentIdUtil.calcGender(patientResidentIdNumber)
                // calcGender returns 1 for male and 0 for female, while mGender uses 1 and 2,
                // hence the crossed comparison.
                if ((mGender == 1 && residentGender != 1) ||
                    (mGender == 2 && residentGender != 0)
                ) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
            // Taiwan numbers are checked for gender only, with the same mapping.
            if (patientResidentIdType == IDCardEnum.TAIWAN_ID_CARD.type) {
                val residentGender = ResidentIdUtil.calcGenderTW(patientResidentIdNumber)
                if ((mGender == 1 && residentGender != 1) ||
                    (mGender == 2 && residentGender != 0)
                ) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
        }

        // At least one of years and months must be positive, and a months-only age must be 11 or
        // less, so twelve months has to be entered as 1 岁.
        if (mAge <= 0 && mMonth <= 0) {
            showToast(R.string.patient_info_age_unselect)
            showSoftInputGetFocus(v_age)
            return
        }
        if (mAge == 0 && mMonth > 11) {
            showToast(R.string.patient_info_age_month_error)
            showSoftInputGetFocus(v_age)
            return
        }
        // The pharmacy's range applies to years only and defaults to 0 to 120. Example: minAge 18
        // rejects 17 岁, while under the default minimum a 5-month-old has mAge 0 and passes.
        val minAge = CacheUtil.getPharmacy()?.minAge ?: 0
        val maxAge = CacheUtil.getPharmacy()?.maxAge ?: 120
        if (!(minAge <= mAge && mAge <= maxAge)) {
            showToast(getString(R.string.patient_info_age_error_template, minAge, maxAge))
            showSoftInputGetFocus(v_age)
            return
        }

        if (mGender != 1 && mGender != 2) {
            showToast(R.string.patient_info_gender_empty)
            return
        }
        if (mGender == 1 && InquiryRepository.getDepartmentId() == Department.ID_GYNAECOLOGY) {
            showToast(R.string.patient_info_gender_submit_error)
            return
        }

        var guardianName = ""
        var guardianResidentIdNumber = ""
        // Whether guardian data is needed follows the section's visibility, which the age logic
        // sets, rather than a fresh age check. When the section is hidden, empty guardian strings
        // are sent.
        val needGuardian = v_guardian_info.visibility == View.VISIBLE
        if (needGuardian) {
            guardianName = v_guardian_name.text.toString()
            guardianResidentIdNumber = v_guardian_id.text.toString()
            if (guardianName.isEmpty()) {
                showToast(R.string.patient_info_guardian_name_empty)
                showSoftInputGetFocus(v_guardian_name)
                return
            }

            if (!FormatUtil.isName(guardianName)) {
                XPopup.Builder(this)
                    .asCustom(
                        MdtCenterDialog
                            .Builder(this)
                            .setMessage(R.string.patient_info_guardian_name_error)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                v_guardian_name.setText("")
                                showSoftInputGetFocus(v_guardian_name)
                            }
                            .build())
                    .show()
                return
            }

            if (guardianResidentIdNumber.isEmpty()) {
                showToast(R.string.patient_info_guardian_id_empty)
                showSoftInputGetFocus(v_guardian_id)
                return
            }

            // The guardian number is checked against its type but is not compared with age or
            // gender.
            if (!ResidentIdUtil.verifyByType(guardianResidentIdNumber, guardianResidentIdType)) {
                showToast(R.string.patient_info_guardian_id_error)
                showSoftInputGetFocus(v_guardian_id)
                return
            }
        }

        // A first visit is stopped here with a popup, after the identity and age checks, so a
        // request with the first-visit button checked never reaches the presenter.
        if (v_method_first.isChecked) {
            showBasicPopup(this, title = "提示", primaryContent = "根据互联网医疗问诊要求，初诊用药人不允许问诊！", positiveText = "确认")
            return
        }

        // Allergy detail is required when allergies exist. Liver and kidney details are optional
        // and are only checked for emoji.
        if (mAllergyFlag == 1) {
            if (allergyMedicine.isEmpty()) {
                showToast(R.string.patient_info_allergy_empty)
                showSoftInputGetFocus(v_allergy_detail)
                return
            }

            if (FormatUtil.containsEmoji(allergyMedicine)) {
                showToast(R.string.patient_info_allergy_error)
                showSoftInputGetFocus(v_allergy_detail)
                return
            }
        }

        if (abnormalLiverFunction == 1) {
            if (liverInfo.isNotEmpty() && FormatUtil.containsEmoji(liverInfo)) {
                showToast(R.string.patient_info_liver_function_error)
                showSoftInputGetFocus(v_liver_function_detail)
                return
            }

        }

        if (abnormalKidneyFunction == 1) {
            if (kidneyInfo.isNotEmpty() && FormatUtil.containsEmoji(kidneyInfo)) {
                showToast(R.string.patient_info_renal_function_error)
                showSoftInputGetFocus(v_renal_function_detail)
                return
            }
        }

        // The status group is visible only after yes is chosen in the pregnancy question; its
        // visibility, not the gender, decides whether a status is required.
        if (v_pregnant_lactation_status_group.visibility == View.VISIBLE && pregnancyBreastfeeding == 0) {
            showToast(R.string.patient_info_pregnant_lactation_empty)
            return
        }
        // Without consent, the dialog opens. Agreeing there ticks the box but does not resubmit,
        // so the user taps next again.
        if (!mAgreeCheck) {
            val dialog = InquiryInformedConsentDialog(mContext)
            dialog.setOnClickListener {
                mAgreeCheck = true
                v_agree_check.setImageResource(R.drawable.mdt_ic_radio_check)
            }
            XPopup.Builder(mContext)
                .asCustom(dialog)
                .show()
            return
        }
        // Chronic disease needs its free-text diagnosis and at least one image.
        // mChronicDiseaseImgList holds only images whose upload has answered.
        if (InquiryRepository.getDepartmentId()==Department.ID_CHRONIC_DISEASE){
            if(TextUtils.isEmpty(et_diagnosis_by_chronic_disease.text.toString())){
                showToast(R.string.patient_info_chronic_disease_diagnosis)
                showSoftInputGetFocus(et_diagnosis_by_chronic_disease)
                return
            }
            if(mChronicDiseaseImgList.isEmpty()){
                showToast(R.string.patient_info_chronic_disease_img)
                return
            }
        }
        if (InquiryRepository.getMedicines().isEmpty()) {
            showToast(R.string.medicine_cart_cant_skip_hint)
            return
        }
        // Repeated common names are refused except in the Chinese medicine department; see
        // hasRepeatCommonName.
        if(!InquiryRepository.isChineseDepartment() && hasRepeatCommonName(InquiryRepository.getMedicines())){
            showToast(R.string.medicine_cart_cant_repeat_common_name)
            return
        }
        // The pregnancy status is sent only for female patients, and the guardian values are empty
        // unless the section was shown.
        mPresenter.submit(
            patientPhoneNumber,
            patientName,
            mGender,
            mAge,
            mMonth,
            patientWeight,
            patientResidentIdNumber,
            0,
            mAllergyFlag,
            allergyMedicine,
            abnormalLiverFunction,
            liverInfo,
            abnormalKidneyFunction,
            kidneyInfo,
            if (mGender == 2) pregnancyBreastfeeding else 0,
            mDiagnosis,
            v_method_first.isChecked,
            guardianName,
            guardianResidentIdNumber,
            mPatientRecordId,
            mPatientRecordImg,
            v_remark.text.toString(),
            et_diagnosis_by_chronic_disease.text.toString(),
            mChronicDiseaseImgList
        )

    }

    /**
     * 选择图片
     */
    private fun choosePictureWithPermissions() {
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            name = "相机、存储",
            desc = "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。",
            onGranted = { callGallery() }
        )
    }

    /**
     * 拍摄或者选择图片
     */
    private fun callGallery() {
        // Allows one image. Each returned item is decoded from its real path and uploaded as a
        // chronic disease image; the grid gains it only when the upload answers in setCaseImage.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureGlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { media ->
                        media?.let {
                            setChronicDiseaseImg(it.realPath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Without facial comparison, the presenter goes straight on to the inquiry. With it, camera
     * and microphone access is requested first, and on grant the presenter is asked for a verify
     * token, which startFaceRecognize takes.
     */
    override fun startFaceVerifyProcess() {
        if (CacheUtil.getPharmacy()?.facialComparisonFlag != 1) {
            // 无需人脸认证
            mPresenter.gotoInquiry()
            return
        }
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            name = "相机、麦克风",
            desc = "需要您的相机、麦克风授权，用于提供人证核验服务。",
            onGranted = {
                mPresenter.getVerifyToken()
            }
        )
    }

    /**
     * Builds the identity request from the current text of the name and ID fields, so an edit made
     * after submit changes what is sent.
     */
    override fun startFaceRecognize(verifyToken: String) {
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        val idCard = findViewById<EditText>(R.id.v_resident_id).text.toString()
        val params = HashMap<String, Any>().apply {
            put("verify_token", verifyToken)
            put("id_name", name)
            put("id_no", idCard)
            put("certificate_type", 0)
            put("match_source", "0")
        }

        mPresenter.submitIdCardInfo(params)
    }

    /**
     * Success needs both SDK code 0 and error_code 0 inside resultJson. A parse failure counts as
     * -1 and shows the failure dialog. If resultJson is absent, no dialog is shown and the inquiry
     * does not go on.
     */
    override fun startFaceVerify(params: Map<String, Any>) {
        FaceServiceManager.getInstance().startFaceVerify(
            this@PatientInfoInputActivity, params
        ) { code, result ->
            when (code) {
                0 -> {
                    Timber.i("百度人脸认证成功：${result["resultMsg"]}，返回信息：${result["resultJson"]}")
                    (result["resultJson"] as String?)?.let { resultJson ->
                        val errorCode = try {
                            JSONObject(resultJson).optInt("error_code")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            -1
                        }
                        if (errorCode == 0) {
                            showToast("人脸身份核验成功")
                            mPresenter.gotoInquiry()
                        } else {
                            XPopup.Builder(mContext)
                                .asCustom(
                                    MdtCenterDialog.Builder(mContext)
                                        .setMessage("人脸身份核验失败，请确认之后重试")
                                        .setPositiveButton("确定", null)
                                        .build()
                                )
                                .show()
                        }
                    }
                }

                else -> {
                    Timber.e("百度人脸认证失败：${result["resultMsg"]}，返回信息：${result["resultJson"]}")
                    XPopup.Builder(mContext)
                        .asCustom(
                            MdtCenterDialog.Builder(mContext)
                                .setMessage("人脸身份核验失败，请确认之后重试")
                                .setPositiveButton("确定", null)
                                .build()
                        )
                        .show()
                }
            }
        }
    }

    // 判断药品列表中是否存在重复的通用名
    private fun hasRepeatCommonName(medicines: List<Medicine>): Boolean {
        // Membership is tested before adding, so the second occurrence of a name returns true.
        // Example: A, B, A returns true at the third item. Null names count as well, so two
        // medicines without a western name are reported as repeated.
        val names = HashSet<String?>()
        for (medicine in medicines) {
            if (names.contains(medicine.western.name)) {
                return true
            }
            names.add(medicine.western.name)
        }
        return false
    }

    /**
     * Shows only the first error, and an empty list calls finish. A WARNING gets continueList,
     * which re-enters with the rest, so a chain of warnings accepted one by one ends in finish.
     * Example: with a WARNING a and an ERROR b, a is shown; continuing shows b with no
     * continuation, and finish never runs. Only the repeat efficacy and default handlers receive
     * continueList.
     */
    override fun showInquiryCheckError(
        errors: List<InquiryCheckError>,
        finish: () -> Unit
    ) {
        if (errors.isEmpty()) {
            finish()
            return
        }
        val error = errors[0]
        val continueList: (() -> Unit)? = if (error.level == "WARNING") {
            { showInquiryCheckError(errors.drop(1), finish) }
        } else {
            null
        }
        when (error.code) {
            "basic_param" -> {
                showBasicParamCheckError(error) // 基本信息校验失败
            }

            "patient_name_format" -> {
                showPatientNameFormatCheckError(error) // 用药人姓名输入不规范
            }

            "patient_pregnancy" -> {
                showPatientPregnancyCheckError(error) // 非常抱歉，根据地区监管要求，孕妇禁止线上问诊
            }

            "w_drug_real_name" -> {
                showWesternDrugRealNameCheckError(error)
            }

            "w_drug_repeat_name" -> {
                showWesternDrugRepeatNameCheckError(error) // 同一药品名称不能录入不同规格
            }

            "w_drug_repeat_efficacy" -> {
                showWesternDrugRepeatEfficacyCheckError(error, continueList) // 药品功效成份重复，请检查药品信息
            }

            "w_drug_repeat_label" -> {
                showWesternDrugRepeatLabelCheckError(error) // 药品标签重复，请检查药品信息
            }

            "w_drug_revisit_voucher" -> {
                showWesternDrugRevisitVoucherCheckError(error) // 根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医
            }

            "w_diagnosis_match" -> {
                showWesternDiagnosisMatchCheckError(error)
            }

            "w_diagnosis_critical" -> {
                showWesternDiagnosisCriticalCheckError(error)
            }

            "w_diagnosis_multi_system" -> {
                showWesternDiagnosisMultiSystemCheckError(error)
            }

            "w_diagnosis_multi_department" -> {
                showWesternDiagnosisMultiDepartmentCheckError(error)
            }

            "c_diagnosis_match" -> {
                showChineseDiagnosisMatchCheckError(error)
            }

            "w_intelligent_suggestion" -> {
                showWesternIntelligentSuggestionCheckError(error)
            }

            else -> {
                showDefaultCheckError(error, continueList) // 给出默认提示弹框
            }
        }
    }

    /**
     * A WARNING offers continue and cancel, where continue moves on to the next error; other
     * levels show only the message.
     */
    private fun showDefaultCheckError(
        error: InquiryCheckError,
        continueList: (() -> Unit)?
    ) {
        if (error.level == "WARNING") {
            simpleDialog(
                msg = error.message ?: "问诊信息校验失败，请检查修改后再试",
                positiveStr = "继续",
                positiveAction = { continueList?.invoke() },
                negativeStr = "取消"
            )
        } else {
            simpleDialog(
                msg = error.message ?: "问诊信息校验失败，请检查修改后再试"
            )
        }
    }

    private fun showBasicParamCheckError(error: InquiryCheckError) {
        // 基本信息校验失败
        simpleDialog(
            msg = error.message ?: "基本信息校验失败，请检查修改后再试"
        )
    }

    private fun showPatientNameFormatCheckError(error: InquiryCheckError) {
        // 用药人姓名输入不规范
        simpleDialog(
            msg = error.message ?: "姓名输入不规范，请输入正确的用药人姓名"
        )
    }

    private fun showPatientPregnancyCheckError(error: InquiryCheckError) {
        // 非常抱歉，根据地区监管要求，孕妇禁止线上问诊
        simpleDialog(
            msg = error.message ?: "非常抱歉，根据地区监管要求，孕妇禁止线上问诊"
        )
    }

    private fun showWesternDrugRepeatNameCheckError(error: InquiryCheckError) {
        // 同一药品名称不能录入不同规格
        simpleDialog(
            msg = error.message ?: "同一药品名称不能录入不同规格"
        )
    }

    /**
     * The buttons are reversed here. The positive button has no action attached, so the user can
     * go and change the medicines; the negative continue button runs the rest of the chain.
     */
    private fun showWesternDrugRepeatEfficacyCheckError(
        error: InquiryCheckError,
        continueList: (() -> Unit)?
    ) {
        simpleDialog(
            msg = error.message ?: "药品功效成份重复，请检查药品信息",
            positiveStr = "修改药品",
            negativeStr = "继续提交",
            negativeAction = { continueList?.invoke() }
        )
    }

    /**
     * extras is serialised with Gson and read back as MedicineLabelList. A non-empty list changes
     * the message to give its count, so three labels give 您有3条风险用药提示 followed by the rest of the
     * text.
     */
    private fun showWesternDrugRepeatLabelCheckError(error: InquiryCheckError) {
        // 药品标签重复，请检查药品信息
        val medicineLabels = Gson()
            .fromJson(Gson().toJson(error.extras), MedicineLabelList::class.java)?.list
        if (medicineLabels.isNullOrEmpty()) {
            simpleDialog(
                msg = error.message ?: "药品标签重复，请检查药品信息"
            )
        } else {
            simpleDialog(
                msg = "您有${medicineLabels.size}条风险用药提示，请先点击所需药品修改药品后提交"
            )
        }
    }

    private fun showWesternDrugRevisitVoucherCheckError(error: InquiryCheckError) {
        // 根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医
        simpleDialog(
            msg = error.message ?: "根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医",
            positiveAction = {
                findViewById<NestedScrollView>(R.id.v_info_scroll).post {
                    // Scrolls so v_medical_history reaches the top of the scroll view, using the
                    // difference of their window y positions. Example: scroll view at 200 and
                    // section at 1400 scrolls by 1200. post runs the measurement in a later
                    // message, after the dialog's click.
                    val scrollViewLocation = IntArray(2)
                    findViewById<NestedScrollView>(R.id.v_info_scroll)
                        .getLocationInWindow(scrollViewLocation)
                    val inquiryPatientLocation = IntArray(2)
                    findViewById<LinearLayout>(R.id.v_medical_history)
                        .getLocationInWindow(inquiryPatientLocation)
                    val scrollHeight =
                        inquiryPatientLocation[1] - scrollViewLocation[1]
                    findViewById<NestedScrollView>(R.id.v_info_scroll)
                        .smoothScrollBy(0, scrollHeight)
                }
            }
        )
    }

    /** 显示智能协审校验建议（实名制药品限购访问及超额弹窗） */
    private fun showWesternDrugRealNameCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val drugLimitInfo: DrugLimitInfo = gson.fromJson(gson.toJson(data.extras), DrugLimitInfo::class.java)

            val mHighRiskExcessDialog = HighRiskExcessDialog(mContext, drugLimitInfo, false)
            // "自动修改"/"重新选药": caps each limited drug at its remaining quota and drops the
            // drugs left without any amount.
            mHighRiskExcessDialog.setOnRightClickListener(WesternDrugRealNameCheckAction(drugLimitInfo, this))
            // Cancelling the limit dialog finishes the whole activity, not just the dialog.
            mHighRiskExcessDialog.setOnCancelClickListener {
                finish()
            }

            XPopup.Builder(mContext).asCustom(mHighRiskExcessDialog).show()
        } else {
            simpleDialog(msg = data.message ?: "实名制药品限购校验失败，请检查药品信息")
        }
    }

    /** 显示智能协审校验建议（诊断危重病提示弹窗） */
    private fun showWesternDiagnosisCriticalCheckError(data: InquiryCheckError) {
        simpleDialog(msg = data.message ?: "您选择的疾病为危急重症，请您到线下实体医院就诊")
    }

    /** 显示智能协审校验建议（诊断更换选择弹窗） */
    private fun showWesternDiagnosisMatchCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val cdd: CDD = gson.fromJson(gson.toJson(data.extras), CDD::class.java)

            val mCDDConfirmDialog = CDDConfirmDialog(mContext, cdd)
            mCDDConfirmDialog.setOnConfirmListener {
                // Confirming replaces mDiagnosis with a new list built from each chosen item's id,
                // name and type, and the adapter is reset to it.
                mDiagnosis = it.map {
                    MedicineDiagnosis().apply {
                        this.id = it.diagnosisId
                        this.disease = it.diagnosisName
                        this.type = it.diagnosisType
                    }
                } as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            XPopup.Builder(mContext)
                .enableDrag(false)
                .asCustom(mCDDConfirmDialog).show()
        } else {
            simpleDialog(msg = data.message ?: "西医疾病匹配校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（疾病名称规范重新选择提示弹窗） */
    private fun showChineseDiagnosisMatchCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val medicineMatch: MedicineMatch = gson.fromJson(gson.toJson(data.extras), MedicineMatch::class.java)

            // In the text scene, diagnoses with id 0 are removed before the user chooses.
            val diagnoses = if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                // 图文问诊，剔除 id 为 0 的疾病
                medicineMatch.diagnoses.filter { it.id != 0 }.toMutableList()
            } else {
                medicineMatch.diagnoses
            }

            val mDiagnosisConfirmDialog = DiagnosisConfirmDialog(mContext, diagnoses)
            mDiagnosisConfirmDialog.setOnConfirmListener {
                // An empty choice keeps the dialog open with a toast; only a non-empty one
                // dismisses it and replaces mDiagnosis.
                if (it.isEmpty()) {
                    showToast("请选择线下已确认疾病")
                    return@setOnConfirmListener
                }

                mDiagnosisConfirmDialog.dismiss()
                mDiagnosis = it as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            XPopup.Builder(mContext).asCustom(mDiagnosisConfirmDialog).show()
        } else {
            simpleDialog(msg = data.message ?: "中医疾病匹配校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（性别、年龄及药品建议） */
    private fun showWesternIntelligentSuggestionCheckError(data: InquiryCheckError) {
        // Gender or age suggestions take priority: they are shown under their fields, and the
        // dialog offers only to go and edit. A drug suggestion offers the automatic change through
        // AutoFixSuggestionAction only when neither of those is present. Non-empty extras with no
        // suggestion of any kind show nothing.
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val intelligentSuggestion: IntelligentSuggestion = gson.fromJson(gson.toJson(data.extras), IntelligentSuggestion::class.java)
            if (!intelligentSuggestion.genderSuggestion.isNullOrBlank() || !intelligentSuggestion.ageSuggestion.isNullOrBlank()) {
                if (!intelligentSuggestion.genderSuggestion.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_gender_suggestion).text = intelligentSuggestion.genderSuggestion
                    findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.GONE
                }
                if (!intelligentSuggestion.ageSuggestion.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_age_suggestion).text = intelligentSuggestion.ageSuggestion
                    findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.GONE
                }
                simpleDialog(msg = intelligentSuggestion.suggestion ?: "请根据提示修改用药人信息后再次提交问诊",
                    positiveStr = "去修改", negativeStr = "取消")
                return
            }

            if (!intelligentSuggestion.drugSuggestion.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.GONE
                findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.GONE
                simpleDialog(msg = intelligentSuggestion.suggestion ?: "请根据提示修改药品信息后再次提交问诊",
                    positiveStr = "自动修改并问诊",
                    positiveAction = AutoFixSuggestionAction(intelligentSuggestion, this), negativeStr = "取消")
                return
            }
        } else {
            simpleDialog(msg = data.message ?: "西药智能建议校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（多系统根据用药） */
    private fun showWesternDiagnosisMultiSystemCheckError(data: InquiryCheckError) {
        // Multi-system and multi-department errors get their own titles; the fallback text is used
        // when error.message is null.
        simpleDialog("多系统用药提示", data.message
                ?: "根据监管要求，用药人所选疾病需属于同一系统才可进行问诊，请拆分药品后再次问诊")
    }

    /** 显示智能协审校验建议（多科别根据用药） */
    private fun showWesternDiagnosisMultiDepartmentCheckError(data: InquiryCheckError) {
        simpleDialog("多科别用药提示", data.message
                ?: "根据监管要求，用药人所选疾病需属于同一科室才可进行问诊，请拆分药品后再次问诊")
    }

    /**
     * OKhttp3压缩Bitmap上传RequestBody
     */
    private class BitmapRequestBody(private val bitmap: Bitmap?, private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) : RequestBody() {

        /**
         * The media type follows format, and each use in this file keeps the JPEG default.
         */
        override fun contentType(): MediaType? {
            return when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp".toMediaTypeOrNull()
                Bitmap.CompressFormat.PNG -> "image/png".toMediaTypeOrNull()
                else -> "image/jpeg".toMediaTypeOrNull()
            }
        }

        /**
         * The bitmap is compressed at each write through bitmapToBytesCompress with a limit
         * argument of 200 * 1024; a null bitmap writes an empty body.
         */
        override fun writeTo(sink: BufferedSink) {
            bitmap?.let {
                val bytes = BitmapUtil.bitmapToBytesCompress(it, 200 * 1024)
                sink.outputStream().write(bytes)
            }
        }
    }
}
