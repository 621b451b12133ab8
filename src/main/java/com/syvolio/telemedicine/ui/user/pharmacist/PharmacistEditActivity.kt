/*
 * Collects a pharmacist's basic details, qualification certificate and registration certificate,
 * either to add a new pharmacist or to edit the one behind an audit id. Pictures come from the
 * camera or the album through ChoosePhotoDialogFragment. Each is resized and uploaded by the
 * presenter, and the returned URL goes where mCurrPhotoType, set when the picture was requested,
 * points. Option and date fields keep their codes in fields and their text in the views.
 * Submitting runs checkForm, then the presenter's phone check, and only its success callback sends
 * addPharmacist or editPharmacist.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.JobTitleModel
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.PictureUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_pharmacist_edit.*
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * 新增或编辑药师（基本信息、资格证、注册证）
 */
class PharmacistEditActivity : BaseMvpActivity<PharmacistEditContract.View, PharmacistEditPresenter>(),
    PharmacistEditContract.View, ChoosePhotoDialogFragment.OnClickListener {

    companion object {
        /**
         * Request code for the album picker; camera results return under
         * PictureUtil.REQUEST_CODE_CAMERA instead.
         */
        private const val REQUEST_CODE_PHOTO = 112

        private const val EXTRA_EDIT = "isEdit"
        private const val EXTRA_AUDIT_ID = "auditId"
        /**
         * Year-month-day format used both to show a picked date and to parse a field back when its
         * picker reopens.
         */
        private const val EXTRA_DATE_FORMAT = "yyyy-MM-dd"

        // Upload types, sent as picName and handed back with the result.
        private const val PHOTO_HEAD = 1
        private const val PHOTO_QUALIFICATION = 2
        private const val PHOTO_REGISTRATION = 3

        /**
         * Without an auditId the extra is left out, and parseIntent then reads 0. SINGLE_TOP
         * reuses this screen only when it is already on top.
         */
        fun launch(context: Activity, isEdit: Boolean, auditId: Int?) {
            Intent(context, PharmacistEditActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_EDIT, isEdit)
                auditId?.let { putExtra(EXTRA_AUDIT_ID, it) }
                context.startActivity(this)
            }
        }
    }

    private var mIsEdit = false
    private var mAuditId = 0

    /**
     * URL of the uploaded head photo; checkForm requires it to be non-blank.
     */
    private var mHead = ""
    /**
     * Code 0 means "not chosen" here and in the three codes below; checkForm rejects 0 for each of
     * them.
     */
    private var mGender = 0
    private var mJobTitle = 0
    private var mQualificationCertClass = 0
    private var mPracticingClass = 0
    private var mProvince: CustomCityData? = null
    private var mCity: CustomCityData? = null

    /**
     * Set by choosePhoto and passed along with the upload, so setCaseImage can route the returned
     * URL to the avatar or to the right certificate list.
     */
    private var mCurrPhotoType = PHOTO_HEAD
    /**
     * The camera's output URI, held from launching the camera until onActivityResult reads it.
     */
    private var mCurrCameraImgUri: Uri? = null

    private val mQualificationPhotoAdapter = PharmacistCertAdapter()
    private val mRegistrationPhotoAdapter = PharmacistCertAdapter(1)
    /**
     * One dialog instance serves every picture field.
     */
    private val mChoosePhotoDialogFragment: ChoosePhotoDialogFragment by lazy { ChoosePhotoDialogFragment() }

    private val mGenderList = arrayListOf(LinkageBean(1, "男"), LinkageBean(2, "女"))
    /**
     * Filled by getJobTitleSuccess; until then the job-title dialog offers nothing.
     */
    private val mJobTitleList = arrayListOf<LinkageBean<Int>>()
    // The same three codes serve the qualification's speciality and the practicing class.
    private val mClassList = arrayListOf(
        LinkageBean(1, "药学"),
        LinkageBean(2, "中药学"),
        LinkageBean(3, "药学与中药学")
    )
    /**
     * Filled by getAreaJsonSuccess. cityPicker is built lazily from this list on the first tap of
     * the area field.
     */
    private var mCityList = mutableListOf<CustomCityData>()
    /**
     * Set only when cityPicker is first built. On the first tap the two default-name calls
     * therefore do nothing, and the builder's own defaults (the same province and city, or 北京市)
     * apply.
     */
    private var mCustomConfig: CustomConfig? = null
    /**
     * Shared by all date fields; pickDate resets it before each use.
     */
    private val mCalendar = Calendar.getInstance()

    override fun createPresenter(): PharmacistEditPresenter = PharmacistEditPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_pharmacist_edit

    override fun parseIntent() {
        mIsEdit = intent.getBooleanExtra(EXTRA_EDIT, false)
        mAuditId = intent.getIntExtra(EXTRA_AUDIT_ID, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, status_bar)
        tool_bar.setTitle(if (mIsEdit) "编辑药师" else "新增药师")
        tool_bar.setOnBackClickListener { onBackPressed() }
        // Registers this activity for the camera and album choices before any picture field can
        // open the dialog.
        mChoosePhotoDialogFragment.setOnClickListener(this)

        iv_avatar.setOnClickListener { choosePhoto(PHOTO_HEAD) }
        initPhotoList(mQualificationPhotoAdapter, PHOTO_QUALIFICATION)
        rv_license_photo.adapter = mQualificationPhotoAdapter
        initPhotoList(mRegistrationPhotoAdapter, PHOTO_REGISTRATION)
        rv_registration_photo.adapter = mRegistrationPhotoAdapter

        pickOption(tv_gender_select, "性别", mGenderList) { mGender = it }
        pickOption(tv_job_title_select, "职称", mJobTitleList) { mJobTitle = it }
        pickOption(tv_license_specialty_select, "专业", mClassList) { mQualificationCertClass = it }
        pickOption(tv_registration_sort_select, "执业类型", mClassList) { mPracticingClass = it }
        tv_registration_area_select.setOnClickListener {
            mCustomConfig?.setDefaultProvinceName(mProvince?.name ?: "北京市")
            mCustomConfig?.setDefaultCityName(mCity?.name ?: "北京市")
            cityPicker.showCityPicker()
        }
        tv_birthday_select.setOnClickListener { pickDate(tv_birthday_select, null) }
        tv_license_approval_date_select.setOnClickListener { pickDate(tv_license_approval_date_select, null) }
        tv_registration_send_date_select.setOnClickListener { pickDate(tv_registration_send_date_select, null) }
        tv_registration_date_select.setOnClickListener { pickDate(tv_registration_date_select, null) }
        // Expiry dates lie in the future, so this picker runs up to 2100.
        tv_registration_validity_date_select.setOnClickListener { pickDate(tv_registration_validity_date_select, 2100) }

        v_btn_right.setOnClickListener {
            if (!checkForm()) return@setOnClickListener
            // The phone is checked first; the form is sent once it passes.
            mPresenter.checkPharmacistSettledPhone(
                et_id_card.text.toString().trim(),
                et_phone.text.toString().trim(),
                if (mIsEdit) mAuditId else null
            )
        }
    }

    override fun initData() {
        super.initData()
        // Edit mode loads the existing record, which arrives in initEditData. The area and
        // job-title lists load in both modes.
        if (mIsEdit) mPresenter.requestAuditPharmacistInfo(mAuditId)
        mPresenter.getAreaJson()
        mPresenter.getJobTitle()
    }

    /**
     * Leaving asks first, since the form would be lost.
     */
    override fun onBackPressed() {
        XPopup.Builder(mContext)
            .asCustom(
                MdtCenterDialog.Builder(mContext)
                    .setMessage("您填写的内容将被清空，是否继续退出？")
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive) { finish() }
                    .build()
            )
            .show()
    }

    private fun initPhotoList(adapter: PharmacistCertAdapter, type: Int) {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_picture) {
                // The empty slot adds a picture of this list's type. Any other picture opens the
                // preview of every non-blank URL, resolved through ServerConfig.handleImagePath
                // and starting at the tapped position.
                if (adapter.getItemViewType(position) == PharmacistCertAdapter.TYPE_EMPTY) {
                    choosePhoto(type)
                } else {
                    val uris = ArrayList<Uri>()
                    adapter.data.filter { !it.isNullOrBlank() }
                        .forEach { uris.add(Uri.parse(ServerConfig.handleImagePath(it))) }
                    MdtImagePreviewActivity.start(this, uris, position)
                }
            } else if (view.id == R.id.iv_delete) {
                // Removes the URL from the adapter's own list, which checkForm and the submission
                // both read.
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A tap on the field opens the option dialog; the chosen code is kept and its name shown in the field.
     */
    private fun pickOption(field: TextView, title: String, options: MutableList<LinkageBean<Int>>, keep: (Int) -> Unit) {
        field.setOnClickListener {
            // A null option changes nothing. An option without a code stores 0, which checkForm
            // treats as not chosen.
            showOptionDialog(this, title, options) { option, _, _ ->
                option ?: return@showOptionDialog
                keep(option.t ?: 0)
                field.text = option.showName
            }
        }
    }

    private fun choosePhoto(type: Int) {
        // The type is set before the dialog shows, because the later upload result depends on it.
        mCurrPhotoType = type
        mChoosePhotoDialogFragment.show(supportFragmentManager, "ChoosePhotoDialogFragment")
    }

    override fun initEditData(pharmacistBean: PharmacistBean?) {
        // A null record leaves the form as it is.
        val bean = pharmacistBean ?: return
        mHead = bean.head
        // The avatar loads only when a head URL exists; otherwise the placeholder stays.
        if (mHead.isNotBlank()) iv_avatar.loadRoundImage(mHead, 45f, R.drawable.img_home_avatar_placeholder)
        et_name.setText(bean.name)
        mGender = bean.gender
        // Shows the name of the stored gender code, or nothing when the code is neither 1 nor 2.
        tv_gender_select.text = mGenderList.firstOrNull { it.t == bean.gender }?.showName ?: ""
        et_phone.setText(bean.phone)
        et_id_card.setText(bean.idCard)
        tv_birthday_select.text = bean.dateOfBirth
        et_email.setText(bean.email)
        mJobTitle = bean.jobTitle
        tv_job_title_select.text = bean.jobTitleDesc
        et_good_at.setText(bean.goodAt)
        // A blank value is formatted as "0".
        et_work_years.setText(FormatUtil.subZeroAndDot(bean.yearsOfWork.ifBlank { "0" }))

        et_license_id.setText(bean.qualificationCertNo)
        et_license_manager_id.setText(bean.qualificationCertManageNo)
        mQualificationCertClass = bean.qualificationCertClass
        tv_license_specialty_select.text = bean.qualificationCertClassDesc
        tv_license_approval_date_select.text = bean.qualificationCertDate
        // A null URL list becomes an empty list. Either way the URLs are copied into a mutable
        // list, which later addData and removeAt calls change.
        mQualificationPhotoAdapter.setNewData(bean.qualificationCertUrls?.toMutableList() ?: mutableListOf())

        et_registration_id.setText(bean.registrationCertNo)
        mPracticingClass = bean.practicingClass
        tv_registration_sort_select.text = bean.practicingClassDesc
        et_registration_scope.setText(bean.practicingScope)
        et_registration_unit.setText(bean.practicingUnit ?: "")
        et_registration_send_authority.setText(bean.registrationCertOrgan)
        tv_registration_send_date_select.text = bean.registrationCertDate
        // Province and city are rebuilt from the stored codes and names. The picker then opens on
        // them, and if they are not picked again the submission sends them back as they were.
        mProvince = CustomCityData().apply {
            id = bean.practicingProvinceCode
            name = bean.practicingProvinceName
        }
        mCity = CustomCityData().apply {
            id = bean.practicingCityCode
            name = bean.practicingCityName
        }
        tv_registration_area_select.text = bean.practicingProvinceName + bean.practicingCityName
        tv_registration_date_select.text = bean.registrationCertFirstDate
        tv_registration_validity_date_select.text = bean.registrationCertExpireDate
        mRegistrationPhotoAdapter.setNewData(bean.registrationCertUrls?.toMutableList() ?: mutableListOf())
    }

    override fun updatePharmacistSuccess() {
        ToastUtil.showToast(this, "药师信息已提交审核")
        finish()
        // The list screen is opened after finish(), with this activity as its context.
        PharmacistManagerActivity.launch(this)
    }

    override fun getAreaJsonSuccess(data: List<ProvinceModel>?) {
        // Province, city and district tree for the area picker.
        mCityList.clear()
        data?.forEach {
            // Each province's list holds its cities, and each city's list holds its districts.
            mCityList.add(CustomCityData().apply {
                id = it.province_code
                name = it.province_name
                it.citys.forEach { city ->
                    list.add(CustomCityData().apply {
                        id = city.city_code
                        name = city.city_name
                        city.areas.forEach { area ->
                            list.add(CustomCityData().apply {
                                id = area.area_code
                                name = area.area_name
                            })
                        }
                    })
                }
            })
        }
    }

    /**
     * The type is the one mCurrPhotoType held when the upload started. A missing or blank URL only
     * shows a toast.
     */
    override fun setCaseImage(record: UploadPatientRecord?, type: Int) {
        val url = record?.url
        if (url.isNullOrBlank()) {
            ToastUtil.showToast(this, "图片上传失败")
            return
        }
        when (type) {
            PHOTO_HEAD -> {
                mHead = url
                iv_avatar.loadRoundImage(url, 45f, R.drawable.img_home_avatar_placeholder)
            }
            // Certificate pictures are appended, while the head photo is replaced.
            PHOTO_QUALIFICATION -> mQualificationPhotoAdapter.addData(url)
            PHOTO_REGISTRATION -> mRegistrationPhotoAdapter.addData(url)
        }
    }

    override fun checkPharmacistPhoneSuccess() {
        // The single first-registration date is passed twice, as two consecutive parameters of
        // both presenter calls.
        val registrationDate = tv_registration_date_select.text.toString()
        if (mIsEdit) {
            // Edit puts the audit id first. Otherwise both calls send the same values in the same
            // order, with the certificate URL lists copied by toList.
            mPresenter.editPharmacist(
                mAuditId, et_name.text.toString().trim(), mGender, et_phone.text.toString().trim(),
                et_id_card.text.toString().trim(), tv_birthday_select.text.toString(), et_email.text.toString().trim(),
                mJobTitle, et_good_at.text.toString().trim(), et_work_years.text.toString().trim(), mHead,
                mQualificationPhotoAdapter.data.toList(), et_license_id.text.toString().trim(),
                et_license_manager_id.text.toString().trim(), mQualificationCertClass,
                tv_license_approval_date_select.text.toString(),
                mRegistrationPhotoAdapter.data.toList(), et_registration_id.text.toString().trim(),
                et_registration_send_authority.text.toString().trim(), tv_registration_send_date_select.text.toString(),
                registrationDate, registrationDate, tv_registration_validity_date_select.text.toString(),
                mPracticingClass, et_registration_scope.text.toString().trim(), et_registration_unit.text.toString().trim(),
                mProvince?.id ?: "", mProvince?.name ?: "", mCity?.id ?: "", mCity?.name ?: ""
            )
        } else {
            mPresenter.addPharmacist(
                et_name.text.toString().trim(), mGender, et_phone.text.toString().trim(),
                et_id_card.text.toString().trim(), tv_birthday_select.text.toString(), et_email.text.toString().trim(),
                mJobTitle, et_good_at.text.toString().trim(), et_work_years.text.toString().trim(), mHead,
                mQualificationPhotoAdapter.data.toList(), et_license_id.text.toString().trim(),
                et_license_manager_id.text.toString().trim(), mQualificationCertClass,
                tv_license_approval_date_select.text.toString(),
                mRegistrationPhotoAdapter.data.toList(), et_registration_id.text.toString().trim(),
                et_registration_send_authority.text.toString().trim(), tv_registration_send_date_select.text.toString(),
                registrationDate, registrationDate, tv_registration_validity_date_select.text.toString(),
                mPracticingClass, et_registration_scope.text.toString().trim(), et_registration_unit.text.toString().trim(),
                mProvince?.id ?: "", mProvince?.name ?: "", mCity?.id ?: "", mCity?.name ?: ""
            )
        }
    }

    override fun checkPharmacistPhoneFail(msg: String?) {
        // A blank failure message shows no toast, and nothing is submitted either way.
        if (!msg.isNullOrBlank()) ToastUtil.showToast(this, msg)
    }

    override fun getJobTitleSuccess(data: List<JobTitleModel>?) {
        mJobTitleList.clear()
        // Each job title is kept as its code paired with its display value.
        data?.forEach { mJobTitleList.add(LinkageBean(it.code, it.value)) }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Checked in form order, so the toast names the first missing field.
     */
    private fun checkForm(): Boolean {
        // All conditions are evaluated up front, and the list order decides which message wins.
        // For example, with a head photo and a name but gender 0, the toast reads 请选择性别.
        val checks = listOf(
            mHead.isBlank() to "请上传药师照片",
            et_name.text.isNullOrBlank() to "请输入姓名",
            (mGender == 0) to "请选择性别",
            !FormatUtil.isMobile(et_phone.text.toString().trim()) to "请输入正确的手机号",
            et_id_card.text.isNullOrBlank() to "请输入身份证号",
            tv_birthday_select.text.isNullOrBlank() to "请选择出生日期",
            (mJobTitle == 0) to "请选择职称",
            et_work_years.text.isNullOrBlank() to "请输入临床工作年限",
            et_license_id.text.isNullOrBlank() to "请输入资格证证书编码",
            (mQualificationCertClass == 0) to "请选择专业",
            tv_license_approval_date_select.text.isNullOrBlank() to "请选择批准日期",
            mQualificationPhotoAdapter.data.isEmpty() to "请上传资格证照片",
            et_registration_id.text.isNullOrBlank() to "请输入注册证证书编码",
            (mPracticingClass == 0) to "请选择执业类型",
            et_registration_scope.text.isNullOrBlank() to "请输入执业范围",
            et_registration_unit.text.isNullOrBlank() to "请输入执业单位",
            et_registration_send_authority.text.isNullOrBlank() to "请输入发证机关",
            tv_registration_send_date_select.text.isNullOrBlank() to "请选择发证日期",
            tv_registration_area_select.text.isNullOrBlank() to "请选择执业地区",
            tv_registration_date_select.text.isNullOrBlank() to "请选择首次注册日期",
            tv_registration_validity_date_select.text.isNullOrBlank() to "请选择有效期",
            mRegistrationPhotoAdapter.data.isEmpty() to "请上传注册证照片"
        )
        val failed = checks.firstOrNull { it.first } ?: return true
        ToastUtil.showToast(this, failed.second)
        return false
    }

    /**
     * Opens the date picker on the field's current date (today when empty). Without an end year
     * no date after today can be picked.
     */
    private fun pickDate(textView: TextView, endYear: Int?) {
        // A filled field is parsed back with the same yyyy-MM-dd format it was written in.
        mCalendar.time = if (textView.text.isNullOrBlank()) Date()
        else DateUtil.parseDate(textView.text.toString(), EXTRA_DATE_FORMAT)
        // The earliest pickable day is 1 January 1900; Calendar months count from 0.
        val startDate = Calendar.getInstance().apply { set(1900, 0, 1) }
        val endDate = Calendar.getInstance()
        // With an end year the limit is 1 January of that year, so 2100 allows up to 1 January
        // 2100. Without one, the limit is the current moment.
        if (endYear == null) endDate.time = Date() else endDate.set(endYear, 0, 1)
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            mCalendar.time = date
            // The shared calendar takes the picked date, and the field shows it as yyyy-MM-dd.
            textView.text = DateUtil.formatDate(mCalendar.timeInMillis, EXTRA_DATE_FORMAT)
        })
            .setDate(mCalendar)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setCancelColor(Color.parseColor("#666666"))
            .setSubmitColor(Color.parseColor("#1E9FFF"))
            .setTitleBgColor(Color.parseColor("#ffffff"))
            .setSubCalSize(15)
            .setDecorView(findViewById<ViewGroup>(android.R.id.content))
            .build()
            .show()
    }

    /**
     * Built on first use, which also sets mCustomConfig. The area field's tap handler then resets
     * its defaults to the current province and city before each showing.
     */
    private val cityPicker: CustomCityPicker by lazy {
        CustomCityPicker(this).apply {
            mCustomConfig = CustomConfig.Builder()
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY)
                .title("执业地区")
                .titleTextSize(16)
                .titleTextColor("#181818")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#1E9FFF")
                .confirmText("确定")
                .confirmTextSize(15)
                .cancelTextColor("#666666")
                .cancelText("取消").cancelTextSize(15)
                .showBackground(true)
                .visibleItemsCount(5)
                .province(mProvince?.name ?: "北京市")
                .city(mCity?.name ?: "北京市")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_pick_city)
                .setCustomItemTextViewId(R.id.tv_city)
                .drawShadows(true)
                .setLineColor("#e5e5e5")
                .setLineHeigh(1)
                .setCityData(mCityList)
                .build()
            setCustomConfig(mCustomConfig)
            setOnCustomCityPickerItemClickListener(object : OnCustomCityPickerItemClickListener() {
                // Only province and city are kept; the district argument is not used.
                override fun onSelected(province: CustomCityData, city: CustomCityData, district: CustomCityData) {
                    tv_registration_area_select.text = province.name + city.name
                    mProvince = province
                    mCity = city
                }
            })
        }
    }

    /**
     * 选择照片拍照操作
     */
    override fun onCameraClick() {
        requestPhotoPermissions(true)
    }

    /**
     * 选择照片相册操作
     */
    override fun onAlbumClick() {
        requestPhotoPermissions(false)
    }

    private fun requestPhotoPermissions(camera: Boolean) {
        // Camera and both storage permissions are requested together, whichever source was chosen.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        checkPermissions(permissions, "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传药师证照图片的功能服务。", {
            if (camera) {
                // Keeps the URI the camera writes to, which onActivityResult reads back.
                mCurrCameraImgUri = PictureUtil.startCameraActvity(this)
            } else {
                selectPhoto()
            }
        })
    }

    private fun selectPhoto() {
        // A single-image picker that also offers capture through this app's fileprovider
        // authority; its result returns under REQUEST_CODE_PHOTO.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .maxSelectable(1)
            .showSingleMediaType(true)
            .thumbnailScale(0.8f)
            .captureStrategy(CaptureStrategy(true, packageName + ".fileprovider"))
            .capture(true)
            .imageEngine(GlideEngine())
            .countable(true)
            .forResult(REQUEST_CODE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks do nothing.
        if (resultCode != Activity.RESULT_OK) return
        val path = when (requestCode) {
            // A camera result turns the remembered URI into a file path; with no URI there is no
            // path.
            PictureUtil.REQUEST_CODE_CAMERA -> mCurrCameraImgUri?.let { PictureUtil.getRealPathFromURI(this, it) }
            // An album result takes the first chosen path.
            REQUEST_CODE_PHOTO -> data?.let { Matisse.obtainPathResult(it).firstOrNull() }
            else -> null
        }
        if (path.isNullOrBlank()) return
        // Each picture is sampled to 1536 x 2048 and rotated before upload.
        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, File(path), 1536, 2048)
        // The file name is the current time plus a fixed suffix. mCurrPhotoType travels with the
        // part so setCaseImage knows where the URL belongs.
        mPresenter.uploadPic(
            MultipartBody.Part.createFormData(
                "file", "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-pharmacistPicture.jpg",
                BitmapRequestBody(bitmap)
            ), mCurrPhotoType
        )
    }

    /**
     * Sends the bitmap as a JPEG body.
     */
    private class BitmapRequestBody(private val bitmap: Bitmap?) : RequestBody() {
        override fun contentType(): MediaType? = "image/jpeg".toMediaTypeOrNull()

        /**
         * Compression runs each time the body is written, not when it is built.
         */
        override fun writeTo(sink: BufferedSink) {
            // A null bitmap writes an empty body.
            bitmap?.let { sink.outputStream().write(BitmapUtil.bitmapToBytesCompress(it, 307200)) }
        }
    }
}
