/*
 * Uploads a signature in two requests and reports each step to SignContract.View. uploadPic posts
 * the image as multipart along with fixed module and picName parts. uplaodPharmacistSign then
 * links the returned url to the pharmacist.
 */
package com.syvolio.telemedicine.ui.user.sign

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.ExceptionHandler
import com.syvolio.telemedicine.mvp.BasePresenter
import io.reactivex.observers.DisposableObserver
import okhttp3.MultipartBody

class SignPresenter : BasePresenter<SignContract.View>(), SignContract.Presenter {

    override fun uplaodPharmacistSign(pharmacistId: Int, pharmacistSign: String) {
        // No loading is shown here, and failures fall through to BaseObserver's default handling.
        subscribe(createApi(ApiService::class.java).uplaodPharmacistSign(pharmacistId, pharmacistSign), object : BaseObserver<Any>() {

            override fun onSuccess(data: Any?) {
                view?.uploadPharmacistSignSuccess()
            }

        })
    }

    override fun uploadPic(file: MultipartBody.Part) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).uploadPharmacistPic(MultipartBody.Part
            .createFormData("module", "pharmacistPicture"),
            MultipartBody.Part.createFormData("picName", "4"), file),
            object : DisposableObserver<UploadPatientRecord>() {
            // A record without a url leaves the view idle, so no linking request follows. Loading
            // is dismissed in onNext, onError and onComplete alike.
            override fun onNext(data: UploadPatientRecord) {
                view?.dismissLoading()
                data.let { if (data.url != null) view?.setCaseImage(data) }
            }

            override fun onError(e: Throwable) {
                view?.dismissLoading()
                ExceptionHandler.handleException(e)
            }

            override fun onComplete() {
                view?.dismissLoading()

            }

        })
    }

}
