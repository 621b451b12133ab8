/*
 * Drives a merchant information form. On init it loads a cached registration from the server and
 * fills the text fields, the recommendation source and area, and, when the photo section is
 * visible, the door (type 5) and environment (type 6) photos. Only after that does it attach a
 * watcher that sets changeData on later edits. Area and source come from pickers, and photos go
 * through a permission-gated picker whose chosen image is sent by upload() and stored as S and B
 * URLs. submit() validates the form, builds a MerchantInfo, and either registers it (nextType 2)
 * or saves it as cache, then afterSubmit routes by nextType; binding and activity are
 * force-unwrapped everywhere, so init must run first.
 */
package com.garneno.mdt.boss.merchantsin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.garneno.mdt.R
import com.garneno.mdt.boss.merchantregister.MerchantRegisterUploadExampleDialogFragment
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.common.bean.MerchantUploadBean
import com.garneno.mdt.common.http.AppConfig
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.MediaUtils
import com.garneno.mdt.common.utils.handleClearEditText
import com.garneno.mdt.common.utils.handleClearShow
import com.garneno.mdt.common.utils.showAlertDialog
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.databinding.ActivityMerchantInfoBinding
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import java.io.File
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds the view binding and activity directly, so every UI call below runs only after init has
 * set them.
 */
class MerchantInfoViewModel : BaseViewModel() {
    var binding: ActivityMerchantInfoBinding? = null
    var activity: BaseActivity? = null
    /**
     * Selects both the submit endpoint and the next screen: 0 and 1 save the cache and open the
     * license or legal-person screen, 2 registers and opens the audit screen, and any other value
     * saves the cache without navigating.
     */
    var nextType = 0
    /**
     * Only forwarded to the next screen in afterSubmit; it is never read into the form.
     */
    var merchantInfo: MerchantInfo? = null
    /**
     * Filled from the cache in getInfo; for nextType 2, submit edits this same object, so any
     * fields the form does not touch are sent back as the cache returned them.
     */
    var submitMerchant: MerchantInfo? = null

    /**
     * Built on the first selArea call, which needs activity to be set; a selection writes
     * "province city district" to tvInfoArea and keeps only the district id in merchantDivision.
     */
    private val cityPicker by lazy {
        val picker = JDCityPicker()
        val config = JDCityConfig.Builder().build()
        config.showType = JDCityConfig.ShowType.PRO_CITY_DIS
        picker.init(activity)
        picker.setConfig(config)
        picker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                // Changing this text also fires the shared watcher once it is attached, so picking
                // an area marks the form as changed.
                binding!!.tvInfoArea.text = "${province.name} ${city.name} ${district.name}"
                merchantDivision = district.id
            }

