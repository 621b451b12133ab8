/*
 * Runs a screen for registering a new medicine or editing an existing registration record, chosen
 * by whether a serialized record arrives under the "data" extra. In edit mode the fields and
 * remote photos are filled in from that record. In new mode they start blank. Photos are picked
 * through Matisse after a permission check, and onActivityResult keeps a Uri for preview and a
 * decoded Bitmap for upload. Submit validates the form, wraps each picked Bitmap in a multipart
 * part and calls the presenter's insert or update. The presenter answers through modifyDrugSuccess
 * or modifyDrugFailure, and success returns RESULT_OK to the caller.
 */
package com.syvolio.telemedicine.ui.user.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.Fragment

import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecord
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

import java.io.File

import kotlinx.android.synthetic.main.activity_new_register_modify.*

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * 新品登记/修改界面
 */
class NewRegisterModifyActivity : BaseMvpActivity<NewRegisterModifyContact.View, NewRegisterModifyPresenter>(),
        NewRegisterModifyContact.View {
    /**
     * Record being edited; null means new-registration mode. It decides the title, the pre-filled
     * fields, the preview fallback and whether submit inserts or updates.
     */
    private var mData: MedicineRegisterRecord? = null

    private lateinit var mRxPermissions: RxPermissions
    /**
     * Set only by onActivityResult and cleared by the delete button; while null, submit sends no
     * box photo part.
     */
    private var mBoxBitmap: Bitmap? = null
    /**
     * Uri of the picked box photo, preferred over the record's drugUrl when previewing.
     */
    private var mBoxUri: Uri? = null
    private var mInstructionBitmap: Bitmap? = null
    private var mInstructionUri: Uri? = null

    /**
     * Runs in the constructor, so the flag is already set before any lifecycle callback of the
     * base activity reads it.
     */
    init {
        mLightStatusBar = true
    }

    override fun getContentViewResId(): Int = R.layout.activity_new_register_modify

    override fun createPresenter(): NewRegisterModifyPresenter = NewRegisterModifyPresenter()

    /**
     * A missing extra yields null, and a value of another type throws ClassCastException, which is
     * caught; both cases open the screen in new-registration mode.
     */
    override fun parseIntent() {
        mData = try {
            intent.getSerializableExtra("data") as MedicineRegisterRecord?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Wires every click and text listener, then applies edit-mode pre-filling; the photo slots'
     * visibility set here is what the submit check later reads.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mRxPermissions = RxPermissions(this)

        v_toolbar_back.setOnClickListener {
            finish()
        }

        v_search.setOnClickListener {
            NewRegisterSearchResultActivity.launch(this, v_input_name.text.toString())
        }
        // Only onTextChanged acts: it shows the search button while the name field has text and
        // hides it when the field is empty.
        v_input_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (v_input_name.text.toString().isNotEmpty()) {
                    v_search.visibility = View.VISIBLE
                } else {
                    v_search.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        if (mData == null) {
            v_toolbar_title.text = "新品登记"
            v_top.visibility = View.GONE
        } else {
            v_toolbar_title.text = "修改药品"
            // Only reviewid values 2 and 4 show the v_top block, and the remark text inside it
            // appears only when the remark is non-null and non-empty.
            if (mData?.reviewid == 2 || mData?.reviewid == 4) {
                v_top.visibility = View.VISIBLE
                if (mData?.remark != null
                        && mData?.remark?.isNotEmpty() == true) {
                    v_reason.visibility = View.VISIBLE
                    v_reason.text = mData?.remark
                } else {
                    v_reason.visibility = View.GONE
                }
            } else {
                v_top.visibility = View.GONE
            }
            v_input_name.setText(mData?.commonName)
            v_input_factory.setText(mData?.manufacturer)
            v_input_spec.setText(mData?.dosageformsTemp)
            v_input_approval_number.setText(mData?.approvalNumber)
            // An existing remote box photo marks the slot as filled without setting mBoxBitmap, so
            // an unchanged edit passes the photo check yet uploads no new box file.
            if (mData?.drugUrl != null && mData?.drugUrl!!.isNotEmpty()) {
                handlerBoxPhoto(true)
                v_medicine_box_photo.loadImage(mData?.drugUrl)
            }
            if (mData?.explainUrl != null && mData?.explainUrl!!.isNotEmpty()) {
                handlerInstructionPhoto(true)
                v_medicine_instruction_photo.loadImage(mData?.explainUrl)
            }
        }
        // Covers new mode, where no setText call fires the watcher, so the initial visibility
        // still matches the field.
        v_search.visibility = if (v_input_name.text.isNotEmpty()) View.VISIBLE else View.GONE

        v_medicine_box.setOnClickListener {
            choosePhoto(true)
        }
        // Previews the locally picked photo first; in edit mode without a new pick it falls back
        // to the record's drugUrl.
        v_medicine_box_photo.setOnClickListener {
            if (mBoxUri != null) {
                val uris = arrayListOf<Uri>().apply {
                    add(mBoxUri!!)
                }
                MdtImagePreviewActivity.start(this@NewRegisterModifyActivity, uris)
            } else if (mData != null) {
                val uris = arrayListOf<Uri>().apply {
                    add(Uri.parse(mData!!.drugUrl))
                }
                MdtImagePreviewActivity.start(this@NewRegisterModifyActivity, uris)
            }
        }
        // Clears the local pick and shows the add button again, which makes submit reject the form
        // until another box photo is chosen.
        v_medicine_box_photo_del.setOnClickListener {
            mBoxBitmap = null
            mBoxUri = null
            handlerBoxPhoto(false)
        }

        v_medicine_instruction.setOnClickListener {
            choosePhoto(false)
        }
        v_medicine_instruction_photo.setOnClickListener {
            if (mInstructionUri != null) {
                val uris = arrayListOf<Uri>().apply {
                    add(mInstructionUri!!)
                }
                MdtImagePreviewActivity.start(this@NewRegisterModifyActivity, uris)
            } else if (mData != null) {
                val uris = arrayListOf<Uri>().apply {
                    add(Uri.parse(mData!!.explainUrl))
                }
                MdtImagePreviewActivity.start(this@NewRegisterModifyActivity, uris)
            }
        }
        // Same as the box delete, but the instruction slot is never checked on submit, so clearing
        // it does not block submission.
        v_medicine_instruction_photo_del.setOnClickListener {
            mInstructionBitmap = null
            mInstructionUri = null
            handlerInstructionPhoto(false)
        }

        // Checks run in order: name, specification, manufacturer, then box photo, and the first
        // failure shows its toast and stops. The approval number and instruction photo are
        // optional. The photo check relies on handlerBoxPhoto leaving v_medicine_box VISIBLE
        // exactly when the slot is empty.
        v_submit.setOnClickListener {
            if (v_input_name.text.isEmpty()) {
                ToastUtil.showToast(mContext, "药品名称必填")
                return@setOnClickListener
            }
            if (v_input_spec.text.isEmpty()) {
                ToastUtil.showToast(mContext, "药品规格必填")
                return@setOnClickListener
            }
            if (v_input_factory.text.isEmpty()) {
                ToastUtil.showToast(mContext, "生产厂家必填")
                return@setOnClickListener
            }
            if (v_medicine_box.visibility == View.VISIBLE) {
                ToastUtil.showToast(mContext, "照片必上传")
                return@setOnClickListener
            }
            // A null mData inserts a new record; otherwise the record's tempId is sent with an
            // update.
            if (mData == null) {
                mPresenter.insertPharmacyDrug(
                        v_input_name.text.toString(),
                        v_input_factory.text.toString(),
                        v_input_spec.text.toString(),
                        v_input_approval_number.text.toString(),
                        if (mBoxBitmap == null) {
                            null
                        } else {
                            // Form field "pharmacyFile" gets a file name built from the current
                            // time in yyyy-MM-dd-HH-mm-ss form plus "-box.jpg", matching the JPEG
                            // default of BitmapRequestBody.
                            MultipartBody.Part.createFormData(
                                    "pharmacyFile",
                                    "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-box.jpg",
                                    BitmapRequestBody(mBoxBitmap)
                            )
                        },
                        if (mInstructionBitmap == null) {
                            null
                        } else {
                            MultipartBody.Part.createFormData(
                                    "explainFile",
                                    "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-instruction.jpg",
                                    BitmapRequestBody(mInstructionBitmap)
                            )
                        }
                )
            } else {
                // Named arguments map each field to the presenter. A null part means no new photo
                // was picked for that slot in this session.
                mPresenter.updatePharmacyDrug(
                        tempId = mData!!.tempId,
                        drugName = v_input_name.text.toString(),
                        manufacturer = v_input_factory.text.toString(),
                        specification = v_input_spec.text.toString(),
                        approvalNumber = v_input_approval_number.text.toString(),
                        pharmacyFile =
                        if (mBoxBitmap == null) {
                            null
                        } else {
                            MultipartBody.Part.createFormData(
                                    "pharmacyFile",
                                    "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-box.jpg",
                                    BitmapRequestBody(mBoxBitmap)
                            )
                        },
                        explainFile =
                        if (mInstructionBitmap == null) {
                            null
                        } else {
                            MultipartBody.Part.createFormData(
                                    "explainFile",
                                    "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-instruction.jpg",
                                    BitmapRequestBody(mInstructionBitmap)
                            )
                        }
                )
            }
        }
    }

    /**
     * The request code tells onActivityResult which slot the picked image fills.
     */
    private fun choosePhoto(boxPhoto: Boolean) {
        checkPermissions(arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ), "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传药品图片的功能服务。", {
            Matisse.from(this@NewRegisterModifyActivity)
                    .choose(MimeType.ofImage())
                    .addFilter(object : Filter() {
                        // Limits the picker to PNG and JPEG, and the filter below returning null
                        // accepts every item of those types.
                        override fun constraintTypes(): Set<MimeType> {
                            return HashSet<MimeType>().apply {
                                add(MimeType.PNG)
                                add(MimeType.JPEG)
                            }
                        }

                        override fun filter(context: Context?, item: Item?): IncapableCause? {
                            return null
                        }
                    })
                    .maxSelectable(1)// 最多选择
                    .showSingleMediaType(true)
                    .thumbnailScale(0.8f)// 缩略图的比率
                    .captureStrategy(CaptureStrategy(true, "${packageName}.fileprovider"))
                    .capture(true)
                    .imageEngine(GlideEngine())// 使用的图片加载引擎
                    .countable(true)
                    .forResult(if (boxPhoto) REQUEST_CODE_BOX_PHOTO else REQUEST_CODE_INSTRUCTION_PHOTO)// 设置作为标记的请求码
        })
    }

    /**
     * RESULT_OK lets the caller that launched this screen for a result react to the save; failure
     * only shows a toast and keeps the form open for another try.
     */
    override fun modifyDrugSuccess(msg: String?) {
        msg?.let { ToastUtil.showToast(this, it, 1) }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun modifyDrugFailure(msg: String?) {
        msg?.let { ToastUtil.showToast(this, it) }
    }

    companion object {
        /**
         * Private request codes used only for this activity's own picker results, kept apart from
         * the caller-supplied code used in launch.
         */
        private const val REQUEST_CODE_BOX_PHOTO = 101
        private const val REQUEST_CODE_INSTRUCTION_PHOTO = 102
        /**
         * Passes no record, so this entry point always opens new-registration mode.
         */
        fun launch(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, NewRegisterModifyActivity::class.java), requestCode)
        }

        /**
         * With data left null this behaves like the activity launcher; a record switches the
         * screen to edit mode.
         */
        fun launch(fragment: Fragment, data: MedicineRegisterRecord? = null, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), NewRegisterModifyActivity::class.java).apply {
                if (data != null) {
                    putExtra("data", data)
                }
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Toggles between the add button and the preview with its delete button; INVISIBLE keeps the
     * add button's layout space, and submit treats anything but VISIBLE as having a photo.
     */
    private fun handlerBoxPhoto(hasPhoto: Boolean) {
        if (hasPhoto) {
            v_medicine_box.visibility = View.INVISIBLE
            v_medicine_box_photo.visibility = View.VISIBLE
            v_medicine_box_photo_del.visibility = View.VISIBLE
        } else {
            v_medicine_box.visibility = View.VISIBLE
            v_medicine_box_photo.visibility = View.GONE
            v_medicine_box_photo_del.visibility = View.GONE
        }
    }

    /**
     * Mirror of handlerBoxPhoto for the instruction slot.
     */
    private fun handlerInstructionPhoto(hasPhoto: Boolean) {
        if (hasPhoto) {
            v_medicine_instruction.visibility = View.INVISIBLE
            v_medicine_instruction_photo.visibility = View.VISIBLE
            v_medicine_instruction_photo_del.visibility = View.VISIBLE
        } else {
            v_medicine_instruction.visibility = View.VISIBLE
            v_medicine_instruction_photo.visibility = View.GONE
            v_medicine_instruction_photo_del.visibility = View.GONE
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * Acts only on RESULT_OK with a non-null Intent and at least one path. The first path is
     * decoded through BitmapUtil.sampleAndRotateBitmap with 1440 and 1920 as arguments, and the
     * first Uri is kept for preview. Exceptions are printed rather than shown to the user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val selectPath = Matisse.obtainPathResult(data)
            if (selectPath.size > 0) {
                val path = selectPath[0]
                when (requestCode) {
                    REQUEST_CODE_BOX_PHOTO -> {// 药盒照片
                        try {
                            mBoxUri = Matisse.obtainResult(data)[0]
                            mBoxBitmap = BitmapUtil.sampleAndRotateBitmap(this, File(path), 1440, 1920)
                            handlerBoxPhoto(true)
                            v_medicine_box_photo.setImageBitmap(mBoxBitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    REQUEST_CODE_INSTRUCTION_PHOTO -> {// 药说明书照片
                        try {
                            mInstructionUri = Matisse.obtainResult(data)[0]
                            mInstructionBitmap = BitmapUtil.sampleAndRotateBitmap(this, File(path), 1440, 1920)
                            handlerInstructionPhoto(true)
                            v_medicine_instruction_photo.setImageBitmap(mInstructionBitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Streams a Bitmap as an OkHttp body whose content type follows the compress format; WEBP and
     * PNG get their own types and anything else is sent as image/jpeg. Every use in this screen
     * takes the JPEG default.
     */
    private class BitmapRequestBody(private val bitmap: Bitmap?, private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) : RequestBody() {
        override fun contentType(): MediaType? {
            return when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp".toMediaTypeOrNull()
                Bitmap.CompressFormat.PNG -> "image/png".toMediaTypeOrNull()
                else -> "image/jpeg".toMediaTypeOrNull()
            }
        }

        /**
         * Compresses on each call through BitmapUtil.bitmapToBytesCompress with 204800 as its
         * argument, so a rewritten request compresses again. A null bitmap writes an empty body.
         * contentLength is not overridden, so OkHttp's default of -1 reports the length as
         * unknown.
         */
        override fun writeTo(sink: BufferedSink) {
            if (bitmap != null) {
                sink.outputStream().write(BitmapUtil.bitmapToBytesCompress(bitmap, 204800))
            }
        }
    }
}
