/*
 * Presenter for the staff-signature screen. It first loads the pharmacy's audit process config and
 * always shows the UI once the request ends, using a fallback config when the data is missing,
 * failed or errored. It then submits the signatures as a multipart request: the inquiry id, plus
 * an optional URL part and an optional image file part for each of three roles. Image parts are
 * decoded, PNG-encoded and refused above 200 KB. Anything thrown while the parts are built is
 * shown as a toast. On success it posts a refresh event and the view goes back.
 */
package com.syvolio.telemedicine.ui.user.record

import android.graphics.Bitmap
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.AuditProcessConfig
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.io.File

class InquiryDetailSelectStaffsPresenter :
    BasePresenter<InquiryDetailSelectStaffsContract.View>(),
    InquiryDetailSelectStaffsContract.Presenter {

    override fun getNuclearDeploymentSwitch(inquiryId: Int) {
        // With no cached pharmacy the method returns before showing loading, so nothing is shown.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).getPharmacyAuditProcessConfig(pharmacyId),
            object :BaseObserver<AuditProcessConfig>(view){
                override fun onSuccess(data: AuditProcessConfig?) {
                    if (data != null) {
                        view?.showUi(data)
                    } else {
                        // The same fallback config is used here, on error and on failure, so
                        // showUi runs on every completed request.
                        view?.showUi(AuditProcessConfig(0, 1, 1))
                    }
                }
                override fun onError(e: Throwable) {
                    view?.showUi(AuditProcessConfig(0, 1, 1))
                }

                override fun onFailure(response: BaseResponse<AuditProcessConfig>) {
                    view?.showUi(AuditProcessConfig(0, 1, 1))
                }
            }
        )
    }

    /**
     * Index 0 is the audit signature, 1 the deploy signature and 2 the approve signature, by their
     * part names. A list shorter than three throws IndexOutOfBoundsException, which the catch
     * below turns into a toast.
     */
    override fun submitStaffSignatures(inquiryId: Int, signatureUrls: List<String?>, signaturePaths: List<String?>) {
        view?.showLoading()
        try {
            // Missing signatures are sent as absent parts
            val observable = createApi(ApiService::class.java)
                .submitStaffSignatures(
                    createPartString("interviewId", inquiryId.toString()),
                    signatureUrls[0]?.let { createPartString("auditSign", it) },
                    signaturePaths[0]?.let { createPartFile("auditSignFile", it) },
                    signatureUrls[1]?.let { createPartString("deploySign", it) },
                    signaturePaths[1]?.let { createPartFile("deploySignFile", it) },
                    signatureUrls[2]?.let { createPartString("approveSign", it) },
                    signaturePaths[2]?.let { createPartFile("approveSignFile", it) }
                )
            // Only success is overridden; failures and errors get BaseObserver's default handling,
            // which is given the view.
            subscribe(observable, object : BaseObserver<Any>(view) {
                override fun onSuccess(data: Any?) {
                    EventBus.getDefault().post(RefreshInquiryRecordEvent())
                    view?.goBack()
                }
            })

        } catch (t: Throwable) {
            // This catches failures from building the parts, such as an image that won't decode or
            // is oversized. A null message prints as "null".
            showToast(t.message.toString())
            view?.dismissLoading()
        }
    }

    private fun createPartString(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, value)

    private fun createPartFile(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        val outputStream = ByteArrayOutputStream()
        // A null bitmap becomes a thrown Throwable, which reaches the catch in
        // submitStaffSignatures.
        val originBitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), file, 720, 960)
            ?: throw Throwable("获取图片文件异常")
        originBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // Signatures larger than 200 KB as PNG are rejected
        val resultBitmap = if (outputStream.toByteArray().size > 200 * 1024) {
            throw Throwable("无法上传大于200k的签名图片")
        } else {
            originBitmap
        }
        val requestFile = BitmapRequestBody(resultBitmap)
        // The file name comes from the original path, though the content sent is the re-encoded
        // PNG.
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    /**
     * The bitmap is encoded while the request is written, not when the part is built.
     * contentLength is not overridden, so OkHttp's default of -1 (unknown length) applies.
     */
    private class BitmapRequestBody constructor(private val bitmap: Bitmap?) : RequestBody() {

        override fun contentType(): MediaType? {
            return "image/png".toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // A null bitmap writes an empty body. PNG is lossless, so the quality value of 100 has
            // no effect.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, sink.outputStream())
        }
    }
}
