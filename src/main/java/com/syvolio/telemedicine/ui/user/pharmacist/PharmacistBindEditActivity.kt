/*
 * Collects a pharmacist's registration-certificate details and one or more certificate photos,
 * then submits them through the presenter as a new bind or as an edit of an audit record. initData
 * asks the presenter for existing data and for the area tree, and the View callbacks initEditData
 * and getAreaJsonSuccess fill the form and the picker list. Photos go from the chooser dialog
 * through a permission check to the camera or Matisse, then onActivityResult, uploadPic and
 * setCaseImage, which appends the returned URL to the adapter. updateBottomBtnStatus only
 * recolours the submit button, while checkTabToNext is what actually gates a submit. The date
 * pickers share mCalendar, and the area picker shares cityList and the currRegistration fields.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.navigationbar.MdtToolBar
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.DateUtil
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
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import kotlinx.android.synthetic.main.activity_pharmacist_bind_edit.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet

/**
 * 编辑或绑定药师
 */
class PharmacistBindEditActivity : BaseMvpActivity<PharmacistBindEditContract.View, PharmacistBindEditPresenter>(), PharmacistBindEditContract.View, ChoosePhotoDialogFragment.OnClickListener {

    companion object {
        /**
         * Result code the Matisse album picker reports under in onActivityResult.
         */
        private const val REQUEST_CODE_PHOTO = 111
        private const val REQUEST_CODE_CAMERA = 222

        private const val EXTRA_EDIT = "isEdit"
        /**
         * Despite the name, this is the date pattern used both to parse text-view dates for the
         * picker and to format picked dates, so both sides stay consistent.
         */
        private const val EXTRA_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * SINGLE_TOP reuses an instance already on top; a null id is simply not put, so initView
         * reads it back as 0.
         */
        fun launch(context: Activity, isEdit: Boolean, pharmacistId: Int?, auditId: Int?) {
            Intent(context, PharmacistBindEditActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_EDIT, isEdit)
                pharmacistId?.let { putExtra("pharmacistId", it) }
                auditId?.let { putExtra("auditId", it) }
                context.startActivity(this)
            }
        }
    }

    /**
     * The mode flag chooses both the loading request in initData and the submit call in the click
     * handler.
     */
    private var mIsEdit = false // 是否是编辑
    private var mPharmacistBean: PharmacistBean? = null
    /**
     * Stays 0 when launch received null; 0 is then sent to the presenter as is.
     */
    private var mPharmacistId = 0
    /**
     * A non-zero audit id also decides in initEditData whether unit, validity date and photos are
     * prefilled.
     */
    private var mAuditId = 0

    /**
     * Kept from the moment the camera is started until its result arrives, because the camera
     * branch reads the image from this Uri rather than from the result Intent.
     */
    private var mCurrCameraImgUri: Uri? = null

    /**
     * Its data list of image paths is what the submit sends and what both validity checks test for
     * emptiness.
     */
    private var registrationPhotoAdapter: PharmacistCertAdapter? = null

    private val mChoosePhotoDialogFragment: ChoosePhotoDialogFragment by lazy { ChoosePhotoDialogFragment() }

    /**
     * The selected province and city objects; their id and name become the four area arguments of
     * the submit, with empty strings used when null.
     */
    var currRegistrationProvince: CustomCityData? = null
    var currRegistrationCity: CustomCityData? = null
    /**
     * Assigned only inside the cityPicker lazy block, so it stays null until the area picker is
     * first built.
     */
    var customConfig: CustomConfig? = null

    override fun createPresenter(): PharmacistBindEditPresenter {
        return PharmacistBindEditPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacist_bind_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The extras are read before initClickListener and initData run, because both depend on
        // mIsEdit and the two ids.
        mIsEdit = intent.getBooleanExtra(EXTRA_EDIT, false)
        mPharmacistId = intent.getIntExtra("pharmacistId", 0)
        mAuditId = intent.getIntExtra("auditId", 0)
        ImmersionBar.setStatusBarView(this, findViewById(R.id.status_bar))
        initClickListener()
        // Called once here so the button starts in the disabled style while the form is still
        // empty.
        updateBottomBtnStatus()


        this.registrationPhotoAdapter = PharmacistCertAdapter(1)
        registrationPhotoAdapter?.apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_picture) {
                    // 1: 添加图片项, 0: 已上传图片项
                    if (getItemViewType(position) == PharmacistCertAdapter.TYPE_EMPTY) {
                        // Set before showing the chooser; the value is handed unchanged to
                        // uploadPic when the picked image comes back.
                        mCurrGetPhoto = 3
                        mChoosePhotoDialogFragment.show(supportFragmentManager, "ChoosePhotoDialogFragment")
                    } else if (getItemViewType(position) == PharmacistCertAdapter.TYPE_NORMAL) {
                        // Builds full image URLs from the non-blank paths so the previewer can
                        // open them, starting at the tapped position.
                        val imgUris = ArrayList<Uri>()
                        for (item in data) {
                            if (!item.isNullOrBlank()) {
                                imgUris.add(Uri.parse(ServerConfig.handleImagePath(item)))
                            }
                        }
                        MdtImagePreviewActivity.start(this@PharmacistBindEditActivity, imgUris, position)
                    }
                } else if (view.id == R.id.iv_delete) {
                    // The item is removed from data first, and then the range from that position
                    // is rebound so later rows pick up their shifted positions.
                    data.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, itemCount)
                    // Removing the last photo empties the list, so the button style must be
                    // recomputed.
                    updateBottomBtnStatus()
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_registration_photo).adapter = registrationPhotoAdapter

        // Registered so the chooser's camera and album taps reach onCameraClick and onAlbumClick.
        mChoosePhotoDialogFragment.setOnClickListener(this)
    }

    /**
     * 重写原有返回
     */
    override fun onBackPressed() {
        // Both the system back key and the toolbar back view end up here, and the activity
        // finishes only when the positive button is pressed.
        XPopup.Builder(mContext)
                .asCustom(MdtCenterDialog.Builder(mContext)
                        .setMessage("您填写的内容将被清空，是否继续退出？")
                        .setNegativeButton(R.string.dialog_btn_negative, null)
                        .setPositiveButton(R.string.dialog_btn_positive) {
                            finish()
                        }
                        .build())
                .show()
    }

    /**
     * 药师详细信息初始化
     */
    override fun initEditData(pharmacistBean: PharmacistBean) {
        this.mPharmacistBean = pharmacistBean

        // Avatar, name, title and phone are display-only and are not sent on submit.
        findViewById<ImageView>(R.id.iv_avatar).loadRoundImage(pharmacistBean.head, 45f, R.drawable.img_home_avatar_placeholder)
        findViewById<TextView>(R.id.tv_name).text = pharmacistBean.name ?: ""
        findViewById<TextView>(R.id.tv_name_sub).text = pharmacistBean.jobTitleDesc ?: ""
        findViewById<TextView>(R.id.tv_phone).text = pharmacistBean.phone ?: ""

        findViewById<EditText>(R.id.et_registration_id).setText(pharmacistBean.registrationCertNo
                ?: "")
        findViewById<TextView>(R.id.tv_registration_sort_select).text = pharmacistBean.practicingClassDesc
                ?: ""
        findViewById<EditText>(R.id.et_registration_scope).setText(pharmacistBean.practicingScope
                ?: "")
        findViewById<EditText>(R.id.et_registration_send_authority).setText(pharmacistBean.registrationCertOrgan
                ?: "")
        findViewById<TextView>(R.id.tv_registration_send_date_select).text = pharmacistBean.registrationCertDate
                ?: ""
        // On load, the area label shows the province name followed by the city name, for example
        // "浙江省" + "杭州市" becomes "浙江省杭州市".
        findViewById<TextView>(R.id.tv_registration_area_select).text = (pharmacistBean.practicingProvinceName
                ?: "") + (pharmacistBean.practicingCityName ?: "")
        findViewById<TextView>(R.id.tv_registration_date_select).text = pharmacistBean.registrationCertFirstDate
                ?: ""
        // Without an audit id, the unit, validity date and photos start empty and must be entered
        // again.
        if (mAuditId != 0) {
            findViewById<EditText>(R.id.et_registration_unit).setText(pharmacistBean.practicingUnit
                    ?: "")
            findViewById<TextView>(R.id.tv_registration_validity_date_select).text = pharmacistBean.registrationCertExpireDate
                    ?: ""
            pharmacistBean.registrationCertUrls?.let {
                registrationPhotoAdapter?.setNewData(it)
            }
        }
        // The stored class and area are restored here, so resubmitting without reopening the
        // pickers still sends the saved codes; a null code becomes "".
        currRegistrationSortSelect = pharmacistBean.practicingClass
        currRegistrationProvince = CustomCityData().apply {
            id = pharmacistBean.practicingProvinceCode ?: ""
            name = pharmacistBean.practicingProvinceName ?: ""
        }
        currRegistrationCity = CustomCityData().apply {
            id = pharmacistBean.practicingCityCode ?: ""
            name = pharmacistBean.practicingCityName ?: ""
        }
        // The prefilled fields may already satisfy every check, so the button style is refreshed
        // after loading.
        updateBottomBtnStatus()
    }

    override fun getAreaJsonSuccess(data: MutableList<ProvinceModel>?) {
        // Builds a province, city, district tree for the picker and refills cityList in place,
        // so a picker built earlier sees the same list.
        cityList.clear()
        data?.forEach {
            cityList.add(CustomCityData().apply {
                id = it.province_code
                name = it.province_name
                // Each province's cities go into its list, and each city's districts go into that
                // city's list.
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
     * 绑定点击事件
     */
    private fun initClickListener() {
        // The toolbar back view is routed through onBackPressed, so it shows the same discard
        // confirmation.
        findViewById<MdtToolBar>(R.id.tool_bar).mBackView?.setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.v_btn_right).setOnClickListener {
            // checkTabToNext shows a toast for the first missing field and stops the submit.
            if (!checkTabToNext()) return@setOnClickListener
            // The edit call adds mAuditId ahead of the same field arguments the bind call sends; a
            // null class selection is sent as 0.
            if (mIsEdit) {
                mPresenter.editBindPharmacist(mAuditId, mPharmacistId, registrationPhotoAdapter?.data
                        ?: listOf(),
                        et_registration_id.text.toString().trim(), et_registration_send_authority.text.toString().trim(),
                        tv_registration_send_date_select.text.toString(), tv_registration_date_select.text.toString(),
                        tv_registration_date_select.text.toString(), tv_registration_validity_date_select.text.toString(),
                        currRegistrationSortSelect ?: 0, et_registration_scope.text.toString().trim(),
                        et_registration_unit.text.toString().trim(), currRegistrationProvince?.id
                        ?: "",
                        currRegistrationProvince?.name ?: "", currRegistrationCity?.id
                        ?: "",
                        currRegistrationCity?.name ?: "")
            } else {
                mPresenter.bindPharmacist(mPharmacistId, registrationPhotoAdapter?.data
                        ?: listOf(),
                        et_registration_id.text.toString().trim(), et_registration_send_authority.text.toString().trim(),
                        tv_registration_send_date_select.text.toString(), tv_registration_date_select.text.toString(),
                        tv_registration_date_select.text.toString(), tv_registration_validity_date_select.text.toString(),
                        currRegistrationSortSelect ?: 0, et_registration_scope.text.toString().trim(),
                        et_registration_unit.text.toString().trim(), currRegistrationProvince?.id
                        ?: "",
                        currRegistrationProvince?.name ?: "", currRegistrationCity?.id
                        ?: "",
                        currRegistrationCity?.name ?: "")
            }
        }


        // Option ids 1–3 are what currRegistrationSortSelect stores and what is submitted; the
        // list is filled here, and initView calls this once.
        this.registrationSortSelectList.apply {
            add(LinkageBean(1, "药学"))
            add(LinkageBean(2, "中药学"))
            add(LinkageBean(3, "药学与中药学"))
        }
        findViewById<TextView>(R.id.tv_registration_sort_select).setOnClickListener {
            // A new dialog is created on every tap; options1.t supplies the id and showName
            // supplies the label.
            registrationSortSelectDlg = showOptionDialog(this@PharmacistBindEditActivity, "执业类型", registrationSortSelectList) { options1: LinkageBean<Int>?, _: LinkageBean<Int>?, _: LinkageBean<Int>? ->
                findViewById<TextView>(R.id.tv_registration_sort_select).text = options1?.showName ?: ""
                currRegistrationSortSelect = options1?.t ?: 0
                updateBottomBtnStatus()
            }
            // Pre-selects the row whose name equals the current label, so reopening the dialog
            // lands on the saved choice.
            if (!findViewById<TextView>(R.id.tv_registration_sort_select).text.isNullOrBlank()) selectByCurrText(registrationSortSelectDlg, registrationSortSelectList, findViewById<TextView>(R.id.tv_registration_sort_select).text.toString())
        }
        findViewById<TextView>(R.id.tv_registration_send_date_select).setOnClickListener {
            // The send date is capped at today because endYear is null.
            pickDateByCurrText(tv_registration_send_date_select, null)
        }
        findViewById<TextView>(R.id.tv_registration_area_select).setOnClickListener {
            // Reading cityPicker here forces the lazy block to run first, which creates
            // customConfig, so setCurrCityPick can then update its defaults before the picker
            // shows.
            if (cityPicker != null) {
                setCurrCityPick()
            }
            cityPicker.showCityPicker()
        }
        findViewById<TextView>(R.id.tv_registration_date_select).setOnClickListener {
            pickDateByCurrText(tv_registration_date_select, null)
        }
        findViewById<TextView>(R.id.tv_registration_validity_date_select).setOnClickListener {
            // The validity date can run up to 1 January 2100 instead of today, since an expiry
            // date lies in the future.
            pickDateByCurrText(tv_registration_validity_date_select, 2100)
        }

        // Opens the bundled sample certificate image in the previewer.
        findViewById<ImageView>(R.id.iv_registration_photo_exp).setOnClickListener {
            getUriFromResId(this@PharmacistBindEditActivity, R.drawable.bg_photo_registration_exp)?.let { uri ->
                MdtImagePreviewActivity.start(this, arrayListOf(uri), 0, true)
            }
        }
        // Typed text has no change listener, so closing the keyboard is when the button style is
        // recomputed and focus is cleared.
        KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (!isOpen) {
                updateBottomBtnStatus()
                hideSoftInputClearFocus()
            }
        }
    }

    /**
     * Seeds the shared mCalendar from the label, or from now when the label is empty, so the
     * picker opens on that date.
     */
    private fun pickDateByCurrText(textView: TextView, endYear: Int?) {
        if (!textView.text.isNullOrBlank()) mCalendar.time = DateUtil.parseDate(textView.text.toString(), EXTRA_DATE_FORMAT) else mCalendar.time = Date()
        pickDate(textView, endYear)
    }

    /**
     * Matches by display name; for "中药学" the loop selects index 1. With no match or null text it
     * falls back to index 0, and a null dialog does nothing.
     */
    private fun selectByCurrText(dlg: OptionsPickerView<LinkageBean<Int>>?, list: ArrayList<LinkageBean<Int>>, sText: String?) {
        if (dlg == null) {
            return
        }
        for (i in list.indices) {
            sText?.let {
                if (list[i].showName == it) {
                    dlg.setSelectOptions(i)
                    return
                }
            }
        }
        dlg.setSelectOptions(0)
    }

    private fun getUriFromResId(context: Context, drawableId: Int): Uri? {
        return Uri.parse("android.resource://" + context.resources.getResourcePackageName(drawableId)
                + '/'.toString() + context.resources.getResourceTypeName(drawableId)
                + '/'.toString() + context.resources.getResourceEntryName(drawableId))
    }

    /**
     * 更新底部按钮状态
     */
    fun updateBottomBtnStatus() {
        // Blank means missing here, and the unit field is not part of this check; the result only
        // changes the button's background and never blocks clicks.
        if (et_registration_id.text.isNullOrBlank()
                || tv_registration_sort_select.text.isNullOrBlank()
                || et_registration_scope.text.isNullOrBlank()
                || et_registration_send_authority.text.isNullOrBlank()
                || tv_registration_send_date_select.text.isNullOrBlank()
                || tv_registration_area_select.text.isNullOrBlank()
                || tv_registration_date_select.text.isNullOrBlank()
                || tv_registration_validity_date_select.text.isNullOrBlank()
                || registrationPhotoAdapter?.data.isNullOrEmpty()) {
            findViewById<Button>(R.id.v_btn_right).setBackgroundResource(R.drawable.mdt_bg_btn_solid_round_circle_unable)
        } else {
            findViewById<Button>(R.id.v_btn_right).setBackgroundResource(R.drawable.mdt_bg_btn_solid_round_circle)
        }
    }


    /**
     * The order of the checks decides which toast appears first. Most fields use isNullOrEmpty, so
     * whitespace-only text passes them, while the unit field uses isNullOrBlank.
     */
    private fun checkTabToNext(): Boolean {
        if (et_registration_id.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请输入注册证证书编码")
            return false
        }
        if (tv_registration_sort_select.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请输入执业类型")
            return false
        }
        if (et_registration_scope.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请输入执业范围")
            return false
        }
        if (et_registration_unit.text.isNullOrBlank()) {
            ToastUtil.showToast(this, "请输入执业单位")
            return false
        }
        if (et_registration_send_authority.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请输入发证机关")
            return false
        }
        if (tv_registration_send_date_select.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择发证日期")
            return false
        }
        if (tv_registration_area_select.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择执业地区")
            return false
        }
        if (tv_registration_date_select.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择首次注册日期")
            return false
        }
        if (tv_registration_validity_date_select.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择有效期")
            return false
        }
        if (registrationPhotoAdapter?.data.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请上传注册证照片")
            return false
        }
        return true
    }

    override fun initData() {
        super.initData()
        // Edit mode loads by audit id and bind mode by pharmacist id; the area tree is requested
        // in both modes.
        if (mIsEdit) mPresenter.requestAuditPharmacistInfo(mAuditId) else mPresenter.requestPharmacistBindInfo(mPharmacistId)
        mPresenter.getAreaJson()
    }

    override fun bindPharmacistSuccess() {
        ToastUtil.showToast(this, "绑定申请已提交")
        // This screen is finished before the manager screen is launched, so back from the manager
        // does not return to this form.
        finish()
        PharmacistManagerActivity.launch(this)
    }

    override fun setCaseImage(record: UploadPatientRecord, type: Int) {
        // The type argument is ignored, and each uploaded URL is appended to the end of the photo
        // list.
        registrationPhotoAdapter?.addData(record.url)
        updateBottomBtnStatus()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }


    //选择时间
    private fun setDateSelector(date: Date, textView: TextView) {
        //重新设置当前时间
        mCalendar.time = date
        // mCalendar is updated first, so the next picker opened from any field starts on this
        // date.
        textView.text = DateUtil.formatDate(mCalendar.timeInMillis, EXTRA_DATE_FORMAT)
        updateBottomBtnStatus()
    }

    /**
     * One calendar is shared by every date field; pickDateByCurrText reseeds it before each pick.
     */
    private val mCalendar = Calendar.getInstance()

    /**
     * 点击时间按钮触发
     */
    private fun pickDate(textView: TextView, endYear: Int?) {
        // The picker is attached to the activity's content view instead of opening as a dialog.
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        //时间选择器
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900, 0, 1)
        // A null endYear caps the range at the current moment; otherwise the range ends on 1
        // January of endYear.
        if (endYear == null) endDate.time = Date()
        else endDate.set(endYear, 0, 1)

        //时间选择器
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            setDateSelector(date, textView)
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
                .setDecorView(decorView)
                .build()
                .show()
    }

    /**
     * Holds the most recent class dialog so selectByCurrText can preselect a row in it.
     */
    private var registrationSortSelectDlg: OptionsPickerView<LinkageBean<Int>>? = null
    private val registrationSortSelectList: ArrayList<LinkageBean<Int>> = arrayListOf()
    /**
     * 0 means no class has been chosen; the submit also sends 0 when this is null.
     */
    var currRegistrationSortSelect: Int? = 0

    /**
     * Handed to the picker config when cityPicker is first built.
     */
    private var cityList = mutableListOf<CustomCityData>()

    /**
     * Falls back to 北京市 for both names when nothing has been chosen yet; it only changes
     * customConfig, which exists only after cityPicker has been built.
     */
    private fun setCurrCityPick() {
        val defaultProvinceName = currRegistrationProvince?.name ?: "北京市"
        val defaultCityName = currRegistrationCity?.name ?: "北京市"
        customConfig?.setDefaultProvinceName(defaultProvinceName)
        customConfig?.setDefaultCityName(defaultCityName)
    }

    /**
     * Built on the first tap on the area field, with defaults taken from the current selection at
     * that time.
     */
    private val cityPicker: CustomCityPicker by lazy {
        CustomCityPicker(this).apply {
            val defaultProvinceName = currRegistrationProvince?.name ?: "北京市"
            val defaultCityName = currRegistrationCity?.name ?: "北京市"
            this@PharmacistBindEditActivity.customConfig = CustomConfig.Builder()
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
                    .province(defaultProvinceName)
                    .city(defaultCityName)
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .setCustomItemLayout(R.layout.item_pick_city)
                    .setCustomItemTextViewId(R.id.tv_city)
                    .drawShadows(true)
                    .setLineColor("#e5e5e5")
                    .setLineHeigh(1)
                    .setCityData(cityList)
                    .build()
            // The config is applied to the picker and also kept in customConfig so later taps can
            // change its defaults.
            setCustomConfig(this@PharmacistBindEditActivity.customConfig)
            // 设置回调
            setOnCustomCityPickerItemClickListener(object : OnCustomCityPickerItemClickListener() {
                override fun onSelected(province: CustomCityData, city: CustomCityData, district: CustomCityData) {
                    // After a pick, the label shows only the city name, unlike the
                    // province-plus-city text set in initEditData; the district is ignored.
                    findViewById<TextView>(R.id.tv_registration_area_select).text = city.name
                    // The full province and city objects are kept so that their ids and names are
                    // submitted.
                    currRegistrationProvince = province
                    currRegistrationCity = city

                    updateBottomBtnStatus()
                }
            })
        }
    }


    /**
     * Handed to uploadPic as its type argument; the only assignment shown is 3.
     */
    private var mCurrGetPhoto = 3

    /**
     * 选择照片拍照操作
     */
    override fun onCameraClick() {
        // Type 0 leads to the camera path after the permission check.
        requestPermissions(0)
    }

    /**
     * 选择照片相册操作
     */
    override fun onAlbumClick() {
        // Any non-zero type leads to the album path after the permission check.
        requestPermissions(1)
    }

    private fun requestPermissions(type: Int) {
        // Both paths request camera and both storage permissions together.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The lambda picks takePhoto for type 0 and selectPhoto for anything else.
        checkPermissions(permissions, "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传药师证照图片的功能服务。", {
            if (type == 0) takePhoto() else selectPhoto()
        })
    }

    private fun takePhoto() {
        // The returned Uri is stored because the camera branch of onActivityResult needs it.
        mCurrCameraImgUri = PictureUtil.startCameraActvity(this)
    }

    private fun selectPhoto() {
        // Allows one PNG or JPEG image; the filter returns null, so no item is rejected beyond the
        // type constraint, and in-picker capture uses the packageName.fileprovider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .addFilter(object : Filter() {
                    override fun constraintTypes(): Set<MimeType> {
                        return object : HashSet<MimeType>() {
                            init {
                                add(MimeType.PNG)
                                add(MimeType.JPEG)
                            }
                        }
                    }

                    override fun filter(context: Context?, item: Item?): IncapableCause? {
                        return null
                    }
                })
                .maxSelectable(1)
                .showSingleMediaType(true)
                .thumbnailScale(0.8f)
                .captureStrategy(CaptureStrategy(true, packageName + ".fileprovider"))
                .capture(true)
                .imageEngine(GlideEngine())
                .countable(true)
                .forResult(REQUEST_CODE_PHOTO)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the previous photo list stays unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        var file: File
        // The camera branch matches PictureUtil.REQUEST_CODE_CAMERA, and the album branch matches
        // this class's REQUEST_CODE_PHOTO.
        when (requestCode) {
            // 拍照结果
            PictureUtil.REQUEST_CODE_CAMERA -> {
                // If no camera Uri was stored, the result is dropped without uploading.
                mCurrCameraImgUri?.also {
                    val newFilePath = PictureUtil.getRealPathFromURI(this, it)
                    // 结果处理
                    file = File(newFilePath)
                    // The image is loaded through BitmapUtil with 1536 and 2048 as its size
                    // arguments before it is uploaded.
                    val bitmap = BitmapUtil.sampleAndRotateBitmap(this, file, 1536, 2048)
                    // Sent as form field "file" with a name of the form
                    // yyyy-MM-dd-HH-mm-ss-pharmacistPicture.jpg; mCurrGetPhoto is passed along.
                    mPresenter.uploadPic(MultipartBody.Part.createFormData("file", "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-pharmacistPicture.jpg",
                            BitmapRequestBody(bitmap)), mCurrGetPhoto)
                }
            }

            REQUEST_CODE_PHOTO -> {
                if (data != null) {
                    //结果处理
                    val selected = Matisse.obtainPathResult(data)
                    // Only the first path is used, which matches maxSelectable(1).
                    if (selected.size > 0) {
                        file = File(selected[0])
                        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, file, 1536, 2048)
                        mPresenter.uploadPic(MultipartBody.Part.createFormData("file", "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-pharmacistPicture.jpg",
                                BitmapRequestBody(bitmap)), mCurrGetPhoto)
                    }
                }
            }
        }
    }

    /**
     * Streams a Bitmap as a request body, and JPEG is the default when no format is given.
     */
    private class BitmapRequestBody @JvmOverloads constructor(private val bitmap: Bitmap?, private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) : RequestBody() {
        override fun contentType(): MediaType? {
            // PNG and WEBP get their own MIME types, and every other format is labelled
            // image/jpeg.
            val mediaType: String = when (format) {
                Bitmap.CompressFormat.PNG -> {
                    "image/png"
                }
                Bitmap.CompressFormat.WEBP -> {
                    "image/webp"
                }
                else -> {
                    "image/jpeg"
                }
            }
            return mediaType.toMediaTypeOrNull()
        }

        /**
         * A null bitmap writes nothing, so the upload body is empty.
         */
        override fun writeTo(sink: BufferedSink) {
            if (bitmap != null) {
                // The bitmap and the 307200 argument are handed to BitmapUtil, and the returned
                // bytes are written to the sink as they are.
                val bytes = BitmapUtil.bitmapToBytesCompress(bitmap, 307200)
                sink.outputStream().write(bytes)
            }
        }
    }

}
