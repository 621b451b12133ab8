/*
 * Drives the legal-person photo step of merchant registration. init loads the cached registration
 * and fills the front, back and hand-held photo slots from its licence list. Each upload starts
 * from an example dialog, then a permission check and the Matisse picker keyed by licence type,
 * and ends in upload(), which posts the image and refills the matching slot. submit() checks the
 * three slots and the agreement flag, replaces the matching licences in submitMerchant and sends
 * it; success opens the audit screen. binding and activity are dereferenced with !! throughout, so
 * init must run before any other call.
 */
package com.garneno.mdt.boss.merchantsin

import android.Manifest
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
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.common.bean.MerchantUploadBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.MediaUtils
import com.garneno.mdt.common.utils.showAlertDialog
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.databinding.ActivityMerchantLegalPersonBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MerchantLegalPersonViewModel : BaseViewModel() {

    /**
     * Assigned in init; later calls dereference it with !! and throw if init has not run.
     */
    var binding: ActivityMerchantLegalPersonBinding? = null
    var activity: BaseActivity? = null
    var merchantInfo: MerchantInfo? = null
    /**
     * Registration data loaded from the server cache and sent by submit; it stays null when the
     * cache returns no data, and submit then creates a fresh MerchantInfo.
     */
    var submitMerchant: MerchantInfo? = null

    /**
     * Each slot keeps a pair: the S field holds the small URL shown in the image view, the B field
     * the full URL used for preview, validation and submission.
     */
    var frontImgS: String? = null //正面
    var frontImgB: String? = null
    var backImgS: String? = null //反面
    var backImgB: String? = null
    var handImgS: String? = null //手持
    var handImgB: String? = null

    /**
     * Agreement checkbox state; starts checked, flipped by toggleAgreement, and submit stops while
     * it is false.
     */
    var isCheck = true

    /**
     * Becomes true only after an upload succeeds; back() then asks for confirmation before
     * finishing.
     */
    var changeData: Boolean = false

    fun init(
        binding: ActivityMerchantLegalPersonBinding,
        activity: BaseActivity,
        merchantInfo: MerchantInfo?
    ) {
        this.binding = binding
        this.activity = activity
        this.merchantInfo = merchantInfo
        // getInfo uses binding and activity, so it runs only after both fields are assigned.
        getInfo()
    }

    /**
     * Shows the loading dialog, fetches the cached registration and passes each licence to
     * showUploadImg; the dialog is dismissed on both success and error. A null response or null
     * data leaves submitMerchant as it was.
     */
    private fun getInfo() {
        activity!!.showDialog()
        HttpNetwork.getUnityRegisterCache(OnRequestSuccess<MerchantInfoBean> {
            if (it != null) {
                val data = it.data
                if (data != null) {
                    submitMerchant = data
                    val list = data.licenceList
                    list?.forEach {
                        showUploadImg(it.licenceType, it.licenceImageUrlS, it.licenceImageUrl)
                    }
                }
            }
            activity!!.dismissDialog()
        }, OnRequestException { errorMsg, _ ->
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg)
            }
            activity!!.dismissDialog()
        })
    }

    /**
     * Stores both URLs for a licence type, loads the small one and swaps the placeholder for the
     * reupload label. Only types 8, 7 and 11 are handled and others are ignored; an entry without
     * a small URL is skipped entirely. Example: (7, s, b) sets backImgS = s, backImgB = b and
     * fills ivPhotoBack.
     */
    private fun showUploadImg(
        licenceType: Int?,
        licenceImageUrlS: String?,
        licenceImageUrl: String?
    ) {
        if (licenceType == null || StringUtils.isEmpty(licenceImageUrlS)) return
        when (licenceType) {
            // 正面
            8 -> {
                frontImgS = licenceImageUrlS
                frontImgB = licenceImageUrl
                GlideUtils.loadRemoteImage(activity, frontImgS, binding!!.ivPhotoFront)
                binding!!.clPhotoFrontUploadDef.visibility = View.GONE
                binding!!.tvPhotoFrontReupload.visibility = View.VISIBLE
            }
            // 反面
            7 -> {
                backImgS = licenceImageUrlS
                backImgB = licenceImageUrl
                GlideUtils.loadRemoteImage(activity, backImgS, binding!!.ivPhotoBack)
                binding!!.clPhotoBackUploadDef.visibility = View.GONE
                binding!!.tvPhotoBackReupload.visibility = View.VISIBLE
            }
            // 手持
            11 -> {
                handImgS = licenceImageUrlS
                handImgB = licenceImageUrl
                GlideUtils.loadRemoteImage(activity, handImgS, binding!!.ivPhotoHand)
                binding!!.clPhotoHandUploadDef.visibility = View.GONE
                binding!!.tvPhotoHandReupload.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 返回事件
     */
    fun back() {
        // When an upload changed the data, finish runs only from the dialog's positive button;
        // otherwise the screen closes at once.
        if (changeData) {
            showBasisDialog(activity!!, positiveText = "返回", content = "修改信息会丢失，是否确认返回", doPositive = { activity!!.finish() })
        } else {
            activity?.finish()
        }
    }

    /**
     * 查看图片
     */
    fun previewImg(type: Int) {
        // Opens the zoom viewer on the full-size URL of the slot with saving hidden; an empty slot
        // or an unknown type does nothing.
        when (type) {
            8 -> if (!StringUtils.isEmpty(frontImgB)) ARouter.getInstance()
                .build("/mdt/common/ZoomImagePageActivity")
                .withStringArrayList("imageUrl", arrayListOf(frontImgB))
                .withBoolean("hideSave", true)
                .navigation()

            7 -> if (!StringUtils.isEmpty(backImgB)) ARouter.getInstance()
                .build("/mdt/common/ZoomImagePageActivity")
                .withStringArrayList("imageUrl", arrayListOf(backImgB))
                .withBoolean("hideSave", true)
                .navigation()

            11 -> if (!StringUtils.isEmpty(handImgB)) ARouter.getInstance()
                .build("/mdt/common/ZoomImagePageActivity")
                .withStringArrayList("imageUrl", arrayListOf(handImgB))
                .withBoolean("hideSave", true)
                .navigation()
        }
    }

    /**
     * 上传图片
     */
    fun uploadPic(type: Int) {
        // The ARouter result is cast to the dialog type and throws if the route yields another
        // type. Its upload button continues to goUpload with the same type, and the type string is
        // also the fragment tag.
        var fragment = ARouter.getInstance()
            .build("/mdt/boss/MerchantRegisterUploadExampleDialogFragment")
            .withInt("type", type)
            .navigation() as MerchantRegisterUploadExampleDialogFragment
        fragment.setOnUploadClickClickListener {
            goUpload(type)
        }
        fragment.show(activity!!.supportFragmentManager, type.toString())
    }

    /**
     * Lazy, so activity is read on the first permission request rather than at construction,
     * before init has set it.
     */
    private val rxPermissions by lazy { RxPermissions(activity!!) }

    private fun goUpload(type: Int) {
        // requestEachCombined emits one combined result that is granted only when all three
        // permissions are granted; otherwise a toast asks the user to enable them.
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                // Picker allows one image plus camera capture through the file provider;
                // forResult(type) passes the licence type as the request code of the activity
                // result.
                Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .addFilter(object : Filter() {
                        // Limits the picker to PNG and JPEG; filter returns null, so no item among
                        // those types is rejected.
                        override fun constraintTypes(): Set<MimeType> {
                            return setOf(MimeType.PNG, MimeType.JPEG)
                        }

                        override fun filter(
                            context: Context,
                            item: Item
                        ): IncapableCause? {
                            return null
                        }
                    })
                    .maxSelectable(1)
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
     * Shows the dialog, then on the IO scope copies the picked image to a file named from the type
     * and current time (type 8 gives mi8 followed by the milliseconds and .png), passes it through
     * getMerchantUploadFile and builds a form with a fixed type field of 1 and the file part. Any
     * exception, including a null file at file!!, dismisses the dialog and shows a retry toast.
     */
    fun upload(type: Int, imageUri: Uri) {
        activity!!.showDialog()
        launchOnIO {
            try {
                var file = MediaUtils.getImgFileFromUri(
                    activity,
                    imageUri,
                    "mi$type${System.currentTimeMillis()}.png",
                    null
                )
                file = getMerchantUploadFile(activity!!, file)
                val photo = file!!.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                val body: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", "1")
                    .addFormDataPart("file", file.name, photo)
                    .build()
                doUpload(type, body, file)
            } catch (e: Exception) {
                e.printStackTrace()
                activity!!.dismissDialog()
                ToastUtils.showShort("图片上传失败，请重试")
            }
        }
    }

    /**
     * On success with data, sets changeData and fills the slot for type from the returned small
     * and full URLs. Both the success and the error branch dismiss the dialog and delete the local
     * file, so the temporary copy lasts only as long as the request.
     */
    private fun doUpload(type: Int, body: MultipartBody, file: File) {
        HttpNetwork.merchantUploadImg(body, OnRequestSuccess<MerchantUploadBean> {
            if (it != null) {
                val data = it.data
                if (data != null) {
                    changeData = true
                    showUploadImg(type, data.smallAbsolutePathUrl, data.absolutePathUrl)
                }
            }
            activity!!.dismissDialog()
            file.delete()
        }, OnRequestException { errorMsg, _ ->
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg)
            }
            activity!!.dismissDialog()
            file.delete()
        })
    }

    /**
     * 选中协议
     */
    fun toggleAgreement() {
        isCheck = !isCheck
        // The icon follows the toggled value, so view and flag stay in step.
        binding!!.ivAgreement.setImageResource(if (isCheck) R.drawable.icon_check_38x38 else R.drawable.icon_uncheck_38x38)
    }

    /**
     * 提交信息
     */
    fun submit() {
        var isError = false
        // Photos are required when tvLegalPersonStar is visible; otherwise they are checked only
        // if at least one was supplied, so a partial set still fails. Example: star hidden and
        // only front uploaded gives back and hand errors and stops.
        if (binding!!.tvLegalPersonStar.visibility == View.VISIBLE
            || !StringUtils.isEmpty(frontImgB)
            || !StringUtils.isEmpty(backImgB)
            || !StringUtils.isEmpty(handImgB)
        ) {
            // Each slot's error label is set on its own, so every missing photo is flagged in one
            // pass and earlier errors are cleared.
            if (StringUtils.isEmpty(frontImgB)) {
                binding!!.tvPhotoFrontError.visibility = View.VISIBLE
                isError = true
            } else binding!!.tvPhotoFrontError.visibility = View.GONE
            if (StringUtils.isEmpty(backImgB)) {
                binding!!.tvPhotoBackError.visibility = View.VISIBLE
                isError = true
            } else binding!!.tvPhotoBackError.visibility = View.GONE
            if (StringUtils.isEmpty(handImgB)) {
                binding!!.tvPhotoHandError.visibility = View.VISIBLE
                isError = true
            } else binding!!.tvPhotoHandError.visibility = View.GONE
        }
        // Photo errors are reported before the agreement toast; either one stops the submission.
        if (isError) return
        if (!isCheck) {
            ToastUtils.showShort("请勾选注册协议")
            return
        }
        // Guards ensure a list exists for the licence entries added below.
        if (submitMerchant == null) submitMerchant = MerchantInfo()
        if (submitMerchant!!.licenceList == null) {
            submitMerchant!!.licenceList = ArrayList()
        }
        // Same condition as the check above: when photos are neither required nor given, the
        // licence list is sent as loaded.
        if (binding!!.tvLegalPersonStar.visibility == View.VISIBLE
            || !StringUtils.isEmpty(frontImgB)
            || !StringUtils.isEmpty(backImgB)
            || !StringUtils.isEmpty(handImgB)
        ) {
            val frontImg = MerchantLicense(8, frontImgB, frontImgS)
            val backImg = MerchantLicense(7, backImgB, backImgS)
            val handImg = MerchantLicense(11, handImgB, handImgS)

            // Existing entries of the three types are collected first and removed afterwards
            // rather than inside forEach, which would change the list during iteration. Then one
            // fresh entry per type is added, so each type appears exactly once.
            val arr = ArrayList<MerchantLicense>()
            submitMerchant!!.licenceList!!.forEach {
                when (it.licenceType) {
                    8 -> arr.add(it)
                    7 -> arr.add(it)
                    11 -> arr.add(it)
                }
            }
            submitMerchant!!.licenceList!!.removeAll(arr)
            submitMerchant!!.licenceList!!.add(frontImg)
            submitMerchant!!.licenceList!!.add(backImg)
            submitMerchant!!.licenceList!!.add(handImg)
        }
        doSubmit(submitMerchant!!)
    }

    private fun doSubmit(submitData: MerchantInfo) {
        activity!!.showDialog()
        // A successful response with an empty msg goes straight to afterSubmit; a non-empty msg is
        // shown in an alert whose callback runs afterSubmit. A response without isSuccess and a
        // request error both report false, and the dialog is dismissed on every path.
        HttpNetwork.unityRegister(submitData, OnRequestSuccess<BaseModel> {
            if (it != null) {
                if (it.isSuccess) {
                    onSubmitResult(StringUtils.isEmpty(it.msg))
                    if (StringUtils.isEmpty(it.msg)) {
                        afterSubmit()
                    } else {
                        showAlertDialog(activity!!,
                            "提示",
                            "前往查看",
                            it.msg,
                            { afterSubmit() },
                            false
                        )
                    }
                } else {
                    onSubmitResult(false)
                }
            }
            activity!!.dismissDialog()
        }, OnRequestException { errorMsg, _ ->
            if (errorMsg != null) {
                ToastUtils.showShort(errorMsg)
            }
            onSubmitResult(false)
            activity!!.dismissDialog()
        })
    }

    private fun onSubmitResult(success: Boolean) {
    }

    private fun afterSubmit() {
        // NEW_TASK together with CLEAR_TASK clears the current task, so the audit screen becomes
        // its only activity and back cannot return to this form.
        ARouter.getInstance().build("/mdt/boss/AuditActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }
}
