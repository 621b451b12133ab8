/*
 * Fetches an image captcha and checks a pharmacy name against it in the first step of password
 * retrieval, reporting results to the attached view. getImageCaptcha wraps the raw HTTP response
 * in a BaseResponse so that BaseObserver handles it like the other API calls. A failed
 * verifyPharmacyName calls getImageCaptcha again, so the view gets showImageCaptcha again after
 * each rejected attempt.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

import okhttp3.ResponseBody

class PwdFindStep1xPresenter : BasePresenter<PwdFindStep1xContract.View>() , PwdFindStep1xContract.Presenter {
    override fun getImageCaptcha() {
        // The map step turns the raw Response into a BaseResponse. success, code and message are
        // set only when the HTTP call failed, and otherwise keep BaseResponse's defaults. The body
        // is assigned in both cases, so it can be null on failure.
        val observable = createApi(ApiService::class.java).getImgVerificationCode().map {
            val baseResponse = BaseResponse<ResponseBody>()
            if (!it.isSuccessful) {
                baseResponse.success = it.isSuccessful
                baseResponse.code = it.code()
                baseResponse.message = it.message()
            }
            baseResponse.data = it.body()
            baseResponse
        }
        subscribe(observable, object : BaseObserver<ResponseBody>() {
            override fun onSuccess(data: ResponseBody?) {
                // data may be null, and the call is skipped if no view is attached.
                view?.showImageCaptcha(data)
            }

        })
    }

    override fun verifyPharmacyName(pharmacyName: String, imageCaptcha: String) {
        val observable = createApi(ApiService::class.java).verifyPharmacyNameForResetPassword(pharmacyName, imageCaptcha)
        subscribe(observable, object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                // On success, the verified pharmacy name is handed to the view rather than kept in
                // the presenter.
                view?.verifySuccess(pharmacyName)
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                // The base failure handling runs first, and only then is a new captcha requested.
                super.onFailure(response)
                // 验证失败后重新获取图形验证码
                getImageCaptcha()
            }

        })
    }
}
