/*
 * Submits the chosen prescription pictures. With auto prescriptions it uploads right away using
 * pharmacist id 0. Otherwise it first asks for an online pharmacist for the stored organization
 * and pharmacist type, saves that pharmacist's id, then uploads. Pictures are downsampled,
 * compressed and posted one at a time. The returned URLs are then submitted together with the
 * pharmacy cached in CacheUtil, and the view is told to show, advance and close progress as this
 * happens.
 */
package com.syvolio.telemedicine.ui.upload

import android.graphics.Bitmap
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.UploadRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import com.syvolio.telemedicine.R

class SelectPicturesPresenter : BasePresenter<SelectPicturesContract.View>(),
    SelectPicturesContract.Presenter {

    private val mUploadRepository = UploadRepository

    override fun loadPictures() {
        view?.showPictures(UploadRepository.getPictures())
    }

    override fun requestOnlinePharmacist(autoPrescriptions: Boolean) {
        // The auto path skips the pharmacist lookup, so uploadRx uses its default id of 0.
        if (autoPrescriptions) {
            uploadRx()
        } else {
            requestOnlinePharmacistByNotAutoPrescriptions()
        }
    }

    private fun requestOnlinePharmacistByNotAutoPrescriptions() {
        // Disables the upload button; onFailure and onError turn it back on.
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).requestOnlinePharmacistByOrganization(
                UploadRepository.getOrganizationId(),
                UploadRepository.getPharmacistType()
            ),
            object : BaseObserver<Pharmacist>() {
                override fun onSuccess(data: Pharmacist?) {
                    data?.let {
                        mUploadRepository.savePharmacistId(it.id)
                        uploadRx(it.id)
                    }
                }

                override fun onFailure(response: BaseResponse<Pharmacist>) {
                    super.onFailure(response)
                    view?.dismissLoading()
                    // When no pharmacist is found, the screen closes.
                    view?.goBackSelectOrganActivity()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            }
        )
    }

    /**
     * pharmacistId defaults to 0 when no pharmacist was requested.
     */
    private fun uploadRx(pharmacistId: Int = 0) {
        view?.showUploadRxProgress(UploadRepository.getPictures().size)
        val list = mutableListOf<Observable<BaseResponse<String>>>()
        UploadRepository.getPictures()
            .forEach {
                // Pictures with no upload observable are left out, so list can hold fewer entries
                // than the pictures.
                val upload = createUploadObservable(it) ?: return@forEach
                list.add(upload)
            }
        // concat subscribes to each upload only after the previous one completes, so uploads run
        // one at a time in order, and the first error ends the whole chain.
        Observable.concat(list)
            .collect({ mutableListOf<String>() }, { urls, response ->
                response.data?.let {
                    urls.add(it)
                    val done = urls.size
                    // collect runs on the io thread, so the view update is posted to the main
                    // thread; done is captured first so a later upload cannot change the value
                    // shown. With 3 uploads, the second URL posts update(2, 3).
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view?.updateUploadRxProgress(done, list.size)
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<MutableList<String>> {
                override fun onSubscribe(d: Disposable) {
                    // Tracked in mCompositeDisposable with the presenter's other subscriptions.
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(urls: MutableList<String>) {
                    view?.dismissUploadRxProgress()
                    submitRx(urls, pharmacistId)
                }

                override fun onError(e: Throwable) {
                    // Re-enables the upload button, closes the dialog and reports the failure.
                    view?.dismissLoading()
                    view?.dismissUploadRxProgress()
                    showToast(R.string.upload_rx_upload_failure)
                }
            })
    }

    private fun createUploadObservable(url: String): Observable<BaseResponse<String>>? {
        val file = File(url)
        // Without a cached pharmacy no observable is created for this picture.
        val pharmacy = CacheUtil.getPharmacy() ?: return null
        // defer postpones decoding until subscription, so each bitmap is built on the io thread
        // only when concat reaches it.
        return Observable.defer {
            // Scales and rotates the picture using a 1440 by 1920 target.
            val bitmap = BitmapUtil.sampleAndRotateBitmap(
                App.getApp(),
                file,
                1440,
                1920
            )
            // The pharmacy id goes in form field "pharmacyid" and the image in part
            // "prescriptionfile", under the file's own name.
            val params = MultipartBody.Part.createFormData("pharmacyid", pharmacy.pharmacyId.toString())
            val requestFile =
                MultipartBody.Part.createFormData("prescriptionfile", file.name, BitmapRequestBody(bitmap))
            createApi(ApiService::class.java).uploadRxPicture(params, requestFile)
        }
    }

    private fun submitRx(urls: MutableList<String>, pharmacistId: Int) {
        // Without a cached pharmacy nothing is submitted and the view gets no callback.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val observable = createApi(ApiService::class.java).sumbitRx(
            pharmacistId,
            pharmacy.pharmacyId,
            pharmacy.pharmacyName,
            urls,
            UploadRepository.getPharmacistType()
        )
        subscribe(observable, object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                // The screen moves on only after the server accepts the submission.
                view?.gotoCompletionActivity()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                showToast(R.string.upload_rx_upload_failure)
            }
        })
    }

    /**
     * Streams a bitmap as a compressed image; the content type comes from format, which defaults
     * to JPEG.
     */
    private class BitmapRequestBody(
        private val bitmap: Bitmap?,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            return when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp"
                Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/jpeg"
            }.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            if (bitmap != null) {
                // Compression happens on each write, with a limit argument of 1024 * 200 = 204800
                // passed to BitmapUtil; a null bitmap writes an empty body.
                val bytes = BitmapUtil.bitmapToBytesCompress(bitmap, 1024 * 200)
                sink.outputStream().write(bytes)
            }
        }
    }
}
