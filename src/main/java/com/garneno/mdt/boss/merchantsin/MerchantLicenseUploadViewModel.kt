/*
 * Lets a merchant enter one or two qualification licences (image, number, expiry date) and saves
 * them to the server. `init` must run first: it stores the binding and activity that every other
 * method dereferences with `!!`, and it restores any existing licences into the form. Picking an
 * image goes from `uploadPic` through the example dialog and `goUpload` to the Matisse picker; the
 * chosen Uri comes back into `upload`, and `doUpload` then fills either slot 1 or slot 2. `submit`
 * checks the fields for the current `type`, builds a `MerchantLicense` list and hands it to
 * `doSubmit`, which on success returns the list to the caller activity and closes the screen.
 */
package com.garneno.mdt.boss.merchantsin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.merchantregister.MerchantRegisterUploadExampleDialogFragment
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.common.bean.MerchantUploadBean
import com.garneno.mdt.common.http.AppConfig
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.MediaUtils
import com.garneno.mdt.databinding.ActivityMerchantLicenseUploadBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 机构资质录入
 */
class MerchantLicenseUploadViewModel : BaseViewModel() {
    /**
     * Licence type this screen edits, taken from `init`. Types 1, 2, 3 and 9 use only slot 1,
     * while type 4 allows slot 1 plus a second slot that is always sent as type 10. The value also
     * picks the branch in `submit` and `getLicenseDate`.
     */
    var type:Int? = 0

    var must:Boolean = false

    /**
     * Set only by `init`; nearly every method dereferences it with `!!`, so calling them before
     * `init` throws.
     */
    var activity: BaseActivity? = null

    var binding: ActivityMerchantLicenseUploadBinding? = null

    /**
     * Server path of the full-size slot-1 image. `previewImg` appends it to `imageDOMAIN`, and
     * `submit` treats an empty value as "no image uploaded".
     */
    var licenseImgB:String? = null//大图

    /**
     * Server path of the slot-1 thumbnail; it is the one loaded into `ivPhotoLicense` and sent
     * alongside the big path.
     */
    var licenseImgS:String? = null//小图

    /**
     * Slot-2 counterpart of `licenseImgB`; it is filled only by licence type 10, either from
     * `init` or from an upload.
     */
    var license2ImgB:String? = null//第二个证照大图

    var license2ImgS:String? = null//第二个证照小图


    /**
     * Lazy, so `activity` is read on first permission request, which must come after `init` has
     * set it.
     */
    private val rxPermissions: RxPermissions by lazy {
        RxPermissions(activity!!)
    }

