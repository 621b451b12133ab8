/*
 * Submits a new or edited staff record to the server as a multipart form, after checking an
 * optional signature image on the device. Each call decodes the signature file once and encodes it
 * to PNG in memory only to enforce a 200 KB limit. It then hands the same bitmap to a streaming
 * request body that encodes it again while the request is written. Any local failure shows a toast
 * and returns before the loading indicator appears. On success both paths post RefreshStaffsEvent
 * so listening screens reload, then ask the view to close.
 */
package com.syvolio.telemedicine.ui.user.staff

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.event.RefreshStaffsEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink

class StaffAddPresenter : BasePresenter<StaffAddContract.View>(), StaffAddContract.Presenter {

    override fun addStaff(
        name: String,
        phone: String,
        type: Int,
        flagDeploy: Int,
        flagApprove: Int,
        signature: String?,
        handwriting: Boolean
    ) {
        // Without a cached pharmacy the call returns silently: no toast, no loading, no request.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val signatureFile: File?
        var signatureBitmap: Bitmap? = null
        if (signature != null) {
            val baos = ByteArrayOutputStream()
            signatureFile = File(signature)
            // The path is decoded through BitmapUtil with 720 and 960 as arguments; a null result
            // is reported as low memory and aborts the call.
            signatureBitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), signatureFile, 720, 960)
            if (signatureBitmap == null) {
                showToast("系统内存不足，请重启应用后重试")
                return
            }
            try {
                // Encodes as PNG at quality 100 into memory; the limit is 200 * 1024 = 204800
                // bytes, so an encoding of 204801 bytes is rejected with the too-large message.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // 签名图片不能超过 200KB
                if (baos.toByteArray().size > 200 * 1024) {
                    showToast(R.string.staff_input_signature_too_large)
                    return
                }
            } catch (e: Exception) {
                showToast("保存签名图片失败")
                return
            }
        } else {
            signatureFile = null
        }
        // Reached only after the signature checks pass, so the early returns above never leave a
        // loading indicator showing.
        view?.showLoading()
        val api = createApi(ApiService::class.java)
        val observable = api.addStaff(
            createPart("pharmacyid", pharmacy.pharmacyId.toString()),
            createPart("clerkname", name),
            createPart("clerkphone", phone),
            createPart("workType", type.toString()),
            createPart("deployFlag", flagDeploy.toString()),
            createPart("flag", flagApprove.toString()),
            if (signatureFile != null) {
                // The upload's filename is the local file's name; the body keeps the decoded
                // bitmap and encodes it again when OkHttp writes the request.
                MultipartBody.Part.createFormData(
                    "employeesignfile",
                    signatureFile.name,
                    BitmapRequestBody(signatureBitmap, Bitmap.CompressFormat.PNG)
                )
            } else {
                // A null part stands for no new signature.
                null
            },
            createPart("handwriting", if (handwriting) "1" else "0")
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(data: Any?) {
                EventBus.getDefault().post(RefreshStaffsEvent())
                view?.goBack()
            }

            override fun onFailure(response: BaseResponse<Any>) {
                super.onFailure(response)
                // Code 2 still broadcasts a refresh, after the base observer's default failure
                // handling has run.
                if (response.code == 2) {
                    EventBus.getDefault().post(RefreshStaffsEvent())
                }
            }
        })
    }

    /**
     * Repeats the signature checks of addStaff and adds the clerk id, the clerkIdMdt value and an
     * isDeletePic flag; unlike addStaff, failures get only the default handling, so code 2
     * triggers no refresh.
     */
    override fun editStaff(
        id: Int,
        name: String,
        phone: String,
        type: Int,
        flagDeploy: Int,
        flagApprove: Int,
        mdtId: String,
        deleteSignature: Boolean,
        signature: String?,
        handwriting: Boolean
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        var signatureFile: File? = null
        var signatureBitmap: Bitmap? = null
        if (signature != null) {
            val baos = ByteArrayOutputStream()
            signatureFile = File(signature)
            signatureBitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), signatureFile, 720, 960)
            if (signatureBitmap == null) {
                showToast("系统内存不足，请重启应用后重试")
                return
            }
            try {
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // 签名图片不能超过 200KB
                if (baos.toByteArray().size > 200 * 1024) {
                    showToast(R.string.staff_input_signature_too_large)
                    return
                }
            } catch (e: Exception) {
                showToast("保存签名图片失败")
                return
            }
        }
        view?.showLoading()
        val api = createApi(ApiService::class.java)
        // isDeletePic is sent as 1 or 0 whether or not a new signature part is included.
        val observable = api.editStaff(
            createPart("pharmacyid", pharmacy.pharmacyId.toString()),
            createPart("clerkid", id.toString()),
            createPart("clerkname", name),
            createPart("clerkphone", phone),
            createPart("workType", type.toString()),
            createPart("deployFlag", flagDeploy.toString()),
            createPart("flag", flagApprove.toString()),
            createPart("clerkIdMdt", mdtId),
            createPart("isDeletePic", if (deleteSignature) "1" else "0"),
            if (signatureFile != null) {
                MultipartBody.Part.createFormData(
                    "employeesignfile",
                    signatureFile.name,
                    BitmapRequestBody(signatureBitmap, Bitmap.CompressFormat.PNG)
                )
            } else {
                null
            },
            createPart("handwriting", if (handwriting) "1" else "0")
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(data: Any?) {
                EventBus.getDefault().post(RefreshStaffsEvent())
                view?.goBack()
            }
        })
    }

    /**
     * Plain text form field with no filename or explicit content type.
     */
    private fun createPart(name: String, value: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, value)
    }

    /**
     * Streams a bitmap as an image body: contentType maps PNG to image/png, WEBP to image/webp and
     * every other format to image/jpeg, and contentLength is not overridden, so OkHttp treats the
     * length as unknown.
     */
    private class BitmapRequestBody(
        private val bitmap: Bitmap?,
        private val format: CompressFormat = CompressFormat.JPEG
    ) : RequestBody() {

        override fun contentType(): MediaType? {
            val imageType: String = when (format) {
                CompressFormat.PNG -> "image/png"
                CompressFormat.WEBP -> "image/webp"
                else -> "image/jpeg"
            }
            return imageType.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // Encodes straight into the sink's stream, so the bitmap must still be usable when the
            // request is written; a null bitmap leaves the body empty.
            bitmap?.compress(CompressFormat.PNG, 100, sink.outputStream())
        }
    }
}
