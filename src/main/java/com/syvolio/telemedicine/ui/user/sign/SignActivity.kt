/*
 * Captures a handwritten signature, writes it as a PNG in the app cache and returns its local path
 * to the caller. When a pharmacist id is given, it first uploads the image, then links the
 * returned url to that pharmacist. The flow starts at save(), after the storage permission is
 * granted. With an id, uploadPic leads to setCaseImage, which calls uplaodPharmacistSign. Success
 * arrives in uploadPharmacistSignSuccess. mSignUrl carries the local path across these
 * asynchronous steps.
 */
package com.syvolio.telemedicine.ui.user.sign

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.DimenUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_sign.*
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink

class SignActivity : BaseMvpActivity<SignContract.View, SignPresenter>(), SignContract.View {

    /**
     * Local path of the last saved PNG, read again when the upload chain finishes.
     */
    private var mSignUrl = ""
    private var mBitmap: Bitmap? = null

    /**
     * 0 is both the default when the extra is missing and the case that returns the file without
     * uploading.
     */
    private var mPharmacistId: Int = 0

    override fun getContentViewResId(): Int {
        return R.layout.activity_sign
    }

    override fun createPresenter(): SignPresenter {
        return SignPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mPharmacistId = intent.getIntExtra("pharmacistId", 0)

        v_btn_back.setOnClickListener { finish() }
        v_btn_clear.setOnClickListener {
            v_sign_view.reset()
        }
        v_btn_save.setOnClickListener {
            checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
                "存储", "需要您的存储授权，用于提供存储签名文件的功能服务。", {
                save()
            })
        }

        // The drawing surface is sized to the full screen width and real height.
        v_sign_view.init(DimenUtil.getScreenWidth(this), DimenUtil.getScreenHeightReal(this))
    }

    override fun onDestroy() {
        v_sign_view.release()
        // The view is released and the bitmap recycled before super.onDestroy().
        mBitmap?.recycle()
        super.onDestroy()
    }

    fun save() {
        if(v_sign_view.isEmpty()) {
            this.showToast("没有签名")
            return
        }
        // buildAreaBitmap may return null, which is handled right below.
        mBitmap = v_sign_view.buildAreaBitmap()
        if (null == mBitmap) {
            this.showToast("签名图片保存失败，请重试")
            return
        }
        // The millisecond timestamp gives each save its own file name.
        val file = File(getFilePath("signature_${System.currentTimeMillis()}.png"))
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect here.
            mBitmap?.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            mSignUrl = file.path

            // Without a pharmacist the result is just the local path under the key "filepath".
            if (mPharmacistId == 0) {
                val intent = Intent()
                intent.putExtra("filepath", file.path)
                setResult(RESULT_OK, intent)
                finish()
                return
            }

            if (mSignUrl.isBlank()) {
                return
            }

            val file = File(mSignUrl)
            // The saved file is reloaded through BitmapUtil with 720 and 960 as size arguments. A
            // null result is reported to the user as low memory.
            val bitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), file, 720, 960)
            if (bitmap == null) {
                this.showToast("系统内存不足，请重启应用后重试")
                return
            }
            try {
                // 压缩Bitmap
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                // The part is named "file" with a timestamped file name. BitmapRequestBody
                // compresses the bitmap only when OkHttp writes the body.
                mPresenter.uploadPic(MultipartBody.Part
                    .createFormData("file",
                        DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss") + "-pharmacistPicture.png",
                        BitmapRequestBody(bitmap, Bitmap.CompressFormat.PNG)))
            } catch (e: Exception) {
                this.showToast("保存签名图片失败")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            this.showToast("签名图片保存失败，请重试")
        } finally {
            // The stream is closed on every path, including the early returns inside try.
            try {
                os?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Uses external cache when available (externalCacheDir is non-null) and falls back to internal
     * cacheDir. The image/signature folder is created as needed.
     */
    private fun getFilePath(filename: String): String {
        val base = externalCacheDir ?: cacheDir
        val dir = File("${base.path}/image/signature/")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, filename).path
    }

    /**
     * Final step of the upload chain; it returns the local file path, not the server url.
     */
    override fun uploadPharmacistSignSuccess() {
        val intent = Intent()
        intent.putExtra("filepath", mSignUrl)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Second step: the url from the image upload is linked to the pharmacist id taken from the
     * intent.
     */
    override fun setCaseImage(record: UploadPatientRecord) {
        mPresenter.uplaodPharmacistSign(mPharmacistId, record.url)
    }

    companion object {
        fun launch(context: Activity, pharmacistId: Int) {
            val intent = Intent(context, SignActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("pharmacistId", pharmacistId)
            // Started for a result with request code 25. The caller reads "filepath" from the
            // result intent.
            context.startActivityForResult(intent, 25)
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Request body that streams a bitmap compressed at quality 100. The MIME type follows the
     * format, with JPEG as the default and fallback. contentLength is not overridden, so OkHttp
     * treats the length as unknown. Every call to writeTo compresses again, and a null bitmap
     * writes an empty body.
     */
    open class BitmapRequestBody(private val bitmap: Bitmap?,
                                 private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG)
        : RequestBody() {

        override fun contentType(): MediaType? {
            val type = when (format) {
                Bitmap.CompressFormat.PNG -> "image/png"
                Bitmap.CompressFormat.WEBP -> "image/webp"
                else -> "image/jpeg"
            }
            return type.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            if (null != bitmap) {
                bitmap.compress(format, 100, sink.outputStream())
            }
        }
    }
}