    /**初始化证照信息
     * licenseInfo注册时或者经营信息证照
     * licenseInfo2注册时或者经营信息二类证照
     */
    fun init(binding: ActivityMerchantLicenseUploadBinding, activity: BaseActivity, type:Int, must:Boolean, licenseInfo: MerchantLicense?, licenseInfo2: MerchantLicense?){
        this.binding = binding
        this.activity = activity
        this.type = type
        this.must = must
        // Minimum selectable expiry date is tomorrow: the current day plus one, formatted as
        // yyyy-MM-dd. Today or any earlier date cannot be picked in any of the three date fields.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.DATE, 1)
        val minTime = sdf.format(cal.time)//最小时间
        binding.tvLicenseTime.setMinDate(minTime)
        binding.tvYyzzTime.setMinDate(minTime)
        binding.tvLicense2Time.setMinDate(minTime)

        if (licenseInfo!=null){
            // Prefills slot 1 only when the stored licence has this screen's type and a non-empty
            // thumbnail; otherwise the slot stays in its empty upload state.
            if (licenseInfo.licenceType == type && !StringUtils.isEmpty(licenseInfo.licenceImageUrlS)){
                licenseImgB = licenseInfo.licenceImageUrl
                licenseImgS = licenseInfo.licenceImageUrlS
                GlideUtils.initImageDomain(activity, licenseImgS, binding.ivPhotoLicense)
                binding.clPhotoLicenseUploadDef.visibility = View.GONE
                binding.tvPhotoLicenseReupload.visibility = View.VISIBLE
                binding.etLicenseNo.setText(licenseInfo.licenceNo ?: "")
                // Type 2 encodes "long-term" as an empty expiry date, which matches
                // `getLicenseDate` returning null when the long-term radio is checked. An empty
                // value therefore checks `rbYyzzLong`, and a non-empty one checks the dated option
                // and shows the date.
                when (licenseInfo.licenceType) {
                    //经营证照
                    2 -> {
                        if (StringUtils.isEmpty(licenseInfo.licenceExpirydate)){
                            binding.rbYyzzLong.isChecked = true
                        }else{
                            binding.rbYyzzTime.isChecked = true
                            binding.tvYyzzTime.setText(licenseInfo.licenceExpirydate ?: "")
                        }
                    }
                    else -> {
                        binding.tvLicenseTime.setText(licenseInfo.licenceExpirydate ?: "")
                    }
                }
            }
        }

        if (licenseInfo2!=null) {
            // Slot 2 is restored only for licence type 10, whatever this screen's `type` is, and
            // unlike slot 1 no thumbnail check is made.
            if (licenseInfo2.licenceType == 10) {
                license2ImgB = licenseInfo2.licenceImageUrl
                license2ImgS = licenseInfo2.licenceImageUrlS
                GlideUtils.initImageDomain(activity, license2ImgS, binding.ivPhotoLicense2)
                binding.clPhotoLicense2UploadDef.visibility = View.GONE
                binding.tvPhotoLicense2Reupload.visibility = View.VISIBLE
                binding.etLicense2No.setText(licenseInfo2.licenceNo ?: "")
                binding.tvLicense2Time.setText(licenseInfo2.licenceExpirydate ?: "")
            }
        }
    }

    /**预览大图
     * 1营业执照
     * 2器械二类
     */
    fun previewImg(type:Int){
        // Here `type` is the slot number (1 or 2), not a licence type. Any other value, or an
        // empty big-image path, opens nothing.
        when(type){
            1 ->{
                if (!StringUtils.isEmpty(licenseImgB)){
                    ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                            .withStringArrayList("imageUrl", arrayListOf(AppConfig.getInstance().imageDOMAIN+licenseImgB))
                            .withBoolean("hideSave", true)
                            .navigation()
                }
            }
            2 ->{
                if (!StringUtils.isEmpty(license2ImgB)){
                    ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                            .withStringArrayList("imageUrl", arrayListOf(AppConfig.getInstance().imageDOMAIN+license2ImgB))
                            .withBoolean("hideSave", true)
                            .navigation()
                }
            }
        }
    }

    /**上传图片
     * 1营业执照
     * 2经营证照
     * 3医疗许可证
     * 4器械经营企业备案凭证（三类）
     * 9第二类医疗器械备案凭证类药品
     * 10器械二类
     */
    fun uploadPic(type: Int){
        // The example dialog is shown first; the picker is reached only when its upload listener
        // fires. The licence type is passed to the dialog and also used as the fragment tag, e.g.
        // "3" for type 3.
        val exampleDialog:MerchantRegisterUploadExampleDialogFragment = ARouter.getInstance().build("/mdt/boss/MerchantRegisterUploadExampleDialogFragment")
                .withInt("type", type)
                .navigation() as MerchantRegisterUploadExampleDialogFragment
        exampleDialog.setOnUploadClickClickListener{
            goUpload(type)
        }
        exampleDialog.show(activity!!.supportFragmentManager, type.toString())
    }

