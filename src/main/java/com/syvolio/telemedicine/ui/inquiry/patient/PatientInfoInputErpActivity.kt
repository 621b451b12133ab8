/*
 * Collects and checks the patient details for an inquiry started from an ERP pre-opened order,
 * then hands them to PatientInfoInputErpPresenter and moves on to the next screen. Defaults come
 * from InquiryRepository in two places: the field initializers, and the init methods that initView
 * calls in a fixed order. Listeners then keep the gender, age, history flags, diagnoses and image
 * lists in step with the widgets. submit runs a chain of local checks, then checkErp's dialog
 * chain, then the presenter's submit. The presenter answers through the View callbacks implemented
 * here, such as showInquiryCheckError, startFaceVerifyProcess and the goto methods. Picked images
 * are downsampled and uploaded through BitmapRequestBody, and setCaseImage stores the URL the
 * server returns.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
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
import com.garneno.rzui.utils.SizeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RRadioButton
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
import com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity
import com.syvolio.telemedicine.ui.inquiry.smart.SmartQueueActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.ResidentIdUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_patient_info_input_erp.*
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
 * Form screen for the patient of a pre-opened order. Name, phone, ID numbers, weight, guardian
 * data and remark are kept only in the widgets and read back at submit time. Gender, age, history
 * flags, diagnoses, the case record and the chronic disease image URLs are mirrored in fields, and
 * submit sends those fields rather than rereading the widgets.
 */