            override fun onCancel() {
            }
        })
        return@lazy picker
    }

    /**
     * Cast at first use, so activity must be a FragmentActivity by the time goUpload runs.
     */
    private val rxPermissions by lazy {
        RxPermissions(activity as FragmentActivity)
    }

    var sourcePicker: OptionsPickerView<String>? = null
    /**
     * Parallel to sourceCodeList by index: entry i shows sourceList[i] and submits
     * sourceCodeList[i], e.g. index 0 submits "2" and index 3 submits "0".
     */
    var sourceList = arrayListOf("万店联盟客户", "到店推广", "样例连锁客户", "其他渠道")
    /**
     * The when blocks in getInfo and showSourcePick hard-code the reverse of this mapping, so
     * reordering either list means updating both of them.
     */
    var sourceCodeList = arrayListOf("2", "1", "3", "0")
    var sourceCode: String? = null
    var merchantDivision: String? = null
    /**
     * Starts checked; only enforced when nextType is 2.
     */
    var isCheck = true

    /**
     * The S fields hold the URL shown in the image views (licenceImageUrlS or smallUrl); the B
     * fields hold licenceImageUrl or mainUrl, which previewImg opens and submit requires.
     */
    var doorImgS: String? = null
    var doorImgB: String? = null
    var envImgS: String? = null
    var envImgB: String? = null

    /**
     * Set by any watched text change and by a successful upload; cleared only after a successful
     * cache save, and back() asks for confirmation while it is true.
     */
    var changeData = false
    /**
     * Fires on programmatic setText as well as typing, which is why it is attached only after
     * getInfo has filled the fields.
     */
    private val changeDataListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changeData = true
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    fun init(
        binding: ActivityMerchantInfoBinding,
        activity: BaseActivity,
        nextType: Int,
        merchantInfo: MerchantInfo?
    ) {
        this.binding = binding
        this.activity = activity
        this.nextType = nextType
        this.merchantInfo = merchantInfo
        // The network request starts immediately, so the binding views must already exist when
        // init is called.
        getInfo()
    }

    private fun getInfo() {
        // Both callbacks below close this dialog, so it never stays open whether the request
        // succeeds or fails.
        activity!!.showDialog()
        // 请求缓存
        HttpNetwork.getUnityRegisterCache(
            OnRequestSuccess<MerchantInfoBean> {
                // A null response or null data leaves the fields empty, but the watcher is still
                // attached below.
                it?.data?.let { data ->
                    submitMerchant = data
                    binding!!.etInfoName.setText(data.pharmacyName ?: "")
                    binding!!.etInfoManager.setText(data.pharmacyManagerName ?: "")
                    binding!!.tvInfoArea.text = data.provinceCityDistrict ?: ""
                    binding!!.etInfoAddress.setText(data.contactsAddress ?: "")
                    binding!!.etInfoPhone.setText(data.contactsMobile ?: "")
                    sourceCode = data.recommendSource
                    // Reverse of the list mapping, e.g. cached code "1" shows sourceList[1]; an
                    // unknown code shows nothing, but sourceCode still keeps it and it is
                    // submitted unchanged.
                    when (data.recommendSource) {
                        "0" -> {
                            binding!!.tvInfoSource.text = sourceList[3]
                        }
                        "1" -> {
                            binding!!.tvInfoSource.text = sourceList[1]
                        }
                        "2" -> {
                            binding!!.tvInfoSource.text = sourceList[0]
                        }
                        "3" -> {
                            binding!!.tvInfoSource.text = sourceList[2]
                        }
                        else -> {}
                    }
                    merchantDivision = data.merchantDivision
                    binding!!.etInfoCode.setText(data.inviteCode ?: "")
                    // Photos are restored only when the photo section is shown, so otherwise the S
                    // and B fields stay null.
                    if (binding!!.clPhoto.isVisible) {
                        data.licenceList?.forEach { licence ->
                            showUploadImg(
                                licence.licenceType, licence.licenceImageUrlS,
                                licence.licenceImageUrl
                            )
                        }
                    }
                }
                activity!!.dismissDialog()
                // Attached only after the fields are filled, so loading cached values does not
                // count as a user change.
                initChangeData()
            },
            OnRequestException { msg, _ ->
                msg?.let {
                    ToastUtils.showShort(msg)
                }
                activity!!.dismissDialog()
                initChangeData()
            })
    }

    // 初始化改变数据
    private fun initChangeData() {
        // One watcher instance serves all seven views, including the two TextViews filled by the
        // pickers.
        binding!!.run {
            etInfoName.addTextChangedListener(changeDataListener)
            etInfoManager.addTextChangedListener(changeDataListener)
            etInfoAddress.addTextChangedListener(changeDataListener)
            etInfoCode.addTextChangedListener(changeDataListener)
            etInfoPhone.addTextChangedListener(changeDataListener)
            tvInfoArea.addTextChangedListener(changeDataListener)
            tvInfoSource.addTextChangedListener(changeDataListener)
        }
    }

    /**
     * Used for both cached licences and fresh uploads; an empty S URL changes nothing (the B URL
     * is not stored either), and types other than 5 and 6 are ignored.
     */
    private fun showUploadImg(licenceType: Int?, licenceImageUrlS: String?, licenceImageUrl: String?) {//licenceType 5门头 6营业环境
        if (!StringUtils.isEmpty(licenceImageUrlS)) {
            when (licenceType) {
                5 -> {
                    doorImgB = licenceImageUrl
                    doorImgS = licenceImageUrlS
                    GlideUtils.initImageDomain(activity!!, doorImgS, binding!!.ivPhotoDoor)
                    binding!!.clPhotoDoorUploadDef.visibility = View.GONE
                    binding!!.tvPhotoDoorReupload.visibility = View.VISIBLE
                }
                6 -> {
                    envImgB = licenceImageUrl
                    envImgS = licenceImageUrlS
                    GlideUtils.initImageDomain(activity!!, envImgS, binding!!.ivPhotoEnv)
                    binding!!.clPhotoEnvUploadDef.visibility = View.GONE
                    binding!!.tvPhotoEnvReupload.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Matches the focused view by id with its own clear icon and passes the focus state on; ids
     * not listed here are ignored.
     */
    private val focusChange = { view: View, hasFocus: Boolean ->
        when (view.id) {
            R.id.etInfoAddress -> {
                handleClearShow(binding!!.etInfoAddress, binding!!.ivClearAddress, hasFocus)
            }
            R.id.etInfoCode -> {
                handleClearShow(binding!!.etInfoCode, binding!!.ivClearCode, hasFocus)
            }
            R.id.etInfoManager -> {
                handleClearShow(binding!!.etInfoManager, binding!!.ivClearManager, hasFocus)
            }
            R.id.etInfoName -> {
                handleClearShow(binding!!.etInfoName, binding!!.ivClearName, hasFocus)
            }
            R.id.etInfoPhone -> {
                handleClearShow(binding!!.etInfoPhone, binding!!.ivClearPhone, hasFocus)
            }
            else -> {
            }
        }
    }

    /**
     * Each of these lambdas ignores the new content and only recomputes the clear icon for its own
     * field.
     */
    private val nameChange = { content: String ->
        handleClearShow(binding!!.etInfoName, binding!!.ivClearName)
    }
    private val managerChange = { content: String ->
        handleClearShow(binding!!.etInfoManager, binding!!.ivClearManager)
    }
    private val addressChange = { content: String ->
        handleClearShow(binding!!.etInfoAddress, binding!!.ivClearAddress)
    }
    private val phoneChange = { content: String ->
        handleClearShow(binding!!.etInfoPhone, binding!!.ivClearPhone)
    }
    private val codeChange = { content: String ->
        handleClearShow(binding!!.etInfoCode, binding!!.ivClearCode)
    }

    /**
     * Each getter returns the same lambda instance on every call.
     */
    fun getFocusChange(): (View, Boolean) -> Unit {
        return focusChange
    }

    fun getNameChange(): (String) -> Unit {
        return nameChange
    }

    fun getManagerChange(): (String) -> Unit {
        return managerChange
    }

    fun getAddressChange(): (String) -> Unit {
        return addressChange
    }

    fun getPhoneChange(): (String) -> Unit {
        return phoneChange
    }

    fun getCodeChange(): (String) -> Unit {
        return codeChange
    }

    fun back() {
        // Any watched edit or upload since the last successful cache save triggers the
        // confirmation before finishing.
        if (changeData) {
            showBasisDialog(activity!!,
                positiveText = "返回",
                content = "修改信息会丢失，是否确认返回", doPositive = {
                    activity!!.finish()
                })
        } else {
            // Uses a safe call here, unlike the dialog branch, so a null activity simply does
            // nothing.
            activity?.finish()
        }
    }

    fun selArea() {
        cityPicker.showCityPicker()
    }

    fun selSource() {
        showSourcePick()
    }

    /**
     * 显示推荐来源选择
     */
    private fun showSourcePick() {
        // The picker is built once and then reused; the preselection from sourceCode below runs
        // only on this first build.
        if (sourcePicker == null) {
            sourcePicker = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v ->
                binding!!.tvInfoSource.text = sourceList[options1]
                sourceCode = sourceCodeList[options1]
            }).setTitleSize(15)
                .setSubCalSize(15)
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#1E9FFF"))
                .setContentTextSize(17)
                .setCancelText("取消")
                .setTitleText("推荐来源")
                .setTitleColor(Color.parseColor("#181818"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#323232"))//当前选中的item颜色
                .setLineSpacingMultiplier(3f)
                .isDialog(true)
                .build()
            sourcePicker!!.setPicker(sourceList)
            val dialog = sourcePicker?.dialog
            if (dialog != null) {
                // Together with the window settings below, this docks the dialog full-width at the
                // bottom of the screen.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                sourcePicker!!.dialogContainerLayout.layoutParams = params
                dialog.window?.let { window ->
                    window.setBackgroundDrawableResource(android.R.color.white)
                    window.setWindowAnimations(R.style.picker_view_slide_anim)
                    window.setGravity(Gravity.BOTTOM)
                    val layoutParams = window.attributes
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.attributes = layoutParams
                }
            }
            // Preselects the wheel from the cached code, e.g. "2" selects index 0; an unknown or
            // null code leaves the picker's default position.
            when (sourceCode) {
                "0" -> {
                    sourcePicker!!.setSelectOptions(3)
                }
                "1" -> {
                    sourcePicker!!.setSelectOptions(1)
                }
                "2" -> {
                    sourcePicker!!.setSelectOptions(0)
                }
                "3" -> {
                    sourcePicker!!.setSelectOptions(2)
                }
                else -> {}
            }
        }
        sourcePicker!!.show()
    }

    /**
     * 清除文本内容
     */
    fun clearText(view: View) {
        // Maps each clear icon to its own field; any other id does nothing.
        when (view.id) {
            R.id.ivClearAddress -> {
                handleClearEditText(binding!!.etInfoAddress)
            }
            R.id.ivClearCode -> {
                handleClearEditText(binding!!.etInfoCode)
            }
            R.id.ivClearManager -> {
                handleClearEditText(binding!!.etInfoManager)
            }
            R.id.ivClearName -> {
                handleClearEditText(binding!!.etInfoName)
            }
            R.id.ivClearPhone -> {
                handleClearEditText(binding!!.etInfoPhone)
            }
            else -> {
            }
        }
    }

    /**
     * Opens a preview only when the B URL is non-empty; the image domain and the B URL are joined
     * with no separator added, so a domain D and "a.png" give "Da.png".
     */
    fun previewImg(type: Int) {
        when (type) {
            5 -> {
                if (!StringUtils.isEmpty(doorImgB))
                    ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                        .withStringArrayList(
                            "imageUrl",
                            arrayListOf(AppConfig.getInstance().imageDOMAIN + doorImgB)
                        )
                        .withBoolean("hideSave", true)
                        .navigation()
            }
            6 -> {
                if (!StringUtils.isEmpty(envImgB))
                    ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                        .withStringArrayList(
                            "imageUrl",
                            arrayListOf(AppConfig.getInstance().imageDOMAIN + envImgB)
                        )
                        .withBoolean("hideSave", true)
                        .navigation()
            }
        }
    }

    /**
     * The route's result is cast to the example dialog, which is shown with the type as its
     * fragment tag; its upload button calls goUpload with the same type.
     */
    fun uploadPic(type: Int) {
        ARouter.getInstance().build("/mdt/boss/MerchantRegisterUploadExampleDialogFragment")
            .withInt("type", type).navigation().let {
                (it as MerchantRegisterUploadExampleDialogFragment).setOnUploadClickClickListener {
                    goUpload(type)
                }
                it.show(activity!!.supportFragmentManager, type.toString())
            }
    }

    @SuppressLint("CheckResult")
    private fun goUpload(type: Int) {
        // requestEachCombined emits one combined result, so granted is true only when all three
        // permissions are granted.
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { permission ->
                if (permission.granted) {
                    // Picks one image or a camera capture; forResult(type) uses the photo type as
                    // the request code, so the result for door (5) and environment (6) can be told
                    // apart.
                    Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .addFilter(object : Filter() {
                            override fun constraintTypes() = setOf(MimeType.PNG, MimeType.JPEG)

                            // Returning null means this filter rejects no item.
                            override fun filter(context: Context, item: Item): IncapableCause? {
                                return null
                            }
                        })
                        .maxSelectable(1) // 图片选择的最多数量
                        .showSingleMediaType(true)
                        .theme(R.style.AppMatisse)
                        .thumbnailScale(0.8f)
                        .captureStrategy(
                            CaptureStrategy(
                                true,
                                "com.garneno.mdt.fileprovider"
                            )
                        )
                        .capture(true)
                        .imageEngine(GlideEngine())
                        .countable(true)
                        .forResult(type)
                } else {
                    ToastUtils.showShort(activity!!.getString(R.string.sys_open_permissions))
                }
            }
    }

    /**
     * Runs on the IO dispatcher. The temp name joins "mi", the type and the current millis, so
     * type 5 at 1700000000000 gives "mi51700000000000.png". Any exception closes the loading
     * dialog and shows a short message.
     */
    fun upload(type: Int, imageUri: Uri) {
        // Shown here, then dismissed either in the catch block or by doUpload's callbacks.
        activity!!.showDialog()
        launchOnIO {
            try {
                val imgFileFromUri = MediaUtils.getImgFileFromUri(
                    activity as Activity, imageUri,
                    "mi" + type + (System.currentTimeMillis()) + ".png", null
                )
                val merchantUploadFile = getMerchantUploadFile(activity as Activity, imgFileFromUri)
                // A null file throws here, and that exception lands in the catch block below.
                val requestFile: RequestBody =
                    merchantUploadFile!!.asRequestBody("image/png".toMediaTypeOrNull())
                // Sent as form field "file" with the local file's name.
                val uploadBody = MultipartBody.Part.createFormData(
                    "file",
                    merchantUploadFile.name, requestFile
                )
                doUpload(type, uploadBody, merchantUploadFile)
            } catch (e: Exception) {
                activity!!.dismissDialog()
                ToastUtils.showShort("图片上传失败，请重试")
            }
        }
    }

    private fun doUpload(type: Int, uploadBody: MultipartBody.Part, merchantUploadFile: File) {
        // Both callbacks close the loading dialog and delete the temporary file, so it is removed
        // after success or failure.
        HttpNetwork.merchantUploadImg(uploadBody, OnRequestSuccess<MerchantUploadBean> {
            it?.data?.let { upload ->
                changeData = true
                // If the returned smallUrl is empty, showUploadImg drops the result and neither
                // URL is stored.
                showUploadImg(
                    type,
                    upload.smallUrl,
                    upload.mainUrl
                )
            }
            activity!!.dismissDialog()
            merchantUploadFile.delete()
        }, OnRequestException { msg, _ ->
            msg?.let {
                ToastUtils.showShort(msg)
            }
            activity!!.dismissDialog()
            merchantUploadFile.delete()
        })
    }

    fun toggleAgreement() {
        // Only the icon and flag change; the flag is checked in submit and only when nextType is
        // 2.
        isCheck = !isCheck
        binding!!.ivAgreement.setImageResource(if (isCheck) R.drawable.icon_check_38x38 else R.drawable.icon_uncheck_38x38)
    }

    /**
     * Every required field is checked without stopping early, so all empty fields are marked in
     * one pass; invite code and source are never required.
     */
    fun submit() {
        var isError = false
        if (binding!!.etInfoName.text.isEmpty()) {
            binding!!.etInfoName.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
            // The error hint is built from the title label's current text.
            binding!!.etInfoName.hint = "请输入" + binding!!.tvInfoNameTitle.text
            isError = true
        } else {
            binding!!.etInfoName.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
            binding!!.etInfoName.hint = "输入" + binding!!.tvInfoNameTitle.text
        }
        if (binding!!.etInfoManager.text.isEmpty()) {
            binding!!.etInfoManager.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
            binding!!.etInfoManager.hint = "请输入管理员姓名"
            isError = true
        } else {
            binding!!.etInfoManager.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
            binding!!.etInfoManager.hint = "姓名"
        }
        if (binding!!.tvInfoArea.text.isEmpty()) {
            binding!!.tvInfoArea.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
            binding!!.tvInfoArea.hint = "请选择所在地区"
            isError = true
        } else {
            binding!!.tvInfoArea.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
            binding!!.tvInfoArea.hint = "选择省、市、区"
        }
        if (binding!!.etInfoAddress.text.isEmpty()) {
            binding!!.etInfoAddress.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
            binding!!.etInfoAddress.hint = "请输入详细地址"
            isError = true
        } else {
            binding!!.etInfoAddress.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
            binding!!.etInfoAddress.hint = "街道、门牌号等"
        }
        if (binding!!.etInfoPhone.text.isEmpty()) {
            binding!!.etInfoPhone.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
            binding!!.etInfoPhone.hint = "请输入联系电话"
            isError = true
        } else {
            binding!!.etInfoPhone.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
            binding!!.etInfoPhone.hint = "手机号、座机号"
        }
        // Photos are required only while the photo section is visible, and each is checked by its
        // B URL.
        if (binding!!.clPhoto.isVisible) {
            if (StringUtils.isEmpty(doorImgB)) {
                binding!!.tvPhotoDoorError.visibility = View.VISIBLE
                isError = true
            } else {
                binding!!.tvPhotoDoorError.visibility = View.GONE
            }
            if (StringUtils.isEmpty(envImgB)) {
                binding!!.tvPhotoEnvError.visibility = View.VISIBLE
                isError = true
            } else binding!!.tvPhotoEnvError.visibility = View.GONE
        }
        // Field errors are reported first; the agreement toast appears only once every field
        // passes.
        if (isError) return
        if (nextType == 2 && !isCheck) {
            ToastUtils.showShort("请勾选注册协议")
            return
        }
        // Registration reuses the cached object, or creates a new one when the cache returned
        // none.
        if (nextType == 2) {
            if (submitMerchant == null) {
                submitMerchant = MerchantInfo()
            }
            submitMerchant!!.apply {
                pharmacyName = binding!!.etInfoName.text.toString()
                pharmacyManagerName = binding!!.etInfoManager.text.toString()
                merchantDivision = this@MerchantInfoViewModel.merchantDivision
                provinceCityDistrict = binding!!.tvInfoArea.text.toString()
                contactsAddress = binding!!.etInfoAddress.text.toString()
                contactsMobile = binding!!.etInfoPhone.text.toString()
                recommendSource = sourceCode
                inviteCode = binding!!.etInfoCode.text.toString()
                if (licenceList == null) {
                    licenceList = arrayListOf()
                }
                if (binding!!.clPhoto.isVisible) {
                    val doorMerchantLicense = MerchantLicense(5, doorImgB, doorImgS)
                    val envMerchantLicense = MerchantLicense(6, envImgB, envImgS)
                    // Every existing type 5 or 6 entry is dropped before the current pair is
                    // added, e.g. a list of types 5, 6 and 7 becomes 7, new 5, new 6, so repeated
                    // submits never pile up duplicates.
                    val needRemove = arrayListOf<MerchantLicense>()
                    // 删除重复的照片数据
                    licenceList!!.forEach {
                        if (it.licenceType == 5) {
                            needRemove.add(it)
                        }
                        if (it.licenceType == 6) {
                            needRemove.add(it)
                        }
                    }
                    licenceList!!.removeAll(needRemove)
                    licenceList!!.add(doorMerchantLicense)
                    licenceList!!.add(envMerchantLicense)
                }
            }
            doSubmit(submitMerchant!!)
        } else {
            // Non-registration paths build a new object, and licenceList is assigned here only
            // when the photo section is visible.
            val merchantInfo = MerchantInfo().apply {
                pharmacyName = binding!!.etInfoName.text.toString()
                pharmacyManagerName = binding!!.etInfoManager.text.toString()
                merchantDivision = this@MerchantInfoViewModel.merchantDivision
                provinceCityDistrict = binding!!.tvInfoArea.text.toString()
                contactsAddress = binding!!.etInfoAddress.text.toString()
                contactsMobile = binding!!.etInfoPhone.text.toString()
                recommendSource = sourceCode
                inviteCode = binding!!.etInfoCode.text.toString()
                if (binding!!.clPhoto.isVisible) {
                    val photoList = arrayListOf<MerchantLicense>()
                    photoList.add(MerchantLicense(5, doorImgB, doorImgS))
                    photoList.add(MerchantLicense(6, envImgB, envImgS))
                    licenceList = photoList
                }
            }
            doSubmit(merchantInfo)
        }
    }

    private fun doSubmit(submitData: MerchantInfo) {
        // Every branch below closes this dialog, except that a callback is never reached if the
        // request never returns.
        activity!!.showDialog()
        if (nextType == 2) {
            // changeData is not reset on this path, because afterSubmit for type 2 clears the task
            // instead.
            HttpNetwork.unityRegister(submitData, OnRequestSuccess<BaseModel> {
                it?.let { model ->
                    if (model.isSuccess) {
                        md(StringUtils.isEmpty(model.msg))
                        // An empty message moves straight on; otherwise the message is shown
                        // first, and only its positive button continues to afterSubmit.
                        if (StringUtils.isEmpty(model.msg)) {
                            afterSubmit()
                        } else {
                            showAlertDialog(
                                activity!!,
                                positiveText = "前往查看",
                                content = model.msg,
                                doPositive = {
                                    afterSubmit()
                                },
                                isCancelable = false
                            )
                        }
                    } else
                        md(false)
                }
                // Runs after afterSubmit or after the alert is opened; a null model just closes
                // the dialog.
                activity!!.dismissDialog()
            }, OnRequestException { msg, _ ->
                msg?.let {
                    ToastUtils.showShort(msg)
                }
                md(false)
                activity!!.dismissDialog()
            })
        } else {
            // Saving the cache is used for every nextType other than 2.
            HttpNetwork.saveUnityRegisterCache(submitData, OnRequestSuccess<BaseModel> {
                it?.let { model ->
                    if (model.isSuccess) {
                        // Cleared before navigating, so returning to this screen and pressing back
                        // no longer asks for confirmation.
                        changeData = false
                        md(true)
                        afterSubmit()
                    } else
                        md(false)
                }
                activity!!.dismissDialog()
            }, OnRequestException { msg, _ ->
                msg?.let {
                    ToastUtils.showShort(msg)
                }
                md(false)
                activity!!.dismissDialog()
            })
        }
    }

    private fun md(b: Boolean) {
    }

    private fun afterSubmit() {
        // Routes by nextType; any value other than 0, 1 or 2 leaves the user on this screen. This
        // screen is not finished here.
        when (nextType) {
            0 -> {
                ARouter.getInstance().build("/mdt/boss/MerchantLicenseActivity")
                    .withSerializable("merchantInfo",
                        if (merchantInfo is Serializable) merchantInfo as Serializable else null)
                    .navigation()
            }
            1 -> {
                ARouter.getInstance().build("/mdt/boss/MerchantLegalPersonActivity")
                    .withSerializable("merchantInfo",
                        if (merchantInfo is Serializable) merchantInfo as Serializable else null)
                    .navigation()
            }
            2 -> {
                ARouter.getInstance().build("/mdt/boss/AuditActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }
    }
}