    private fun goUpload(type: Int){
        // `requestEachCombined` emits one combined result, so `granted` is true only when camera,
        // read and write storage are all granted; otherwise a toast asks the user to open
        // permissions.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it.granted) {
                        Matisse.from(activity!!)
                                .choose(MimeType.ofImage())// 选择 mime 的类型
                                .addFilter(object : Filter() {
                                    override fun constraintTypes(): Set<MimeType> {
                                        return setOf(MimeType.PNG, MimeType.JPEG)
                                    }

                                    override fun filter(context: Context, item: Item): IncapableCause? {
                                        return null
                                    }
                                })
                                .maxSelectable(1)// 图片选择的最多数量
                                .showSingleMediaType(true)//只允许选择一种类型
                                .theme(R.style.AppMatisse)// 主题颜色
                                .thumbnailScale(0.8f)// 缩放比例
                                .captureStrategy(CaptureStrategy(true, "com.garneno.mdt.fileprovider"))//需要对拍照进行处理（支持7.0）
                                .capture(true)// 是否提供拍照功能，兼容7.0系统需要下面的配置
                                .imageEngine(GlideEngine())// 图片加载引擎
                                .countable(true)//勾选显示数字 false：显示钩 true：显示数字 默认false显示钩
                                .forResult(type)
                    } else {
                        ToastUtils.showShort(activity!!.getString(R.string.sys_open_permissions))
                    }
                }
    }

    /**上传图片
     * 1营业执照
     * 2经营证照
     * 3医疗许可证
     * 4器械经营企业备案凭证（三类）
     * 9第二类医疗器械备案凭证类药品
     * 10器械二类
     */
    fun upload(type: Int, imageUri: Uri) {
        // The progress dialog opened here is dismissed either by the catch below or by one of the
        // two callbacks in `doUpload`.
        activity!!.showDialog()
        launchOnIO {
            try {
                // Copies the Uri's content into a file named from the type and the current
                // milliseconds. For example, type 3 gives "mi3" followed by the millis and ".png",
                // so repeated uploads get distinct names.
                val imgFile = MediaUtils.getImgFileFromUri(activity, imageUri, "mi$type${System.currentTimeMillis()}.png", null)
                val outputFile = getMerchantUploadFile(activity!!, imgFile)
                // If `getMerchantUploadFile` returns null, the `!!` throws here, and the catch
                // below closes the dialog and shows the failure toast.
                val fileRqBody = outputFile!!.asRequestBody("image/png".toMediaTypeOrNull())
                // Sends the image as multipart form field "file" with type image/png, using the
                // output file's own name.
                val uploadBody = MultipartBody.Part.createFormData("file", outputFile.name, fileRqBody)
                doUpload(type, uploadBody, outputFile)
            } catch (e: java.lang.Exception) {
                activity!!.dismissDialog()
                ToastUtils.showShort("图片上传失败，请重试")
            }
        }
    }

    private fun doUpload(type: Int, uploadBody: MultipartBody.Part, outputFile: File) {
        // On success, the returned small and main URLs replace the slot's previous paths, and the
        // slot switches from its default view to the thumbnail plus a re-upload button. The
        // temporary file is deleted after either callback, whether or not data came back.
        HttpNetwork.merchantUploadImg(uploadBody, OnRequestSuccess<MerchantUploadBean> { response ->
            if (response != null) {
                response.data?.let {
                    when (type) {
                        // Type 4 shares slot 1 with the single-licence types; only type 10 writes
                        // to slot 2. Any other type leaves both slots untouched.
                        1, 2, 3, 4,9 -> {
                            licenseImgS = it.smallUrl
                            licenseImgB = it.mainUrl
                            GlideUtils.initImageDomain(activity, it.smallUrl, binding!!.ivPhotoLicense)
                            binding!!.clPhotoLicenseUploadDef.visibility = View.GONE
                            binding!!.tvPhotoLicenseReupload.visibility = View.VISIBLE
                        }
                        //第二类医疗器械备案凭证（器械类）id=10
                        10 ->{
                            license2ImgS = it.smallUrl
                            license2ImgB = it.mainUrl
                            GlideUtils.initImageDomain(activity, it.smallUrl, binding!!.ivPhotoLicense2)
                            binding!!.clPhotoLicense2UploadDef.visibility = View.GONE
                            binding!!.tvPhotoLicense2Reupload.visibility = View.VISIBLE
                        }
                    }
                }
            }
            activity!!.dismissDialog()
            outputFile.delete()
        }, OnRequestException { message, code ->
            message?.let { ToastUtils.showShort(it) }
            activity!!.dismissDialog()
            outputFile.delete()
        })
    }

    /**返回 */
    fun back(){
        activity?.finish()
    }

    /**提交 */
    fun submit(){
        // Every field is checked and every error marker set before returning, so the user sees all
        // missing items at once rather than only the first.
        var isErr = false
        when (type) {
            //1营业执照
            //2经营证照
            //3医疗许可证
            //9第二类医疗器械备案凭证类药品
            1,2,3,9 -> {
                if (StringUtils.isEmpty(licenseImgB)){
                    binding!!.tvPhotoLicenseError.visibility = View.VISIBLE
                    isErr = true
                }else{
                    binding!!.tvPhotoLicenseError.visibility = View.GONE
                }
                // A missing licence number is shown by turning the input's hint colour to the
                // error colour rather than by a separate message.
                if (StringUtils.isEmpty(binding!!.etLicenseNo.text)){
                    binding!!.etLicenseNo.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
                    isErr = true
                }else{
                    binding!!.etLicenseNo.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
                }
                // Type 2 uses the Yyzz radio group, where choosing long-term needs no date. Every
                // other single-licence type requires `tvLicenseTime` to be filled.
                if (type == 2){
                    if (binding!!.rbYyzzTime.isChecked) {
                        if (StringUtils.isEmpty(binding!!.tvYyzzTime.text)){
                            binding!!.tvYyzzTimeError.visibility = View.VISIBLE
                            isErr = true
                        }else{
                            binding!!.tvYyzzTimeError.visibility = View.GONE
                        }
                    }else{
                        binding!!.tvYyzzTimeError.visibility = View.GONE
                    }
                }else{
                    if (StringUtils.isEmpty(binding!!.tvLicenseTime.text)){
                        binding!!.tvLicenseTimeError.visibility = View.VISIBLE
                        isErr = true
                    }else{
                        binding!!.tvLicenseTimeError.visibility = View.GONE
                    }
                }
            }
            // Type 4 needs at least one of the two slots. A slot with any field filled must have
            // its image, number and date all present, while a completely empty slot is skipped.
            4 -> {
                //两项都没填
                if (
                        StringUtils.isEmpty(licenseImgB)
                        && StringUtils.isEmpty(license2ImgB)
                        && StringUtils.isEmpty(binding!!.etLicenseNo.text)
                        && StringUtils.isEmpty(binding!!.etLicense2No.text)
                        && StringUtils.isEmpty(binding!!.tvLicenseTime.text)
                        && StringUtils.isEmpty(binding!!.tvLicense2Time.text)
                ){
                    ToastUtils.showShort("请至少录入1种器械类证照")
                    isErr = true
                }else{

                    //校验第一个
                    if (StringUtils.isEmpty(licenseImgB)
                            && StringUtils.isEmpty(binding!!.etLicenseNo.text)
                            && StringUtils.isEmpty(binding!!.tvLicenseTime.text)
                    ) {
                        //第一个忽略不做校验
                    } else {
                        if (StringUtils.isEmpty(licenseImgB)){
                            binding!!.tvPhotoLicenseError.visibility = View.VISIBLE
                            isErr = true
                        }else{
                            binding!!.tvPhotoLicenseError.visibility = View.GONE
                        }
                        if (StringUtils.isEmpty(binding!!.etLicenseNo.text)){
                            binding!!.etLicenseNo.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
                            isErr = true
                        }else{
                            binding!!.etLicenseNo.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
                        }
                        if (StringUtils.isEmpty(binding!!.tvLicenseTime.text)){
                            binding!!.tvLicenseTimeError.visibility = View.VISIBLE
                            isErr = true
                        }else{
                            binding!!.tvLicenseTimeError.visibility = View.GONE
                        }
                    }
                    //校验第二个
                    if (StringUtils.isEmpty(license2ImgB)
                            && StringUtils.isEmpty(binding!!.etLicense2No.text)
                            && StringUtils.isEmpty(binding!!.tvLicense2Time.text)
                    ) {
                        //第二个忽略不做校验
                    } else {
                        if (StringUtils.isEmpty(license2ImgB)){
                            binding!!.tvPhotoLicense2Error.visibility = View.VISIBLE
                            isErr = true
                        }else{
                            binding!!.tvPhotoLicense2Error.visibility = View.GONE
                        }
                        if (StringUtils.isEmpty(binding!!.etLicense2No.text)){
                            binding!!.etLicense2No.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_error))
                            isErr = true
                        }else{
                            binding!!.etLicense2No.setHintTextColor(activity!!.resources.getColor(R.color.hintcolor_def))
                        }
                        if (StringUtils.isEmpty(binding!!.tvLicense2Time.text)){
                            binding!!.tvLicense2TimeError.visibility = View.VISIBLE
                            isErr = true
                        }else{
                            binding!!.tvLicense2TimeError.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Stops before anything is built or sent when any check failed; the markers set above stay
        // visible.
        if (isErr){
            return
        }
        val submitData = MerchantInfo()
        val licenseList:ArrayList<MerchantLicense> = ArrayList()
        when (type) {
            //1营业执照
            //2经营证照
            //3医疗许可证
            //9第二类医疗器械备案凭证类药品
            1,2,3,9 ->{
                // One licence, tagged with the screen type. Its date comes from `getLicenseDate`,
                // which returns null for a long-term type-2 licence.
                licenseList.add(MerchantLicense(type!!, licenseImgB, licenseImgS, binding!!.etLicenseNo.text.toString(), getLicenseDate()))
            }
            4 -> {
                //第一个证照
                if (!StringUtils.isEmpty(licenseImgB)){
                    // The `type == 4` branch, so slot 1 is sent tagged as type 4. Its date comes
                    // from `tvLicenseTime`, because `getLicenseDate` reads the Yyzz fields only
                    // for type 2.
                    licenseList.add(MerchantLicense(this.type!!, licenseImgB, licenseImgS, binding!!.etLicenseNo.text.toString(), getLicenseDate()))
                }
                //第二个证照
                if (!StringUtils.isEmpty(license2ImgB)){
                    licenseList.add(MerchantLicense(10, license2ImgB, license2ImgS, binding!!.etLicense2No.text.toString(), binding!!.tvLicense2Time.text.toString()))
                }
            }
        }
        submitData.licenceList = licenseList
        //保存信息
        doSubmit(submitData)
    }

    /**获取证照时间*/
    private fun getLicenseDate():String?{
        // Long-term type-2 licences yield null instead of a date; `init` reads that empty expiry
        // back as the long-term option.
        return if (type == 2) {
            if (binding!!.rbYyzzLong.isChecked) {
                null
            } else {
                binding!!.tvYyzzTime.text.toString()
            }
        }else{
            binding!!.tvLicenseTime.text.toString()
        }
    }

    /**保存信息*/
    private fun doSubmit(submitData: MerchantInfo) {
        // A successful `BaseModel` returns the built list under "licenseList" with RESULT_OK and
        // finishes the activity. A non-success response or a request error leaves the screen open.
        // The dialog is dismissed on every path, including a null response.
        activity!!.showDialog()
        HttpNetwork.saveUnityRegisterCache(submitData, OnRequestSuccess<BaseModel> {
            if (it != null) {
                if (it.isSuccess()) {
                    val intent = Intent()
                    // The list is an `ArrayList`, which is `Serializable`, so the safe cast yields
                    // the list itself.
                    intent.putExtra("licenseList", submitData.licenceList as? Serializable)
                    activity!!.setResult(Activity.RESULT_OK, intent)
                    activity!!.finish()
                    md(true)
                } else {
                    md(false)
                }
            }
            activity!!.dismissDialog()
        }, OnRequestException { message, code ->
            message?.let { ToastUtils.showShort(it) }
            md(false)
            activity!!.dismissDialog()
        })
    }
    //提交信息完成
    private fun md(success: Boolean) {
    }

}