@Suppress("SpellCheckingInspection", "DuplicatedCode")
@SuppressLint("SetTextI18n")
class PatientInfoInputErpActivity :
    BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View {

    /**
     * Holds the launch helper, the request codes for the two results this screen starts itself,
     * and the extra key under which a repeated inquiry is passed in.
     */
    companion object {
        /**
         * Starts this screen with FLAG_ACTIVITY_SINGLE_TOP, so no second copy is stacked on top of
         * one that is already showing.
         */
        fun launch(context: Context) {
            Intent(
                context, PatientInfoInputErpActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also {
                context.startActivity(it)
            }
        }

        /**
         * Result code for the Matisse case record photo; onActivityResult uploads that photo with
         * type 1.
         */
        private const val REQUEST_CODE_PHOTO = 111
        /**
         * Result code for DiagnoseSearchActivity; its result replaces the contents of mDiagnosis.
         */
        private const val REQUEST_CODE_DIAGNOSIS = 222
        /**
         * Intent extra key read in initView; the value is cast to InquiryAgainModel, so a caller
         * must put a serializable instance of that type.
         */
        const val INQUIRY_AGAIN_MODEL = "inquiryAgainModel"
    }

    /**
     * Lists the text inputs, their clear buttons and the dot button for the base activity's
     * soft-keyboard handling. A new input or button that should be treated like these must be
     * added here.
     */
    override fun getHideSoftInputExcludeViews(): List<View> {
        return listOf(
            v_phone,
            v_name,
            v_age,
            v_weight,
            v_btn_dot,
            v_resident_id,
            v_allergy_detail,
            v_guardian_name,
            v_guardian_id,
            v_liver_function_detail,
            v_renal_function_detail,
            v_name_clear,
            v_phone_clear,
            v_resident_id_clear,
            v_guardian_name_clear,
            v_guardian_id_clear,
        )
    }

    /**
     * Set from the intent in initView. When present, it is passed to
     * PatientInfoHelper.inquiryAgainToPatientInfo before any init method runs, so the init methods
     * read whatever that helper stores.
     */
    private var inquiryAgainModel: InquiryAgainModel? = null

    /**
     * Reference date for deriving age from a resident ID. It stays null until the presenter
     * answers requestDate through initDate, and it is passed to ResidentIdUtil.calcAge as it is.
     */
    private var mDate: Long? = null
    /**
     * One adapter holds the name and phone search results; the other holds the chosen diagnosis
     * chips.
     */
    private var mPatientResultAdapter = PatientResultAdapter()
    private var mDiagnosisAdapter = DiagnosisAdapter()

    /**
     * Whether the informed consent box is ticked. While it is false, submit stops and shows the
     * consent dialog instead.
     */
    private var mAgreeCheck = false

    /**
     * Kept so initIdCardInput and initGuardianIdCardInput can remove their previous watcher before
     * adding a new one, which leaves at most one watcher per field.
     */
    private var mIdCardTextWatcher: TextWatcher? = null
    private var mGuardianIdCardTextWatcher: TextWatcher? = null

    /**
     * These are read from InquiryRepository when the activity object is constructed, which is
     * before initView; listeners set up in initView then overwrite them as widgets are prefilled
     * or edited. Gender 1 is male and 2 is female everywhere in this class, and submit rejects any
     * other value. readAge sets one of mAge and mMonth and zeroes the other.
     */
    private var mGender: Int = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()  //是否有过敏史 1：有; 2:无;
    /**
     * Id and URL of the uploaded case record photo. submit sends both; the preview result in
     * onActivityResult resets them to 0 and empty.
     */
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): PatientInfoInputErpPresenter = PatientInfoInputErpPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_patient_info_input_erp

    /**
     * Diagnoses for departments other than chronic disease. The list is sent to
     * DiagnoseSearchActivity and refilled in place from its result or from the repository. The two
     * check-error dialog handlers instead assign a new list to this field and to the adapter.
     */
    private var mDiagnosis: ArrayList<MedicineDiagnosis> = arrayListOf()

    /**
     * 异常肝功能
     */
    //肝功能 0：正常；1：异常
    private var abnormalLiverFunction: Int = InquiryRepository.getLiverFlag()
    /**
     * 异常肾功能
     */
    private var abnormalKidneyFunction: Int = InquiryRepository.getRenalFlag()//肾功能 0：正常；1：异常
    /**
     * 妊娠哺乳
     */
    private var pregnancyBreastfeeding: Int = InquiryRepository.getPregnantFlag() //是否备孕/怀孕/哺乳期 0 否，1备孕，2怀孕，3哺乳期
    /**
     * 肝功能史
     */
    private var liverInfo = InquiryRepository.getLiverHistory()
    /**
     * 肾功能史
     */
    private var kidneyInfo = InquiryRepository.getRenalHistory()

    /**
     * 慢病照片list
     */
    private val mChronicDiseaseImgList: MutableList<String> = ArrayList()

    /**
     * Runs the init methods in an order that matters wherever one reads what another set.
     * initGenderInput installs the gender listener before initIdCardInput may check a gender
     * button, and initIdCardType fills the type label and number before initIdCardInput derives
     * age and gender from them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById((android.R.id.content)))

        // A missing extra yields null, so the helper call below is skipped and the form shows
        // whatever the repository already holds.
        inquiryAgainModel = intent.getSerializableExtra(INQUIRY_AGAIN_MODEL) as InquiryAgainModel?
        if (inquiryAgainModel != null) {
            PatientInfoHelper.inquiryAgainToPatientInfo(inquiryAgainModel!!)
        }
        initFaceSDK()
        initPreOpenOrder()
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
        v_toolbar_back.setOnClickListener { onBackPressed() }
        // All validation, dialogs and the network submit start here. showLoading disables this
        // button while a presenter request runs, which blocks a second tap.
        v_btn_next.setOnClickListener {
            submit()
        }
        // The icon is chosen from the old value before the flag flips: tapping while unchecked
        // shows the checked icon and sets mAgreeCheck to true.
        v_agree.setOnClickListener {
            v_agree_check.setImageResource(
                if (mAgreeCheck) R.drawable.mdt_ic_radio_uncheck else
                    R.drawable.mdt_ic_radio_check
            )
            mAgreeCheck = !mAgreeCheck
        }
        // Opens the consent text only; viewing it does not tick the box.
        v_agree_tip2.setOnClickListener {
            startActivity(
                Intent(
                    mContext, InformedConsentH5Activity::class.java
                )
            )
        }
        // While the keyboard is up, the bottom bar, the next button and the agreement row are
        // hidden, so next cannot be tapped mid-edit. When the keyboard closes they return and
        // hideSoftInputClearFocus runs. Any focus it clears fires the focus-lost listeners that
        // read the age, format ID numbers and trim names.
        KeyboardVisibilityEvent.registerEventListener(
            this
        ) {
            if (it) {
                //显示键盘
                v_bottom_shadow.visibility = View.GONE
                v_bottom_bg.visibility = View.GONE
                v_btn_next.visibility = View.GONE
                v_agree.visibility = View.GONE

            } else {
                //关闭键盘
                v_bottom_shadow.visibility = View.VISIBLE
                v_bottom_bg.visibility = View.VISIBLE
                v_btn_next.visibility = View.VISIBLE
                v_agree.visibility = View.VISIBLE
                hideSoftInputClearFocus()
            }
        }
    }

    /**
     * Asks the presenter for the server date, which arrives in initDate and is used for ID age,
     * and for a stored remark, which arrives in setRemark.
     */
    override fun initData() {
        super.initData()
        mPresenter.requestDate()
        mPresenter.getRemark()
    }


    /**
     * Runs on first show and again on every return from another screen, such as
     * PreOpenOrderDrugsActivity. The medicine chips and the ID hint therefore follow changes made
     * there.
     */
    override fun onResume() {
        super.onResume()
        //展示选中的用药
        setMedicineData()
        updateIdCardHint()
    }

    private fun setMedicineData() {
        // Cleared first because this runs on every onResume; without it, the chips would be
        // appended again each time.
        v_medicine_list.removeAllViews()
        // One chip is created for each entry of the consolidated ERP-bound list, in list order.
        val list: List<Medicine> = InquiryRepository.erpBindMedicineConsolidation()

        for (item: Medicine in list) {
            createMedicineView(item)
        }

        // INVISIBLE rather than GONE keeps the row's height when the tip text is blank.
        v_medicine_tips.text = InquiryRepository.erpBindMedicineTips()
        v_medicine_tips.visibility = if (v_medicine_tips.text.isBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun createMedicineView(medicine: Medicine) {
        this.let {
            // Each chip is a TextView with 5dp top and bottom margins and a 10dp end margin. For a
            // western item the text is the name, erpMapSumAmount and package unit. For any other
            // type, the shown amount is the repository's medicine set amount times the item's
            // erpMapSumAmount via FormatUtil.mul, passed through FormatUtil.subZeroAndDot before
            // erpUnit is appended; for example, a set amount of 3 and a sum of 2 give a product of
            // 6.
            TextView(it).apply {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    SizeUtils.dp2px(it, 5f),
                    SizeUtils.dp2px(it, 10f),
                    SizeUtils.dp2px(it, 5f)
                )
                // type 1 is western medicine, otherwise chinese medicine
                text = if (medicine.type == 1) {
                    "${medicine.western.name} ${medicine.western.erpMapSumAmount}${medicine.western.packages}"
                } else {
                    "${medicine.chinese.name} ${
                        FormatUtil.subZeroAndDot(
                            FormatUtil.mul(
                                InquiryRepository.getMedicineSetAmount().toString(),
                                medicine.chinese.erpMapSumAmount.toString()
                            ).toString()
                        )
                    }${medicine.chinese.erpUnit}"
                }
                setTextColor(Color.parseColor("#666666"))
                setPadding(
                    SizeUtils.dp2px(it, 12f),
                    SizeUtils.dp2px(it, 6f),
                    SizeUtils.dp2px(it, 12f),
                    SizeUtils.dp2px(it, 6f)
                )
                background =
                    getDrawable(R.drawable.bg_corners_stroke_16_5_bebebe)
                layoutParams = params
                v_medicine_list.addView(this)
            }
        }
    }

    /**
     * Disabling next while a request is in flight prevents a second submit; dismissLoading enables
     * it again.
     */
    override fun showLoading() {
        v_btn_next.isEnabled = false
        showDialog()
    }

    override fun dismissLoading() {
        v_btn_next.isEnabled = true
        dismissDialog()
    }

    /**
     * Initialises the face service with this activity and its license identifiers. The callback
     * only logs its two values.
     */
    private fun initFaceSDK() {
        FaceServiceManager.getInstance().init(
            this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", "idl-key.face-android"
        ) { p0, p1 -> Timber.i("百度人脸实名认证初始化：$p0, $p1") }
    }

    /**
     * Shows the order header with a transparent toolbar, a white back icon and a white title, and
     * hides the disclaimer. Order status 0, 1 and 2 map to not prescribed, fully prescribed and
     * partly prescribed; any other value shows a dash.
     */
    private fun initPreOpenOrder() {
        iv_pre_open_order_header.visibility = View.VISIBLE
        cl_pre_open_order_info.visibility = View.VISIBLE
        v_toolbar_bg.background =
            ContextCompat.getDrawable(this, R.color.transparent)
        v_toolbar_back.setImageResource(R.drawable.ic_return)
        v_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.white))
        v_disclaimer.visibility = View.GONE
        tv_pre_open_order_time.text = "下账时间：${InquiryRepository.getErpOrderTime()}"
        tv_pre_open_order_id.text = "订单编号：${InquiryRepository.getErpOrderNum()}"
        val prescribed: String = when (InquiryRepository.getErpOrderStatus()) {
            0 -> "未开处方"
            1 -> "全部开方"
            2 -> "部分开方"
            else -> "-"
        }
        tv_pre_open_order_prescribed.text = "是否已开处方：$prescribed"
        // Once scrolled past 30dp, the toolbar switches to a white background with the dark icon
        // and title; at or below that point the transparent look returns. The threshold is
        // converted to pixels on each event, for example 90px at 3x density, so scrollY 91
        // switches the toolbar and 90 does not.
        v_info_scroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > com.blankj.utilcode.util.SizeUtils.dp2px(30f)) {
                v_toolbar_bg.background =
                    ContextCompat.getDrawable(
                        this@PatientInfoInputErpActivity, R.color.white
                    )
                v_toolbar_back.setImageResource(R.drawable.mdt_ic_return)
                v_toolbar_title.setTextColor(
                    ContextCompat.getColor(this, R.color.mdt_text_title)
                )
            } else {
                v_toolbar_bg.background =
                    ContextCompat.getDrawable(this@PatientInfoInputErpActivity, R.color.transparent)
                v_toolbar_back.setImageResource(R.drawable.ic_return)
                v_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    private fun initTitle() {
        v_toolbar_title.text = getString(R.string.home_inquiry_pre_open_order)
    }

    /**
     * Only an exact true checks the first-visit button, so null counts as a further visit. submit
     * refuses to go on while first visit is checked.
     */
    private fun initVisitMode() {
        v_method_first.isChecked = InquiryRepository.getIsFirstInquiry() == true
        v_method_further.isChecked = InquiryRepository.getIsFirstInquiry() != true
    }

    /**
     * Set once the user confirms in submit that the name is a foreign one. Any change to the name
     * text resets it, so an edited foreign name is asked about again.
     */
    private var mForeignNameHintShown = false
    /**
     * 名字输入框输入法
     */
    private fun initNameInput() {
        // LengthFilter runs first and caps the name at 25 chars; filterNameInput then drops any
        // inserted chunk that holds other characters.
        v_name.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(25),
            InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                filterNameInput(source, start, end, dest, dstart, dend)
            },
        )
        v_name.imeOptions = EditorInfo.IME_ACTION_DONE
        v_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mForeignNameHintShown = false
                val s = s.toString()
                // The hint view acts as the placeholder and is shown whenever the text is blank,
                // whether the change came from typing or from setText.
                if (s.isBlank()) {
                    v_name_hint.visibility = View.VISIBLE
                } else {
                    v_name_hint.visibility = View.GONE
                }
                // Searching and the clear button react only while the field has focus. Prefills
                // and the result pick call setText, so they start no lookup unless the field
                // happens to be focused.
                if (v_name.hasFocus()) {
                    if (s.isBlank()) {
                        v_name_clear.visibility = View.GONE
                        mPatientResultAdapter.setNewData(null)
                        return
                    }
                    v_name_clear.visibility = View.VISIBLE

                    // A lookup starts only when the text passes FormatUtil.isName or
                    // isAtLeast5Phone; otherwise old results are cleared. Results come back
                    // through setPatientInfo.
                    if (FormatUtil.isName(s) || FormatUtil.isAtLeast5Phone(s)) {
                        mPresenter.getPatientInfoByNameOrPhone(s)
                    } else {
                        mPatientResultAdapter.setNewData(null)
                    }
                }
            }
        })
        v_name_clear.setOnClickListener(::onNameClearClick)
        v_name.onFocusChangeListener = View.OnFocusChangeListener(::onNameFocusChanged)
        v_patient_info_result.adapter = mPatientResultAdapter
        mPatientResultAdapter.setOnItemClickListener(::onPatientResultItemClick)
        v_btn_dot.setOnClickListener(::onNameDotClick)
        // The prefill runs after the watcher is attached, so it updates the hint; without focus it
        // starts no search.
        if (InquiryRepository.getPatientName().isNotEmpty()) {
            v_name.setText(InquiryRepository.getPatientName())
        }
    }

    private fun filterNameInput(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 只能输入汉字、英文、数字、空格和点. Returning "" drops the inserted chunk and null keeps
        // it, so a deletion (empty source) always passes.
        return if (source != null && source.isNotEmpty() && !source.matches(Regex("^[A-Za-z. \\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\d\u00b7]*$"))) "" else null
    }

    /**
     * Shows the dot button only while the field is focused. On losing focus, the trimmed text is
     * written back. That write passes through the filters and the watcher above, so it also resets
     * mForeignNameHintShown.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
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
            findViewById<EditText>(R.id.v_name).setText(findViewById<EditText>(R.id.v_name).text.toString().trim())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNameClearClick(view: View) {
        //清除
        findViewById<EditText>(R.id.v_name).setText("")
    }

    //选中历史患者后回填其信息
    @Suppress("UNUSED_PARAMETER")
    private fun onPatientResultItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Fills the form from a chosen past patient. The item is cast to PatientInfo, so the
        // result adapter must hold only PatientInfo.
        val info = adapter.getItem(position) as PatientInfo
        findViewById<EditText>(R.id.v_name).setText(info.name)
        findViewById<EditText>(R.id.v_phone).setText(info.phone)
        // Age is copied only when years or months is positive, and years win when both are set.
        // For example, age 0 with ageMonth 7 shows 7 under 月, while age 3 shows 3 under 岁.
        // Guardian visibility then follows needGuardianInfo of the years value, and the case block
        // is hidden for the chronic disease department.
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
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                    findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                }
            } else {
                findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
            }
        }
        // A male record is not applied in the gynaecology department, which keeps the forced
        // female choice; a female record is always applied. Any other sex text leaves the gender
        // unchanged. Checking a button also runs the group listener.
        if (info.sex == "男") {
            if (InquiryRepository.getDepartmentId() != Department.ID_GYNAECOLOGY) {
                mGender = 1
                findViewById<RadioButton>(R.id.v_gender_male).isChecked = true
            }
        } else if (info.sex == "女") {
            mGender = 2
            findViewById<RadioButton>(R.id.v_gender_female).isChecked = true
        }
        // The stored ID type is kept only when the pharmacy has hkmtFlag 1 and facial comparison
        // is not 1. Otherwise the type is forced to the resident ID card, and a number of any
        // other type is dropped.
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
        // Clearing the results after the pick hides the suggestion rows.
        mPatientResultAdapter.setNewData(null)
    }

    //插入穹点
    @Suppress("UNUSED_PARAMETER")
    private fun onNameDotClick(view: View) {
        // Inserts the middle dot at the cursor; the name filter accepts this character.
        findViewById<EditText>(R.id.v_name).editableText.insert(findViewById<EditText>(R.id.v_name).selectionStart, "·")
    }

    /**
     * 电话输入框输入法
     */
    private fun initPhoneInput() {
        // Allows up to 11 characters, and DigitsKeyListener below limits keys to 0-9.
        findViewById<EditText>(R.id.v_phone)
            .filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(11)
        )
        findViewById<EditText>(R.id.v_phone).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.v_phone).keyListener = DigitsKeyListener.getInstance("0123456789")
        findViewById<EditText>(R.id.v_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint follows blankness. The clear button follows the text only while the
                // field is focused; the focus listener below handles the other cases.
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
        // The prefill runs after the watcher is attached, so the hint updates.
        if (InquiryRepository.getPatientPhone().isNotEmpty()) {
            findViewById<EditText>(R.id.v_phone).setText(InquiryRepository.getPatientPhone())
        }
    }

    /**
     * 性别单选框监听器
     */
    private fun initGenderInput() {
        // Keeps mGender and the pregnancy section in step with the radio group. A cleared group,
        // which reports no id, falls back to male and hides the section.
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
                    mGender = 1
                    findViewById<ConstraintLayout>(R.id.v_pregnant_lactation).visibility = View.GONE
                }
            }
        }
        // The listener is set before the stored gender is checked, so the prefill also sets
        // mGender and the section's visibility. A stored value other than 1 or 2 leaves both
        // buttons unchecked and mGender at its field value.
        when (InquiryRepository.getPatientGender()) {
            1 -> {
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_male)
            }
            2 -> {
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            }
        }
        //该科室只允许选择女性
        if (InquiryRepository.getDepartmentId() == Department.ID_GYNAECOLOGY) {
            // Gynaecology forces female whatever was stored. A tap on male shows a toast and
            // checks female again, so the group listener sees male and then female and ends on
            // mGender 2.
            findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            findViewById<RadioButton>(R.id.v_gender_male).setOnClickListener {
                showToast(R.string.patient_info_gender_error)
                findViewById<RadioGroup>(R.id.v_gender_group).check(R.id.v_gender_female)
            }
        }
    }

    /** Reads the age field in the unit shown: 岁 sets mAge, any other unit mMonth; the other is 0. */
    private fun readAge() {
        // Decides by comparing the unit label with 岁; text that is empty or not a number counts as
        // 0. For example, 3 under 月 gives mAge 0 and mMonth 3, and 25 under 岁 gives mAge 25 and
        // mMonth 0.
        if (findViewById<TextView>(R.id.v_age_unit).text.equals("岁")) {
            mAge = findViewById<EditText>(R.id.v_age).text.toString().toIntOrNull() ?: 0
            mMonth = 0
        } else {
            mAge = 0
            mMonth = findViewById<EditText>(R.id.v_age).text.toString().toIntOrNull() ?: 0
        }
    }

    /**
     * 年龄输入框输入法
     */
    private fun initAgeInput() {
        // Prefills only when the repository holds a positive age or month. The block is posted, so
        // it runs after initView returns and after the filters below are installed, and the text
        // it sets passes through them.
        if (InquiryRepository.getPatientAge() > 0 || InquiryRepository.getPatientMonth() > 0) {
            findViewById<EditText>(R.id.v_age).post {
                if (InquiryRepository.getPatientAge() > 0) {
                    findViewById<EditText>(R.id.v_age).setText(InquiryRepository.getPatientAge().toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("岁")
                } else if (InquiryRepository.getPatientMonth() > 0) {
                    findViewById<EditText>(R.id.v_age).setText(InquiryRepository.getPatientMonth().toString())
                    findViewById<TextView>(R.id.v_age_unit).setText("月")
                }
                // Guardian visibility here uses the stored years only, so a months-only age passes
                // 0 to needGuardianInfo.
                if (InquiryParamsHelper.needGuardianInfo(InquiryRepository.getPatientAge())) {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
                }
                findViewById<EditText>(R.id.v_age).setTextColor(resColor(R.color.on_surface_weak))
                // The fields are set straight from the repository here, not through readAge.
                mAge = InquiryRepository.getPatientAge()
                mMonth = InquiryRepository.getPatientMonth()
            }
        } else {
            findViewById<EditText>(R.id.v_age).setText("")
        }
        // Allows at most three digits. While the field is blank the first digit must be 1-9, so a
        // leading zero is dropped; once there is text, any digit passes. For example, typing 1
        // then 0 gives 10, but typing 0 into an empty field gives nothing. The check looks at the
        // current text, not the text after the edit.
        findViewById<EditText>(R.id.v_age).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3), InputFilter { source, _, _, _, _, _ ->
            //已有内容时允许输入0，否则首位不能为0
            val pattern = if (findViewById<EditText>(R.id.v_age).text.isNotBlank()) {
                "^[0-9]*$"
            } else {
                "^[1-9][0-9]*$"
            }
            if (source != null && source.isNotEmpty() && !source.matches(Regex(pattern))) "" else null
        })
        findViewById<EditText>(R.id.v_age).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.v_age).keyListener = DigitsKeyListener.getInstance("0123456789")
        // On losing focus, the number is read in the shown unit and the guardian block is shown or
        // hidden. submit never reads the age field itself and relies on the mAge and mMonth set
        // here, by the unit dialog, or from the ID card.
        findViewById<EditText>(R.id.v_age).setOnFocusChangeListener { _, hasFocus ->
            //失去焦点
            if (!hasFocus) {
                readAge()
                if (InquiryParamsHelper.needGuardianInfo(mAge)) {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.VISIBLE
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.v_case_layout).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
                }
            }
        }
        // Choosing a unit relabels the field and recomputes mAge and mMonth in the new unit.
        findViewById<TextView>(R.id.v_age_unit).setOnClickListener {
            //点击弹出选择框
            XPopup.Builder(this)
                .asCustom(SelectAgeUnitDialog(this).setSelected(findViewById<TextView>(R.id.v_age_unit).text.toString())
                    .setSubmitListener { _, unit ->
                        findViewById<TextView>(R.id.v_age_unit).text = unit
                        // The same number is read again in the new unit; for example, 6 under 岁
                        // switched to 月 becomes mAge 0 and mMonth 6. Guardian visibility is not
                        // recomputed here and waits for the focus-lost listener.
                        readAge()
                    }).show()
        }
    }

    /*
    * Sets up the weight, ID card type, ID card number and guardian name inputs: their filters,
    * listeners, prefilled values, and the age and gender updates driven by the ID card.
     */
    private fun initWeightInput() {
        // Only the weight input is set up in this method. The stored weight is prefilled before
        // the filters are set.
        if (InquiryRepository.getPatientWeight().isNotEmpty()) {
            v_weight.setText(InquiryRepository.getPatientWeight())
        }
        // Uses the same rule as the age field: up to three digits, with no leading zero while the
        // field is empty. The weight is sent as text.
        v_weight.filters = arrayOf(InputFilter.LengthFilter(3), InputFilter { source, _, _, _, _, _ ->
            when {
                source != null && source.isNotEmpty() -> when {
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
        // The choices depend on the pharmacy. With hkmtFlag 1 and facial comparison not 1, the
        // resident ID and the Hong Kong, Macau and Taiwan cards are offered; otherwise only the
        // resident ID is offered.
        v_id_type_layout.setOnClickListener {

            val items: ArrayList<LinkageBean<InquiryParamsHelper.IDCardEnum>> = when {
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
            showOptionDialog(it.context,
                "证件类型",
                items) { option, _, _ ->
                    option?.showName.takeIf { !TextUtils.equals(v_id_type.text.toString(), it) && !TextUtils.isEmpty(it) }?.apply {
                        // Applies only a non-empty name that differs from the current label. The
                        // number is then cleared, because its input rules depend on the type, and
                        // the hint is updated. Picking the current type again keeps the number.
                        v_id_type.text = this
                        v_resident_id.setText("")
                        updateIdCardHint()
                    }
                }
        }

        // The type and number are prefilled here, before initIdCardInput installs the number's
        // filter and watcher.
        if (!TextUtils.isEmpty(InquiryRepository.getPatientIdCard())) {
            v_id_type.text = InquiryParamsHelper.IDCardEnum.getIDCardName(InquiryRepository.getPatientIdCardType())
            v_resident_id.setText(InquiryRepository.getPatientIdCard())
        }
    }

    /**
     * Picks the hint by comparing the type label's text with each type name. For the resident ID,
     * the hint depends on whether the repository says real name is required. An unknown label gets
     * the generic empty-ID hint.
     */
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
        // Allows at most 18 characters. For any type other than the resident ID, every chunk
        // passes. For the resident ID, a chunk must be digits with at most one trailing X, or a
        // single digit or X, and lower-case x becomes X; for example, 12x becomes 12X, while 12a
        // is dropped whole. An empty chunk returns empty, so deletions still work.
        v_resident_id.filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, _, _, _, _, _ ->
            when {
                source != null && source.isNotEmpty() -> when {
                    InquiryParamsHelper.IDCardEnum.getIDCardType(v_id_type.text.toString()) != InquiryParamsHelper.IDCardEnum.ID_CARD.type -> source
                    Pattern.matches("[0-9xX]|[0-9]*[xX]?", source) -> Regex("x").replace(source, "X")
                    else -> ""
                }
                else -> ""
            }
        })

        v_resident_id.imeOptions = EditorInfo.IME_ACTION_DONE

        // Removing the old watcher first means a second call of this method does not stack another
        // watcher.
        v_resident_id.removeTextChangedListener(mIdCardTextWatcher)

        // This watcher handles only the hint and the clear button. Age and gender are derived on
        // focus loss, not on each keystroke.
        mIdCardTextWatcher = v_resident_id.doAfterTextChanged {
            if (it.toString().isBlank()) {
                v_resident_id_hint.visibility = View.VISIBLE
            } else {
                v_resident_id_hint.visibility = View.GONE
            }
            if (v_resident_id.hasFocus()) {
                if (it.toString().isBlank()) {
                    v_resident_id_clear.visibility = View.GONE
                } else {
                    v_resident_id_clear.visibility = View.VISIBLE
                }
            }
        }
        // On focus loss, a resident ID updates age and gender, a Taiwan card updates gender only,
        // and Hong Kong and Macau numbers are normalised.
        v_resident_id.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                if (v_resident_id.text.toString().isNotEmpty()) v_resident_id_clear.visibility = View.VISIBLE
            } else {
                v_resident_id_clear.visibility = View.GONE

                when (v_id_type.text.toString()) {
                    InquiryParamsHelper.IDCardEnum.ID_CARD.typeName -> updateAgeGender()
                    InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName -> updateAgeGenderByTW()
                    else -> {}
                }

                when (v_id_type.text.toString()) {
                    InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.typeName,
                    InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.typeName -> {
                        val idNo = v_resident_id.text.toString()
                        // An 8-char number with no half-width or full-width brackets gets its last
                        // char bracketed, so A1234567 becomes A123456(7). Any other number only
                        // has full-width brackets turned into half-width ones. The filter passes
                        // this setText unchanged because the type is not the resident ID.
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
        // Derives age and gender from the number that initIdCardType prefilled.
        if (v_resident_id.text.isNotEmpty()) {
            when (v_id_type.text.toString()) {
                InquiryParamsHelper.IDCardEnum.ID_CARD.typeName -> updateAgeGender()
                InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.typeName -> updateAgeGenderByTW()
                else -> {}
            }
        }

        // This last prefill comes after the derivation above, so age and gender are derived from
        // it only when the field loses focus.
        if (InquiryRepository.getResidentId().isNotEmpty()) {
            v_resident_id.setText(InquiryRepository.getResidentId())
        }
    }

    /**
     * Does nothing unless ResidentIdUtil.verify accepts the number, so a partial number leaves age
     * and gender untouched.
     */
    private fun updateAgeGender() {
        val idNo = v_resident_id.text.toString()

        if (!ResidentIdUtil.verify(idNo)) {
            return
        }

        // calcAge returns years first and months second. With 0 years the months are shown under
        // 月; with positive years the years are shown under 岁. A negative year count leaves the age
        // field as it was and hides the guardian block below.
        val ageMonth: Pair<Int, Int> = ResidentIdUtil.calcAge(idNo, mDate)
        mAge = ageMonth.first
        mMonth = ageMonth.second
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

        // calcGender returns 0 for female and 1 for male; any other value changes nothing. Setting
        // isChecked runs the group listener, so mGender and the pregnancy section follow.
        when (ResidentIdUtil.calcGender(idNo)) {
            0 -> v_gender_female.isChecked = true
            1 -> v_gender_male.isChecked = true
            else -> {}
        }

        when {
            mAge < 0 -> v_guardian_info.visibility = View.GONE
            InquiryParamsHelper.needGuardianInfo(mAge) -> {
                v_guardian_info.visibility = View.VISIBLE
                when {
                    InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE -> {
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

        // Only a number accepted by validateTWIDCardNumber is used, and only for gender; the age
        // stays as entered.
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
        // Allows at most 25 chars, with the character rule of guardianNameFilter.
        v_guardian_name.filters = arrayOf(InputFilter.LengthFilter(25), InputFilter { source, start, end, dest, dstart, dend ->
            filterGuardianName(source, start, end, dest, dstart, dend)
        })

        v_guardian_name.imeOptions = EditorInfo.IME_ACTION_DONE
        v_guardian_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            // Only the clear button follows the text here, and only while the field is focused.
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
                    // On losing focus, the name is trimmed through isChinese, which writes the
                    // trimmed text back to the field.
                    v_guardian_name.text.toString().trim().let { isChinese(it, v_guardian_name) }
                }
            }
        }

        // The prefill runs after the filters are set, so a stored name also passes through them.
        if (InquiryRepository.getGuardianName().isNotEmpty()) {
            v_guardian_name.setText(InquiryRepository.getGuardianName())
        }
    }

    /**
     * 监护人姓名输入过滤
     */
    private fun filterGuardianName(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The guardian name takes the same characters as guardianNameFilter allows: CJK
        // ideographs, digits and "·".
        return guardianNameFilter(source, start, end, dest, dstart, dend)
    }

    /**
     * 监护人姓名是否为中文
     */
    private fun isChinese(name: String, view: EditText): Boolean {
        // Like the patient name on losing focus, the field keeps the trimmed text. Only CJK
        // ideographs and "·" count as Chinese, so an empty name or one with letters gives false.
        if (view.text.toString() != name) {
            view.setText(name)
        }
        return name.isNotEmpty() && Pattern.matches("^[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\u00b7]*$", name)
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
        // Drops the whole inserted chunk if any char is outside the CJK ranges, the digits and the
        // middle dot. For example, typing 张 passes, while pasting 张A is dropped entirely.
        // Deletions have an empty source and pass.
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

    /**
     * Hidden for the chronic disease department. Otherwise the choices depend only on hkmtFlag,
     * unlike the patient's own type, which also needs facial comparison not to be 1.
     */
    private fun initGuardianIdCardType() {
        val v_guardian_id_type_layout = findViewById<FrameLayout>(R.id.v_guardian_id_type_layout)
        if(InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){
            v_guardian_id_type_layout.visibility = View.GONE
        }else{
            v_guardian_id_type_layout.visibility = View.VISIBLE
            v_guardian_id_type_layout.setOnClickListener {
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
                    findViewById<TextView>(R.id.v_guardian_id_type).text = option?.showName
                    // The guardian number is cleared on every pick, even when the same type is
                    // picked again, and the hint follows the new type.
                    findViewById<EditText>(R.id.v_guardian_id).setText("")
                    updateGuardianIdCardHint()
                }
            }
        }
        // Prefills only when a stored guardian ID exists; initGuardianIdCardInput repeats this
        // prefill after its filter is in place.
        if (!TextUtils.isEmpty(InquiryRepository.getGuardianId())) {
            findViewById<TextView>(R.id.v_guardian_id_type).text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            findViewById<EditText>(R.id.v_guardian_id).setText(InquiryRepository.getGuardianId())
        }
    }

    /**
     * 监护人证件号输入提示
     */
    internal fun updateGuardianIdCardHint() {
        // Unlike the patient field, which uses a separate hint view, this hint is set on the
        // EditText itself. An unknown label falls back to the guardian ID hint.
        val v_guardian_id = findViewById<EditText>(R.id.v_guardian_id)
        val idCardType = findViewById<TextView>(R.id.v_guardian_id_type).text.toString()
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
        // Uses the same filter as the patient number: 18 chars, free text for any type other than
        // the resident ID, and digits with an optional trailing X for the resident ID. An empty
        // source returns empty, so deletions still work.
        v_guardian_id.filters = arrayOf(InputFilter.LengthFilter(18), InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNullOrEmpty()) {
                return@InputFilter ""
            }

            // 证件类型不是身份证类型则不限制输入，直接返回
            if (InquiryParamsHelper.IDCardEnum.getIDCardType(v_guardian_id_type.text.toString()) != InquiryParamsHelper.IDCardEnum.ID_CARD.type) {
                return@InputFilter source
            }

            if (Pattern.matches("[0-9xX]|[0-9]*[xX]?", source)) {
                return@InputFilter source.replace("x".toRegex(), "X")
            }

            ""
        })

        v_guardian_id.imeOptions = EditorInfo.IME_ACTION_DONE
        // Removing the stored watcher first keeps a single watcher on the field if this method
        // runs again.
        v_guardian_id.removeTextChangedListener(mGuardianIdCardTextWatcher)
        mGuardianIdCardTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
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
        // On focus loss, only Hong Kong and Macau numbers are reformatted, using the same bracket
        // rule as the patient field. No age or gender is derived from a guardian ID.
        v_guardian_id.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (v_guardian_id.text.toString().isNotEmpty()) {
                    v_guardian_id_clear.visibility = View.VISIBLE
                }
            } else {
                v_guardian_id_clear.visibility = View.GONE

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

        // Sets the type and number after the filter is installed, so the number passes through it.
        if (InquiryRepository.getGuardianId().isNotEmpty()) {
            v_guardian_id_type.text = IDCardEnum.getIDCardName(InquiryRepository.getGuardianIdType())
            v_guardian_id.setText(InquiryRepository.getGuardianId())
        }
    }

    /**
     * 初始化病历
     */
    private fun initGuardianCase() {
        // The tip icon opens an explanation dialog for the case record block.
        findViewById<ImageView>(R.id.v_case_tip).setOnClickListener {
            XPopup.Builder(this).asCustom(PatientCaseTipDialog(this)).show()
        }
        findViewById<ConstraintLayout>(R.id.v_case_layout).setOnClickListener {
            // mPatientRecordImg decides the mode. With no record, a tap goes through the
            // permission request to the photo picker; with a record, a tap opens a preview. A
            // RESULT_OK from that preview clears the record in onActivityResult, so the next tap
            // picks a new photo.
            if (mPatientRecordImg.isBlank()) {
                requestPermissions()
            } else {
                // The stored URL goes through ServerConfig.handleImagePath before the preview
                // parses it.
                MdtImagePreviewActivity.start(
                    this, arrayListOf(Uri.parse(ServerConfig.handleImagePath(mPatientRecordImg))), 0, true
                )
            }
        }
        // A restored record replaces the placeholder text and tip with the image.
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
        // Chronic disease uses a free-text diagnosis field; every other department uses the search
        // screen and the chip list.
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            v_diagnosis_group.visibility = View.GONE

            v_diagnosis_group_by_chronic_disease.visibility = View.VISIBLE
            val et_diagnosis_by_chronic_disease = findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease)
            // The hint depends on the medicine type: 2 asks for a disease, and 1 asks for up to
            // five diseases separated by spaces.
            if(InquiryRepository.getMedicineType() == 2){
                et_diagnosis_by_chronic_disease.hint = "请输入疾病"
            }else if(InquiryRepository.getMedicineType() == 1){
                et_diagnosis_by_chronic_disease.hint = "请输入疾病，最多5个疾病，多个疾病用空格隔开"
            }
            // Prefilled from the repository; submit requires this text to be non-empty for chronic
            // disease.
            et_diagnosis_by_chronic_disease.setText(InquiryRepository.getChronicDiseaseDiagnosis())
        } else {
            v_diagnosis_group.visibility = View.VISIBLE
            v_diagnosis_group_by_chronic_disease.visibility = View.GONE

            // Both the group and the cover over the chip list open the search screen with the
            // current list under the key diagnosis; the result comes back under the same key.
            v_diagnosis_group.setOnClickListener {
                startActivityForResult(Intent(this, DiagnoseSearchActivity::class.java).apply {
                    putExtra("diagnosis", mDiagnosis)
                }, REQUEST_CODE_DIAGNOSIS)
            }
            findViewById<View>(R.id.v_diagnosis_list_cover).setOnClickListener {
                startActivityForResult(Intent(this, DiagnoseSearchActivity::class.java).apply {
                    putExtra("diagnosis", mDiagnosis)
                }, REQUEST_CODE_DIAGNOSIS)
            }
            val v_diagnosis_list = findViewById<RecyclerView>(R.id.v_diagnosis_list)
            // The flexbox layout wraps the chips onto as many rows as needed.
            v_diagnosis_list.layoutManager = FlexboxLayoutManager(mContext)
            v_diagnosis_list.adapter = mDiagnosisAdapter
            // mDiagnosis is cleared and refilled in place, so the adapter and the field share a
            // single list.
            if (InquiryRepository.getSecondaryDiagnoses()?.isNotEmpty() == true) {
                mDiagnosis.clear()
                mDiagnosis.addAll(InquiryRepository.getSecondaryDiagnoses()!!)
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
        }
    }

    private fun initMedicine() {
        // Both the group and the cover over the chips open the drug page with an empty search way;
        // changes show up through onResume.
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
                // The flag is 1 for an allergy and 2 for none. Choosing yes shows and focuses the
                // detail box; choosing no hides the box but keeps its text. submit sends the
                // detail in both cases but checks it only when the flag is 1.
                mAllergyFlag = 1
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))

            } else {
                mAllergyFlag = 2
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.GONE
            }
        }

        // An editor action with id IME_ACTION_UNSPECIFIED closes the keyboard and is consumed;
        // other ids fall through to default handling.
        findViewById<REditText>(R.id.v_allergy_detail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideSoftInputClearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Allows at most 100 chars. A chunk that FormatUtil.containsEmoji flags is dropped, and
        // other chunks are kept.
        findViewById<REditText>(R.id.v_allergy_detail).filters = arrayOf(InputFilter.LengthFilter(100),
            InputFilter { source, _, _, _, _, _ ->

                if (source.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(source.toString())) {
                    return@InputFilter source.trim(*charArrayOf())
                }

                return@InputFilter ""
            })

        //回显过敏史
        when (InquiryRepository.getAllergyFlag()) {
            //有过敏史
            1 -> {
                // The prefill runs after the listener, so checking a button also sets the flag.
                // The yes case focuses the detail box through the listener; the
                // hideSoftInputClearFocus call at the end of this method follows that.
                findViewById<RadioButton>(R.id.v_allergy_exist).isChecked = true
                findViewById<REditText>(R.id.v_allergy_detail).visibility = View.VISIBLE
            }
            //无过敏史
            2 -> {
                findViewById<RadioButton>(R.id.v_allergy_not_exist).isChecked = true
            }
        }
        // The detail text is restored even when the flag says none, and it stays hidden in that
        // case.
        findViewById<REditText>(R.id.v_allergy_detail).setText(InquiryRepository.getAllergyHistory())

        //2.肝功能
        findViewById<RadioGroup>(R.id.v_liver_function_group).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.v_liver_function_exist) {
                // Liver function is 1 for abnormal and 0 for normal, with the same show, focus and
                // hide pattern as allergies; the renal block below repeats it.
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
            InputFilter { source, _, _, _, _, _ ->

                if (source.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(source.toString())) {
                    return@InputFilter source.trim(*charArrayOf())
                }

                return@InputFilter ""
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
            InputFilter { source, _, _, _, _, _ ->

                if (source.isNullOrEmpty()) return@InputFilter null

                if (!FormatUtil.containsEmoji(source.toString())) {
                    return@InputFilter source.trim(*charArrayOf())
                }

                return@InputFilter ""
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
                // Choosing yes shows the status group and takes its current choice, or 0 if
                // nothing is chosen. Choosing no resets the value to 0 and hides the group. submit
                // refuses a visible group whose value is still 0.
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
        // Status values are 1 for preparing, 2 for pregnant and 3 for breastfeeding.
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
                // In the prefill, yes is checked first while no status is chosen, so the value is
                // briefly 0; the status button then sets it. For example, a stored 2 ends at 2.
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
        // Closes any keyboard and focus that the prefill opened through showSoftInputGetFocus in
        // the listeners above.
        hideSoftInputClearFocus()

    }

    /**
     * Builds the tip above the image grid. Chronic disease gets its own text, with the leading
     * asterisk in red. The grid block is shown for every department.
     */
    private fun initChronicDisease() {
        var tipsContent: String
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            tipsContent = "*慢病信息（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"

        } else {
            tipsContent = "复诊凭证（最多上传5张；支持jpg、png格式，单张大小不超过5M 图片示例）"
        }

        val ss = SpannableString(tipsContent)
        // The span from 0 to 1 covers only the asterisk.
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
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
            // A tap on the link part shows an example image dialog for chronic disease, or the
            // case tip dialog for any other department.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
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
        // LinkMovementMethod is needed for taps on a ClickableSpan to be delivered.
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_chronic_disease_select_img_tips).text = (ss)
    }

    private fun initUploadView() {
        // The adapter's items and mChronicDiseaseImgList are kept index-aligned: uploads append to
        // both, and a delete removes the same position from the list.
        val adapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
        adapter.setUploadImageListener(object : UploadImageListener {
            // The add button goes through the permission request to the single-image gallery
            // picker. The image appears only after its upload returns in setCaseImage.
            override fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                choosePictureWithPermissions()
            }

            // Previews every item from its display path, opening at the tapped one.
            override fun onItemClickListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                val imgList = arrayListOf<Uri>()
                data.forEach { uploadImageBean ->
                    imgList.add(Uri.parse(uploadImageBean.path))
                }
                MdtImagePreviewActivity.start(this@PatientInfoInputErpActivity, imgList, position)
            }

            // Removes the same index from the URL list that submit sends.
            override fun onItemDeleteListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                mChronicDiseaseImgList.removeAt(position)
            }
        })
        // Restored URLs are kept raw in the list and passed through getHandledUrl only for
        // display.
        if (InquiryRepository.getChronicDiseaseImgList().isNotEmpty()) {
            mChronicDiseaseImgList.addAll(InquiryRepository.getChronicDiseaseImgList())
            val bean = arrayListOf<UploadImageBean>()
            InquiryRepository.getChronicDiseaseImgList().forEach {
                bean.add(UploadImageBean(getHandledUrl(it)))
            }
            adapter.setData(bean)
        }
    }

    /**
     * The counter shows the length out of 30, for example 12/30; empty text shows 0/30 in the
     * weaker colour.
     */
    private fun initRemark() {
        findViewById<AppCompatEditText>(R.id.v_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    val length = s!!.length
                    findViewById<TextView>(R.id.tv_length).text = "$length/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputErpActivity, R.color.on_surface_weak_1))
                } else {
                    findViewById<TextView>(R.id.tv_length).text = "0/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputErpActivity, R.color.on_surface_weak_4))
                }
            }
        })

        // The prefill runs after the watcher is attached, so the counter starts with the right
        // count.
        if (!TextUtils.isEmpty(InquiryRepository.getRemark())) {
            findViewById<AppCompatEditText>(R.id.v_remark).setText(InquiryRepository.getRemark())
        }
    }

    /**
     * Stores the server date from requestDate. Any ID age derivation that runs before it arrives
     * gets null.
     */
    override fun initDate(date: Long?) {
        mDate = date
    }

    /**
     * Picks a single image, with the camera allowed through this package's fileprovider authority.
     * The result returns under REQUEST_CODE_PHOTO. The picker opens from the action given to
     * checkPermissions.
     */
    private fun requestPermissions() {
        checkPermissions(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"), "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。", {
                Matisse.from(this@PatientInfoInputErpActivity)
                    .choose(MimeType.ofImage())
                    .addFilter(ImageFilter())
                    .maxSelectable(1)
                    .showSingleMediaType(true)
                    .thumbnailScale(0.8f)
                    .captureStrategy(CaptureStrategy(true, "${this@PatientInfoInputErpActivity.packageName}.fileprovider"))
                    .capture(true)
                    .imageEngine(GlideEngine())
                    .countable(true)
                    .forResult(REQUEST_CODE_PHOTO)
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so a cancelled pick keeps the
        // current record.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_PHOTO -> { // 图片选择结果回调
                    val selectList = Matisse.obtainPathResult(data)
                    if (selectList.size > 0) {
                        // Only the first path is used. It is sampled and rotated to fit 1440x1920.
                        // A null bitmap means the file could not be read, and a toast ends the
                        // handling.
                        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, File(selectList[0]), 1440, 1920)
                        if (bitmap == null) {
                            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
                            return
                        }
                        // The local bitmap is shown at once and uploaded with type 1.
                        // mPatientRecordId and mPatientRecordImg change only when setCaseImage
                        // runs with the server's record.
                        findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
                        findViewById<TextView>(R.id.v_case).visibility = View.GONE
                        findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.v_case_callback).setImageBitmap(bitmap)
                        // The file name is a timestamp to the second followed by a fixed suffix.
                        mPresenter.uploadPic(
                            MultipartBody.Part.createFormData(
                                "file",
                                "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                                BitmapRequestBody(bitmap)
                            ),
                            1)
                    }
                }
                REQUEST_CODE_DIAGNOSIS -> {
                    mDiagnosis.clear()
                    // The returned list is copied into mDiagnosis in place, so the adapter keeps
                    // the same list object.
                    mDiagnosis.addAll((data.getSerializableExtra("diagnosis") as ArrayList<MedicineDiagnosis>))
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
                // RESULT_OK from the case preview removes the record: the id becomes 0, the URL
                // becomes empty, and the placeholder returns.
                MdtImagePreviewActivity.REQUEST_CODE_IMAGE -> {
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
     * 设置慢病图片
     */
    private fun setChronicDiseaseImg(filePath: String) {
        // Chronic disease image: it is sampled the same way as the case photo and uploaded with
        // type 2. Nothing is shown until setCaseImage adds the returned URL.
        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, File(filePath), 1440, 1920)
        if (bitmap == null) {
            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
        } else {
            mPresenter.uploadPic(
                MultipartBody.Part.createFormData("file", "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                    BitmapRequestBody(bitmap)),
                2)
        }
    }


    /**
     * Search results for the typed name or phone; each call replaces the whole list.
     */
    override fun setPatientInfo(patientInfo: MutableList<PatientInfo>) {
        mPatientResultAdapter.setNewData(patientInfo)
    }

    /**
     * Type 2 appends the returned URL to both the list and the grid, which keeps them aligned. Any
     * other type sets the case record id and URL.
     */
    override fun setCaseImage(record: UploadPatientRecord, type: Int) {
        if (type == 2) {
            mChronicDiseaseImgList.add(record.url)
            (findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter).addData(UploadImageBean(getHandledUrl(record.url)))
        } else{
            mPatientRecordId = record.id
            mPatientRecordImg = record.url
        }
    }

    /**
     * Makes the remark shortcut visible. Its dialog has a single option, the given remark, and
     * picking it replaces the remark text.
     */
    override fun setRemark(remark: String) {
        findViewById<ImageView>(R.id.iv_select_remake).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_select_remake).setOnClickListener {
            showOptionDialog(
                this,
                "备注",
                arrayListOf(LinkageBean(remark, remark))
            ) { _, _, _ ->
                findViewById<AppCompatEditText>(R.id.v_remark).setText(remark)
            }
        }
    }

    /**
     * Any message is toasted whatever the outcome. Only a success value of exactly true goes on:
     * the image URLs are copied into a new list, passed with data to the local text chat route,
     * and this screen finishes.
     */
    override fun chronicDiseaseResult(success: Boolean?, msg: String?, data: ChronicDiseaseInquiry?) {
        if (msg != null) {
            showToast(msg)
        }
        if (success == true) {
            val imageList = arrayListOf<String>()
            mChronicDiseaseImgList.forEach { item->
                Log.i("DEV_TAG", "item = $item")
                imageList.add(item)
            }
            ARouter.getInstance().build("/jhjk/activity/text/chat/local")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withSerializable("ChronicDiseaseInquiry", data)
                .withStringArrayList("Image", imageList)
                .navigation()
            finish()
        }
    }


    /**
     * The presenter runs one of the two lambdas after checking the inquiry state. The first shows
     * the in-progress dialog. The second opens the order list for the pre-open departments or the
     * main screen otherwise, then starts the queue last so that it opens over that screen.
     */
    override fun gotoQueueActivity() {
        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            when (InquiryRepository.getDepartmentId()) {
                Department.ID_PRE_OPEN_ORDER_WESTERN, Department.ID_PRE_OPEN_ORDER_CHINESE -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            ARouter.getInstance().build("/jhjk/activity/queue").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        })
    }

    /**
     * Same flow as gotoQueueActivity, but it ends on SmartQueueActivity.
     */
    override fun gotoSmartQueueActivity() {
        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            when (InquiryRepository.getDepartmentId()) {
                Department.ID_PRE_OPEN_ORDER_WESTERN, Department.ID_PRE_OPEN_ORDER_CHINESE -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            SmartQueueActivity.launch(this)
        })
    }

    /**
     * A text inquiry that needs real name, at a pharmacy with imageToVideo 1, gets a dialog
     * offering a switch to video instead. Its positive button asks the presenter to verify a smart
     * video inquiry, and the state request below is skipped.
     */
    override fun gotoTextChatActivity() {
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy?.imageToVideo == 1
            && InquiryRepository.needRealName()
            && InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {

            val videoDialog = MdtCenterDialog.Builder(this)
                .setMessage("由于涉及实名制药品，将为您跳转视频形式进行问诊。")
                .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                .setPositiveButton(R.string.dialog_btn_positive) {
                    mPresenter.verifySmartVideoInquiry()
                }
                .build()
            XPopup.Builder(this)
                .asCustom(videoDialog)
                .show()
            return
        }

        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            when (InquiryRepository.getDepartmentId()) {
                Department.ID_PRE_OPEN_ORDER_WESTERN, Department.ID_PRE_OPEN_ORDER_CHINESE -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            ARouter.getInstance().build("/jhjk/activity/text/chat")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        })
    }

    // Validates the inquiry form and hands it to the presenter once the ERP check passes.
    internal fun submit() {
        // Text fields are read once at the start. The liver and renal details are stored into
        // fields because they are sent as liverInfo and kidneyInfo.
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        val phone = findViewById<EditText>(R.id.v_phone).text.toString()
        val residentId = findViewById<EditText>(R.id.v_resident_id).text.toString()
        val allergyDetail = findViewById<REditText>(R.id.v_allergy_detail).text.toString()
        val patientIdType = InquiryParamsHelper.IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_id_type).text.toString())
        val guardianIdType = InquiryParamsHelper.IDCardEnum.getIDCardType(findViewById<TextView>(R.id.v_guardian_id_type).text.toString())
        val weight = findViewById<EditText>(R.id.v_weight).text.toString()
        liverInfo = findViewById<REditText>(R.id.v_liver_function_detail).text.toString()
        kidneyInfo = findViewById<REditText>(R.id.v_renal_function_detail).text.toString()

        // The checks run in this order, and the first failure stops submit, usually with a toast
        // and focus on the field at fault.
        if (name.isEmpty()) {
            showToast(R.string.patient_info_name_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_name))
            return
        }
        // A name that fails isName but passes isForeignName is asked about once. Confirming sets
        // mForeignNameHintShown and calls submit again, which then skips this block. Cancelling
        // shows the name error, whose button clears and focuses the name.
        if (!FormatUtil.isName(name)) {
            if (FormatUtil.isForeignName(name)) {
                if (!mForeignNameHintShown) {
                    simpleDialog("问诊信息确认", "请确认是否外国人问诊？", "确定", {
                        mForeignNameHintShown = true
                        submit()
                    }, "取消", {
                        XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_name)) }.build()).show()
                    })
                    return
                }
            } else {
                // A name that is neither valid nor foreign gets the same error dialog directly.
                XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_name)) }.build()).show()
                return
            }
        }
        // The phone and resident ID are required only when real name is needed and the department
        // is not chronic disease. A phone that is given must pass isMobile in every case.
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE && phone.isEmpty()) {
            showToast(R.string.patient_info_phone_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_phone))
            return
        }
        if (phone.isNotEmpty() && !FormatUtil.isMobile(phone)) {
            showToast(R.string.patient_info_phone_error)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_phone))
            return
        }
        if (InquiryRepository.needRealName() && InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE && residentId.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
            return
        }
        // With facial comparison on, a resident ID is required in every department.
        if ((CacheUtil.getPharmacy()?.facialComparisonFlag ?: 0) == 1 && residentId.isEmpty()) {
            showToast(R.string.patient_info_resident_id_empty)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
            return
        }
        if (residentId.isNotEmpty()) {
            // The number must be valid for its chosen type. For the resident ID, the derived age
            // and gender must match the form: the years must equal mAge, and with 0 years the
            // months must equal mMonth, so a derived 35 against a typed 34 stops here. Gender 1
            // needs a derived 1, and gender 2 needs a derived 0.
            if (!ResidentIdUtil.verifyByType(residentId, patientIdType)) {
                showToast(R.string.patient_info_resident_id_error)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_resident_id))
                return
            }
            if (patientIdType == InquiryParamsHelper.IDCardEnum.ID_CARD.type) {
                val info = ResidentIdUtil.calcAge(residentId, mDate)
                if (info.first != mAge || (info.first == 0 && info.second != mMonth)) {
                    showToast("年龄与身份证年龄不一致")
                    return
                }
                val gender = ResidentIdUtil.calcGender(residentId)
                if ((mGender == 1 && gender != 1) || (mGender == 2 && gender != 0)) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
            // Taiwan cards are checked for gender only.
            if (patientIdType == InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.type) {
                val gender = ResidentIdUtil.calcGenderTW(residentId)
                if ((mGender == 1 && gender != 1) || (mGender == 2 && gender != 0)) {
                    showToast("性别与身份证性别不一致")
                    return
                }
            }
        }
        // An age must be set, so both values at 0 is rejected. A month count above 11 with 0 years
        // is also rejected, so 14 月 has to be entered as 1 岁.
        if (mAge <= 0 && mMonth <= 0) {
            showToast(R.string.patient_info_age_unselect)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        if (mAge == 0 && mMonth > 11) {
            showToast(R.string.patient_info_age_month_error)
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        // The pharmacy age range, 0..120 by default, checks years only. A 6-month-old has mAge 0,
        // so it passes with minAge 0 and fails with minAge 1.
        val min = CacheUtil.getPharmacy()?.minAge ?: 0
        val max = CacheUtil.getPharmacy()?.maxAge ?: 120
        if (!(mAge in min..max)) {
            showToast(getString(R.string.patient_info_age_error_template, min, max))
            showSoftInputGetFocus(findViewById<EditText>(R.id.v_age))
            return
        }
        // Gender must be 1 or 2, and male is refused in the gynaecology department.
        if (mGender != 1 && mGender != 2) {
            showToast(R.string.patient_info_gender_empty)
            return
        }
        if (mGender == 1 && InquiryRepository.getDepartmentId() == Department.ID_GYNAECOLOGY) {
            showToast(R.string.patient_info_gender_submit_error)
            return
        }
        var guardianName = ""
        var guardianIdCard = ""
        // Guardian fields are read and checked only while the guardian block is visible; otherwise
        // empty strings are sent.
        if (findViewById<LinearLayout>(R.id.v_guardian_info).visibility == View.VISIBLE) {
            guardianName = findViewById<EditText>(R.id.v_guardian_name).text.toString()
            guardianIdCard = findViewById<EditText>(R.id.v_guardian_id).text.toString()
            if (guardianName.isEmpty()) {
                showToast(R.string.patient_info_guardian_name_empty)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_name))
                return
            }
            if (!FormatUtil.isName(guardianName)) {
                XPopup.Builder(this).asCustom(MdtCenterDialog.Builder(this).setMessage(R.string.patient_info_guardian_name_error).setPositiveButton(R.string.dialog_btn_positive) { findViewById<EditText>(R.id.v_guardian_name).setText(""); showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_name)) }.build()).show()
                return
            }
            if (guardianIdCard.isEmpty()) {
                showToast(R.string.patient_info_guardian_id_empty)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_id))
                return
            }
            if (!ResidentIdUtil.verifyByType(guardianIdCard, guardianIdType)) {
                showToast(R.string.patient_info_guardian_id_error)
                showSoftInputGetFocus(findViewById<EditText>(R.id.v_guardian_id))
                return
            }
        }
        // A first visit is refused outright with a notice.
        if (findViewById<RadioButton>(R.id.v_method_first).isChecked) {
            showBasicPopup(this, title = "提示", primaryContent = "根据互联网医疗问诊要求，初诊用药人不允许问诊！", negativeText = "确认")
            return
        }

        // The allergy detail is required when the flag is 1. Liver and renal details are optional,
        // but when abnormal they may not contain emoji.
        if (mAllergyFlag == 1) {
            if (allergyDetail.isEmpty()) {
                showToast(R.string.patient_info_allergy_empty)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))
                return
            }
            if (FormatUtil.containsEmoji(allergyDetail)) {
                showToast(R.string.patient_info_allergy_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_allergy_detail))
                return
            }
        }
        if (abnormalLiverFunction == 1) {
            if (liverInfo.isNotEmpty() && FormatUtil.containsEmoji(liverInfo)) {
                showToast(R.string.patient_info_liver_function_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_liver_function_detail))
                return
            }
        }

        if (abnormalKidneyFunction == 1) {
            if (kidneyInfo.isNotEmpty() && FormatUtil.containsEmoji(kidneyInfo)) {
                showToast(R.string.patient_info_renal_function_error)
                showSoftInputGetFocus(findViewById<REditText>(R.id.v_renal_function_detail))
                return
            }
        }

        // A visible pregnancy status group with no choice stops here.
        if (findViewById<RadioGroup>(R.id.v_pregnant_lactation_status_group).visibility == View.VISIBLE && pregnancyBreastfeeding == 0) {
            showToast(R.string.patient_info_pregnant_lactation_empty)
            return
        }

        // Without consent the dialog is shown. Agreeing ticks the box but does not submit again,
        // so next must be tapped once more.
        if (!mAgreeCheck) {
            val dialog = InquiryInformedConsentDialog(mContext)
            dialog.setOnClickListener {
                mAgreeCheck = true
                findViewById<ImageView>(R.id.v_agree_check).setImageResource(R.drawable.mdt_ic_radio_check)
            }
            XPopup.Builder(mContext).asCustom(dialog).show()
            return
        }

        // Chronic disease needs typed diagnosis text and at least one uploaded image URL.
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).text.toString())) {
                showToast(R.string.patient_info_chronic_disease_diagnosis)
                showSoftInputGetFocus(findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease))
                return
            }

            if (mChronicDiseaseImgList.isEmpty()) {
                showToast(R.string.patient_info_chronic_disease_img)
                return
            }
        }

        // At least one medicine must remain after the repository's unbound filter.
        if (InquiryRepository.getMedicinesByFilterUnbound().isEmpty()) {
            showToast(R.string.medicine_cart_cant_skip_hint)
            return
        }
        // Outside the Chinese medicine department, two western items with the same name are
        // refused.
        if (!InquiryRepository.isChineseDepartment()) {
            if (hasRepeatCommonName(InquiryRepository.erpBindMedicineConsolidation())) {
                showToast(R.string.medicine_cart_cant_repeat_common_name)
                return
            }
        }

        // The presenter's submit runs only at the end of checkErp's dialog chain. The pregnancy
        // status is sent as 0 for any gender other than female.
        checkErp {
            mPresenter.submit(
                phone,
                name,
                mGender,
                mAge,
                mMonth,
                weight,
                residentId,
                0,
                mAllergyFlag,
                allergyDetail,
                abnormalLiverFunction,
                liverInfo,
                abnormalKidneyFunction,
                kidneyInfo,
                if (mGender == 2) pregnancyBreastfeeding else 0,
                mDiagnosis,
                findViewById<RadioButton>(R.id.v_method_first).isChecked,
                guardianName,
                guardianIdCard,
                mPatientRecordId,
                mPatientRecordImg,
                findViewById<AppCompatEditText>(R.id.v_remark).text.toString(),
                findViewById<AppCompatEditText>(R.id.et_diagnosis_by_chronic_disease).text.toString(),
                mChronicDiseaseImgList,
            )
        }
    }

    // This part handles photo picking,
    // face verification, ERP medicine checks and the display of inquiry check errors.
    private fun choosePictureWithPermissions() {
        // Used by the grid's add button; the camera and storage request leads to callGallery.
        checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。", {
            callGallery()
        })
    }

    private fun callGallery() {
        // Picks a single image. Each result's realPath goes to setChronicDiseaseImg, and
        // cancelling does nothing.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureGlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { pickInfo -> pickInfo?.let { setChronicDiseaseImg(it.realPath) } }

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 校验大Erp的药品绑定
     */
    private fun checkErp(block: () -> Unit) {
        // Without ERP binding, the same toast as for an empty medicine list is shown and block
        // never runs. With binding, three dialogs run in sequence: not matched, quantity not
        // matched, then quantity exceeded. The first two can send the user to the drug page with a
        // search way.
        if (InquiryRepository.erpMedicineHasBinding()) {
            PatientInfoHelper.erpMerNotMatchedDialog(this, { erpSearchWay ->
                PreOpenOrderDrugsActivity.launch(this, erpSearchWay)
            }, {
                PatientInfoHelper.erpMerNumNoMatchDialog(this, { erpSearchWay ->
                    PreOpenOrderDrugsActivity.launch(this, erpSearchWay)
                }, {
                    // The second callback goes on to the quantity-limit check, which runs the block.
                    PatientInfoHelper.erpMerNumExceededDialog(this) { block() }
                })
            })
        } else {
            showToast(R.string.medicine_cart_cant_skip_hint)
        }
    }

    /**
     * 动态人脸核验
     */
    override fun startFaceVerifyProcess() {
        // 判断是否需要人脸核验
        if (CacheUtil.getPharmacy()?.facialComparisonFlag != 1) {
            // 无需人脸核验直接前往问诊
            mPresenter.gotoInquiry()
            // Without facial comparison, the inquiry starts directly. With it, the camera and
            // microphone request leads to getVerifyToken, and the token comes back in
            // startFaceRecognize.
            return
        }
        // 需要人脸核验
        checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), "相机、麦克风", "需要您的相机、麦克风授权，用于提供人证核验服务。", {
            // 获取Token
            mPresenter.getVerifyToken()
        })
    }

    /**
     * 识别参数
     */
    override fun startFaceRecognize(verifyToken: String) {
        // 姓名
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        // 证件号
        val residentId = findViewById<EditText>(R.id.v_resident_id).text.toString()

        // The name and number are read from the fields again here, not taken from what submit
        // checked. The map goes to submitIdCardInfo, after which startFaceVerify receives the
        // parameters to use.
        val params = hashMapOf<String, Any>()
        params["verify_token"] = verifyToken
        params["id_name"] = name
        params["id_no"] = residentId
        params["certificate_type"] = 0
        params["match_source"] = "0"
        mPresenter.submitIdCardInfo(params)
    }

    /**
     * 人脸识别
     */
    override fun startFaceVerify(params: Map<String, Any>) {
        // Only result code 0 goes on; any other code shows the failure dialog.
        FaceServiceManager.getInstance().startFaceVerify(this@PatientInfoInputErpActivity, params) { resultCode, resultMap ->
            if (resultCode == 0) {
                // 成功
                // resultMsg
                // resultJson
                Timber.i("百度人脸认证成功：${resultMap["resultMsg"]}，返回信息：${resultMap["resultJson"]}")
                // A null resultJson ends here, with no dialog.
                val resultJson = resultMap["resultJson"] as String?
                resultJson?.let { jsonStr ->
                    var errorCode = -1
                    try {
                        val jsonObject = JSONObject(jsonStr)
                        // optInt yields 0 for a missing key, while a JSON parse failure keeps -1.
                        // Only 0 starts the inquiry; any other value shows the failure dialog.
                        errorCode = jsonObject.optInt("error_code")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (errorCode == 0) {
                        showToast("人脸身份核验成功")
                        mPresenter.gotoInquiry()
                    } else {
                        XPopup.Builder(mContext)
                            .asCustom(MdtCenterDialog.Builder(mContext)
                                .setMessage("人脸身份核验失败，请确认之后重试")
                                .setPositiveButton("确定", null)
                                .build())
                            .show()
                    }
                }
            } else {
                // 失败
                // resultMsg
                // resultJson
                Timber.e("百度人脸认证失败：${resultMap["resultMsg"]}，返回信息：${resultMap["resultJson"]}")
                XPopup.Builder(mContext)
                    .asCustom(MdtCenterDialog.Builder(mContext)
                        .setMessage("人脸身份核验失败，请确认之后重试")
                        .setPositiveButton("确定", null)
                        .build())
                    .show()
            }
        }
    }

    /**
     * 判断是否存在商品通用名重复
     */
    private fun hasRepeatCommonName(medicines: List<Medicine>): Boolean {
        // Checks western names in list order and returns true at the first name already seen; for
        // example, A, B, A returns at the third item. Empty names are never added, so several
        // unnamed items do not count as repeats.
        val commonNameSet: MutableSet<String> = HashSet()
        for (item in medicines) {
            if (commonNameSet.contains(item.western.name)) {
                return true
            }
            if (!TextUtils.isEmpty(item.western.name)) {
                commonNameSet.add(item.western.name!!)
            }
        }
        return false
    }

    /**
     * 问诊校验
     */
    override fun showInquiryCheckError(errors: List<InquiryCheckError>, finish: () -> Unit) {
        // Shows the errors one at a time. An empty list calls finish, which here is the given
        // callback, not the activity method.
        if (errors.isEmpty()) {
            finish()
            return
        }

        val error = errors.first()
        // Only WARNING errors get a continuation to the rest of the list, and only the default and
        // efficacy handlers use it; every other code ends the walk after its dialog. For example,
        // with a WARNING default error followed by another error, continue shows the second one
        // and finish is not called. In the efficacy dialog, continuing is the negative button.
        val next = { showInquiryCheckError(errors.drop(1), finish) }
        val onContinue: (() -> Unit)? = if (error.level == "WARNING") next else null

        when (error.code) {
            "basic_param" -> showBasicParamCheckError(error)
            "c_diagnosis_match" -> showChineseDiagnosisMatchCheckError(error)
            "w_drug_real_name" -> showWesternDrugRealNameCheckError(error)
            "w_diagnosis_critical" -> showWesternDiagnosisCriticalCheckError(error)
            "w_diagnosis_match" -> showWesternDiagnosisMatchCheckError(error)
            "w_diagnosis_multi_department" -> showWesternDiagnosisMultiDepartmentCheckError(error)
            "w_diagnosis_multi_system" -> showWesternDiagnosisMultiSystemCheckError(error)
            "w_drug_repeat_efficacy" -> showWesternDrugRepeatEfficacyCheckError(error, onContinue)
            "w_drug_repeat_label" -> showWesternDrugRepeatLabelCheckError(error)
            "w_drug_repeat_name" -> showWesternDrugRepeatNameCheckError(error)
            "w_drug_revisit_voucher" -> showWesternDrugRevisitVoucherCheckError(error)
            "w_intelligent_suggestion" -> showWesternIntelligentSuggestionCheckError(error)
            "patient_name_format" -> showPatientNameFormatCheckError(error)
            "patient_pregnancy" -> showPatientPregnancyCheckError(error)
            else -> showDefaultCheckError(error, onContinue)
        }
    }

    /**
     * ----------默认----------
     */
    /**
     * 默认问诊校验弹窗
     */
    private fun showDefaultCheckError(error: InquiryCheckError, onContinue: (() -> Unit)?) {
        // A WARNING offers continue and cancel; any other level only shows the message.
        if (error.level == "WARNING") {
            // 弹窗校验
            simpleDialog(
                msg = error.message ?: "问诊信息校验失败，请检查修改后再试",
                positiveStr = "继续",
                positiveAction = { onContinue?.invoke() },
                negativeStr = "取消")
        } else {
            // 直接报错
            simpleDialog(msg = error.message ?: "问诊信息校验失败，请检查修改后再试")
        }
    }
    /**
     * ----------基本信息校验----------
     */
    /**
     * 基本信息校验
     */
    private fun showBasicParamCheckError(error: InquiryCheckError) {
        simpleDialog(msg = error.message ?: "基本信息校验失败，请检查修改后再试")
    }

    /**
     * 用药人姓名输入规范
     */
    private fun showPatientNameFormatCheckError(error: InquiryCheckError) {
        simpleDialog(msg = error.message ?: "姓名输入不规范，请输入正确的用药人姓名")
    }

    /**
     * 孕妇数据校验
     */
    private fun showPatientPregnancyCheckError(error: InquiryCheckError) {
        simpleDialog(msg = error.message ?: "非常抱歉，根据地区监管要求，孕妇禁止线上问诊")
    }
    /**
     * ----------西药基本信息校验----------
     */
    /**
     * 同种西药同规格重复校验
     */
    private fun showWesternDrugRepeatNameCheckError(error: InquiryCheckError) {
        simpleDialog(msg = error.message ?: "同一药品名称不能录入不同规格")
    }

    /**
     * 同种西药同功效成分重复校验
     */
    private fun showWesternDrugRepeatEfficacyCheckError(error: InquiryCheckError, onContinue: (() -> Unit)?) {
        // 弹窗校验
        simpleDialog(
            msg = error.message ?: "药品功效成份重复，请检查药品信息",
            positiveStr = "修改药品",
            negativeAction = { onContinue?.invoke() },
            negativeStr = "继续提交")
    }

    /**
     * ----------西药习惯性忽略问题校验----------
     */
    /**
     * 西药标签校验，禁用药、风险用药校验
     */
    private fun showWesternDrugRepeatLabelCheckError(error: InquiryCheckError) {
        // The untyped extras go through JSON and back into MedicineLabelList. A null or empty list
        // shows the message; otherwise the count is shown, so 3 labels give a prompt about 3 risk
        // items.
        val gson = Gson()
        val jsonStr = gson.toJson(error.extras)
        val medicineLabelList = gson.fromJson(jsonStr, MedicineLabelList::class.java)
        val medicineLabels = medicineLabelList?.list
        if (medicineLabels.isNullOrEmpty()) {
            simpleDialog(msg = error.message ?: "药品标签重复，请检查药品信息")
        } else {
            simpleDialog(msg = "您有${medicineLabels.size}条风险用药提示，请先点击所需药品修改药品后提交")
        }
    }

    /**
     * 西药慢病父复诊凭证校验
     */
    private fun showWesternDrugRevisitVoucherCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "精神类用药提醒",
            msg = error.message ?: "根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医",
            positiveAction = {
                // 滚动到病史区域
                findViewById<NestedScrollView>(R.id.v_info_scroll).post {
                    // Posted so that positions are read after layout. The scroll distance is the
                    // history section's window y minus the scroll view's; for example, 1400 minus
                    // 200 scrolls by 1200.
                    val infoLoc = IntArray(2)
                    findViewById<NestedScrollView>(R.id.v_info_scroll).getLocationInWindow(infoLoc)
                    val medicalLoc = IntArray(2)
                    findViewById<LinearLayout>(R.id.v_medical_history).getLocationInWindow(medicalLoc)
                    var scrollHeight = medicalLoc[1] - infoLoc[1]
                    findViewById<NestedScrollView>(R.id.v_info_scroll).smoothScrollBy(0, scrollHeight)

                }
            })
    }

    /**
     * 西药问诊实名制药品限购校验错误
     */
    private fun showWesternDrugRealNameCheckError(error: InquiryCheckError) {
        // With extras, they are converted to DrugLimitInfo for HighRiskExcessDialog. The right
        // button opens the drug page, and cancel finishes this activity.
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(msg = error.message ?: "实名制药品限购校验失败，请检查药品信息")
        } else {
            val drugLimitInfo = Gson().fromJson<DrugLimitInfo>(
                Gson().toJson(error.extras),
                DrugLimitInfo::class.java
            )
            val authPharmacyDialog = HighRiskExcessDialog(mContext, drugLimitInfo, true)
            authPharmacyDialog.setOnRightClickListener {
                PreOpenOrderDrugsActivity.launch(mContext, "")
            }
            authPharmacyDialog.setOnCancelClickListener {
                finish()
            }
            XPopup.Builder(mContext).asCustom(authPharmacyDialog).show()
        }
    }

    /**
     * 西药问诊危急值校验错误
     */
    private fun showWesternDiagnosisCriticalCheckError(error: InquiryCheckError) {
        simpleDialog(msg = error.message ?: "您选择的疾病为危急重症，请您到线下实体医院就诊")
    }

    /**
     * 西药问诊疾病匹配校验错误
     */
    private fun showWesternDiagnosisMatchCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(msg = error.message ?: "西医疾病匹配校验失败，请稍后再试")
        } else {
            // Confirmed items replace mDiagnosis with a new list built from each item's
            // diagnosisId and diagnosisName. Dragging the dialog away is disabled.
            val cdd = Gson().fromJson<CDD>(Gson().toJson(error.extras), CDD::class.java)
            val confirmDialog = CDDConfirmDialog(mContext, cdd)
            confirmDialog.setOnConfirmListener {
                mDiagnosis = it.map { item ->
                    MedicineDiagnosis().apply {
                        id = item.diagnosisId
                        disease = item.diagnosisName
                    }
                } as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            XPopup.Builder(mContext).enableDrag(false).asCustom(confirmDialog).show()
        }
    }

    /**
     * 中医问诊疾病匹配校验错误
     */
    private fun showChineseDiagnosisMatchCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(msg = error.message ?: "中医疾病匹配校验失败，请稍后再试")
        } else {
            // The text scene drops diagnoses with id 0. An empty confirmation keeps the dialog
            // open with a toast; otherwise the dialog closes and the chosen list replaces
            // mDiagnosis.
            val match = Gson().fromJson(Gson().toJson(error.extras), MedicineMatch::class.java)
            val diagnoses = if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                match.diagnoses.filter { it.id != 0 }.toMutableList()
            } else {
                match.diagnoses
            }
            val confirmDialog = DiagnosisConfirmDialog(mContext, diagnoses)
            confirmDialog.setOnConfirmListener {
                if (it.isEmpty()) {
                    this@PatientInfoInputErpActivity.showToast("请选择线下已确认疾病")
                } else {
                    confirmDialog.dismiss()
                    mDiagnosis = it as ArrayList<MedicineDiagnosis>
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
            }
            XPopup.Builder(mContext).asCustom(confirmDialog).show()
        }
    }

    /**
     * 西药问诊智能建议校验错误
     */
    private fun showWesternIntelligentSuggestionCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(msg = error.message ?: "西药智能建议校验失败，请稍后再试")
        } else {
            val intelligentSuggestion =
                Gson().fromJson(Gson().toJson(error.extras), IntelligentSuggestion::class.java)

            // Gender and age suggestions take priority. They are shown under their fields, each
            // hidden when blank, with a dialog whose buttons have no action. Only when both are
            // blank does a non-empty drug suggestion hide them and offer the automatic change.
            // With neither, nothing is shown.
            if (intelligentSuggestion.genderSuggestion.isNullOrBlank().not()
                || intelligentSuggestion.ageSuggestion.isNullOrBlank().not()
            ) {
                if (intelligentSuggestion.genderSuggestion.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.tv_gender_suggestion).text = intelligentSuggestion.genderSuggestion
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = true
                } else {
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = false
                }
                if (intelligentSuggestion.ageSuggestion.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.tv_age_suggestion).text = intelligentSuggestion.ageSuggestion
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = true
                } else {
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = false
                }
                simpleDialog(
                    msg = intelligentSuggestion.suggestion
                            ?: "请根据提示修改用药人信息后再次提交问诊",
                    positiveStr = "去修改",
                    negativeStr = "取消"
                )
            } else {
                if (intelligentSuggestion.drugSuggestion.isNullOrEmpty().not()) {
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = false
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = false

                    simpleDialog(
                        msg = intelligentSuggestion.suggestion
                                ?: "请根据提示修改药品信息后再次提交问诊",
                        positiveStr = "自动修改并问诊",
                        positiveAction = { autoModifyAndInquire(intelligentSuggestion) },
                        negativeStr = "取消"
                    )
                }
            }
        }
    }

    /**
     * 自动修改并问诊
     */
    private fun autoModifyAndInquire(suggestion: IntelligentSuggestion) {
        // As on the plain screen: a lone western medicine takes the suggested amount, and the form
        // is submitted again.
        WesternSuggestionApply(suggestion, this).invoke()
    }

    /**
     * 西药问诊疾病多系统用药校验错误
     */
    private fun showWesternDiagnosisMultiSystemCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "多系统用药提示",
            msg = error.message
                ?: "根据监管要求，用药人所选疾病需属于同一系统才可进行问诊，请拆分药品后再次问诊"
        )
    }

    /**
     * 西药问诊疾病多科别用药校验错误
     */
    private fun showWesternDiagnosisMultiDepartmentCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "多科别用药提示",
            msg = error.message
                ?: "根据监管要求，用药人所选疾病需属于同一科室才可进行问诊，请拆分药品后再次问诊"
        )
    }

    /**
     * Upload body that compresses the bitmap as it is written. contentLength is not overridden, so
     * OkHttp's default of -1, meaning unknown length, applies.
     */
    private class BitmapRequestBody(
        private val bitmap: Bitmap?,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {

        /**
         * The media type follows the compress format; JPEG is the default.
         */
        override fun contentType(): MediaType? {
            return when (format) {
                Bitmap.CompressFormat.JPEG -> "image/jpeg"
                Bitmap.CompressFormat.PNG -> "image/png"
                Bitmap.CompressFormat.WEBP -> "image/webp"
                else -> "image/jpeg"
            }.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // A null bitmap writes nothing to the sink.
            bitmap?.let {
                // Compressed to at most 200 KB before upload
                val bytes = BitmapUtil.bitmapToBytesCompress(it, 204800)
                sink.outputStream().write(bytes)
            }
        }
    }
}
