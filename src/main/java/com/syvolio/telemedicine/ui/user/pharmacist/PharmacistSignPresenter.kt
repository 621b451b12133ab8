/*
 * Fetches one pharmacist's record for the cached pharmacy and uploads a pharmacist picture, and
 * hands each result to the view. The pharmacist request needs a cached pharmacy and does nothing
 * without one. The picture upload does not use the cache. It shows loading first and clears it
 * again whether the upload succeeds, completes or fails.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.observers.DisposableObserver
import okhttp3.MultipartBody

class PharmacistSignPresenter : BasePresenter<PharmacistSignContract.View>(),PharmacistSignContract.Presenter {


    override fun requestPharmacistSign(pharmacistId: Int) {
        // Without a cached pharmacy there is no pharmacy id to query, so no request is made and
        // the view is never updated.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).requestPharmacistInfo(pharmacy.pharmacyId, pharmacistId),
            object : BaseObserver<PharmacistBean>() {
                override fun onSuccess(data: PharmacistBean?) {
                    // A null body is ignored, so the view keeps whatever it showed before.
                    if (data != null){
                        view?.updatePharmacistSign(data)
                    }
                }
            }
        )
    }

    override fun uploadPic(file: MultipartBody.Part) {
        view?.showLoading()
        // These two form parts go with the file on every upload, and their values are fixed here,
        // not taken from the caller.
        val module = MultipartBody.Part.createFormData("module", "pharmacistPicture")
        val name = MultipartBody.Part.createFormData("picName", "4")
        subscribe(
            createApi(ApiService::class.java).uploadPharmacistPic(module,name,file),
            object : DisposableObserver<UploadPatientRecord>() {
                // Loading is cleared on each terminal path, so the loading state never stays on
                // after success, completion or error.
                override fun onComplete() {
                    view?.dismissLoading()
                }

                override fun onNext(data: UploadPatientRecord) {
                    view?.dismissLoading()
                    // A response without a url is dropped quietly, and the view receives only
                    // records that point at an uploaded image.
                    if (data.url != null) {
                        view?.setCaseImage(data)
                    }
                }

                // Errors only clear loading, and no message is passed to the view.
                override fun onError(e: Throwable) {
                    view?.dismissLoading()
                }
            }
        )
    }
}
