package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.garneno.rzui.utils.SizeUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.FormatUtil
import kotlinx.android.synthetic.main.activity_patient_info_input_erp.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

class PatientInfoInputErpActivity :
    BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View {

    companion object {
        fun launch(context: Context) {
            Intent(
                context, PatientInfoInputErpActivity::class.java
            ).apply {
                // With SINGLE_TOP, if this activity is already on top, no second instance is
                // created.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also {
                context.startActivity(it)
            }
        }

        private const val REQUEST_CODE_PHOTO = 111
        private const val REQUEST_CODE_DIAGNOSIS = 222
        const val INQUIRY_AGAIN_MODEL = "inquiryAgainModel"
    }

    /**
     * Input fields, their clear buttons and the dot button are handed to the base class for its
     * soft-keyboard hiding.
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

    private var inquiryAgainModel: InquiryAgainModel? = null

    private var mDate: Long? = null
    private var mPatientResultAdapter = PatientResultAdapter()
    private var mDiagnosisAdapter = DiagnosisAdapter()

    private var mAgreeCheck = false

    private var mIdCardTextWatcher: TextWatcher? = null
    private var mGuardianIdCardTextWatcher: TextWatcher? = null

    /**
     * These are read once when the activity is constructed, before initView runs.
     */
    private var mGender = InquiryRepository.getPatientGender()
    private var mAge = InquiryRepository.getPatientAge()
    private var mMonth = InquiryRepository.getPatientMonth()
    private var mAllergyFlag = InquiryRepository.getAllergyFlag()
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): PatientInfoInputErpPresenter = PatientInfoInputErpPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_patient_info_input_erp

    private var mDiagnosis: ArrayList<MedicineDiagnosis> = arrayListOf()

    /**
     * 异常肝功能
     */
    private var abnormalLiverFunction: Int = InquiryRepository.getLiverFlag()
    /**
     * 异常肾功能
     */
    private var abnormalKidneyFunction: Int = InquiryRepository.getRenalFlag()
    /**
     * 妊娠哺乳
     */
    private var pregnancyBreastfeeding: Int = InquiryRepository.getPregnantFlag()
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
    private val mChronicDiseaseImgList: List<String> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById((android.R.id.content)))

        // The extra is absent when coming through launch(), and the model stays null. When it is
        // present, the conversion runs before the init steps below.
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
        v_btn_next.setOnClickListener {
            submit()
        }
        v_agree.setOnClickListener {
            v_agree_check.setImageResource(
                if (mAgreeCheck) R.drawable.mdt_ic_radio_uncheck else
                    R.drawable.mdt_ic_radio_check
            )
            // The icon is chosen from the value before the flip, so an unchecked box shows the
            // checked icon and then mAgreeCheck becomes true. Swapping these two steps would show
            // the opposite state.
            mAgreeCheck = !mAgreeCheck
        }
        v_agree_tip2.setOnClickListener {
            startActivity(
                Intent(
                    mContext, InformedConsentH5Activity::class.java
                )
            )
        }
        KeyboardVisibilityEvent.registerEventListener(
            this
        ) {
            // While the keyboard is up, the bottom bar, next button and agreement row are hidden.
            // Closing the keyboard restores them and drops focus.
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

    override fun initData() {
        super.initData()
        mPresenter.requestDate()
        mPresenter.getRemark()
    }


    override fun onResume() {
        super.onResume()
        //展示选中的用药
        setMedicineData()
        // Both refresh on every resume from InquiryRepository, so changes made while paused show
        // up.
        updateIdCardHint()
    }

    private fun setMedicineData() {
        // The list is cleared first because onResume rebuilds it every time, and rows would pile
        // up otherwise.
        v_medicine_list.removeAllViews()
        val list: List<Medicine> = InquiryRepository.erpBindMedicineConsolidation()

        for (item: Medicine in list) {
            createMedicineView(item)
        }

        v_medicine_tips.text = InquiryRepository.erpBindMedicineTips()
        // INVISIBLE keeps the tip's space, so the layout doesn't shift when tips come and go.
        v_medicine_tips.visibility = if (v_medicine_tips.text.isBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun createMedicineView(medicine: Medicine) {
        this.let {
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
     * Next is disabled while loading so a submit can't be sent twice. dismissLoading re-enables
     * it.
     */
    override fun showLoading() {
        v_btn_next.isEnabled = false
        showDialog()
    }

    override fun dismissLoading() {
        v_btn_next.isEnabled = true
        dismissDialog()
    }

    private fun initFaceSDK() {
        FaceServiceManager.getInstance().init(
            this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", "idl-key.face-android"
        ) { p0, p1 -> Timber.i("百度人脸实名认证初始化：$p0, $p1") }
    }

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
        // Any status other than 0, 1 or 2 shows "-".
        val prescribed: String = when (InquiryRepository.getErpOrderStatus()) {
            0 -> "未开处方"
            1 -> "全部开方"
            2 -> "部分开方"
            else -> "-"
        }
        tv_pre_open_order_prescribed.text = "是否已开处方：$prescribed"
        // Past 30dp of scroll the toolbar turns white with dark icon and title. Otherwise it stays
        // transparent with a white icon and title over the header.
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

    private fun initVisitMode() {
        // A null first-inquiry flag counts as a further visit, and exactly one of the two options
        // is checked.
        v_method_first.isChecked = InquiryRepository.getIsFirstInquiry() == true
        v_method_further.isChecked = InquiryRepository.getIsFirstInquiry() != true
    }

    private var mForeignNameHintShown = false
    private fun initNameInput() {
        // Filters run in array order, so the 25-character cap applies before filterNameInput sees
        // the input.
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
                // Every edit re-arms the foreign-name hint, so it can show again for the new text.
                mForeignNameHintShown = false
                val s = s.toString()
                if (s.isBlank()) {
                    v_name_hint.visibility = View.VISIBLE
                } else {
                    v_name_hint.visibility = View.GONE
                }
                // Search and the clear button react only while the field has focus. Text set from
                // code without focus, like the stored name below, only toggles the hint.
                if (v_name.hasFocus()) {
                    if (s.isBlank()) {
                        v_name_clear.visibility = View.GONE
                        // Blank input clears the results and returns before any lookup is sent.
                        mPatientResultAdapter.setNewData(null)
                        return
                    }
                    v_name_clear.visibility = View.VISIBLE

                    // A lookup is sent only for a name or a phone fragment of at least five
                    // digits. Other text clears the list so stale matches don't stay under the
                    // field.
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
        // Setting text only when a name exists keeps the empty-field hint for new patients.
        if (InquiryRepository.getPatientName().isNotEmpty()) {
            v_name.setText(InquiryRepository.getPatientName())
        }
    }

}
