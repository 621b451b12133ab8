/*
 * Handles the network side of phone-based password recovery and the SMS resend countdown. Each
 * request builds an ApiService call, wraps it in a BaseObserver that forwards success to the view,
 * and hands both to subscribe. Sending an SMS is done in two chained requests: first the accounts
 * linked to the phone are looked up, then the code is sent for the first account. The countdown
 * observer is kept in a field, so a new countdown disposes the old one and only one ticks at a
 * time.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.RetrievePasswordAccountInfo
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody

class PwdFindStep1Presenter : BasePresenter<PwdFindStep1Contract.View>(),
    PwdFindStep1Contract.Presenter {

    companion object {
        /**
         * Length of the resend countdown, in seconds.
         */
        const val INTERVAL_TIME = 60L
    }

    override fun getImageCaptcha() {
        val apiObservable = this.createApi(ApiService::class.java)
                .getImgVerificationCode()
                .map {
                    val baseResponse = BaseResponse<ResponseBody>()
                    if (!it.isSuccessful) {
                        baseResponse.success = it.isSuccessful
                        baseResponse.code = it.code()
                        baseResponse.message = it.message()
                    }
                    baseResponse.data = it.body()
                    baseResponse
                }

        val observer = object : BaseObserver<ResponseBody>() {

            override fun onSuccess(data: ResponseBody?) {
                view?.showImageCaptcha(data)
            }
        }

        this.subscribe(apiObservable, observer)
    }

    override fun requestSmsCaptcha(phone: String, imageCaptcha: String) {


        val apiObservable = this.createApi(ApiService::class.java)
                .getPhoneAssociationAccount(phone)

        val observer = object : BaseObserver<MutableList<RetrievePasswordAccountInfo>>(view) {

            override fun onSuccess(data: MutableList<RetrievePasswordAccountInfo>?) {
                // A null or empty list means no account is linked to the phone, so only a toast is
                // shown and no SMS is requested.
                if (data.isNullOrEmpty()) {
                    showToast("该手机号未关联任何账号")
                } else {

                    // Only the first linked account is used. A null loginId becomes an empty
                    // string.
                    val loginId = data[0].loginId ?: ""
                    val apiObservable = createApi(ApiService::class.java)
                            .requestSmsCaptcha(loginId, phone, imageCaptcha)

                    val observer = object : BaseObserver<Unit>(view) {

                        override fun onSuccess(data: Unit?) {

                            // Hands the login id back to the view, which stores it for the later
                            // verification call.
                            view?.requestSmsCaptchaSuccess(loginId)
                            showToast("动态验证码发送成功")
                        }

                        override fun onFailure(response: BaseResponse<Unit>) {
                            // Shows the server message, or a default message when the server sent
                            // none.
                            showToast(response.message ?: "获取验证码失败，请稍后重试")
                        }
                    }
                    subscribe(apiObservable, observer)
                }
            }
        }
        subscribe(apiObservable, observer)
    }

    /**
     * The view is told to move on only on success, and it receives the phone that was verified.
     */
    override fun verifySmsCaptcha(account: String, phone: String, smsCaptcha: String) {
        val apiObservable = this.createApi(ApiService::class.java)
                .verifySmsCaptcha(account, phone, smsCaptcha)

        val observer = object : BaseObserver<Unit>(view) {

            override fun onSuccess(data: Unit?) {
                view?.verifySmsCaptchaSuccess(phone)
            }
        }

        this.subscribe(apiObservable, observer)
    }

    /**
     * Holds the running countdown so that it can be disposed when a new one starts.
     */
    private var countDownObserver: DisposableObserver<Long>? = null

    fun startCountDown() {
        countDownObserver?.dispose()
        // The interval ticks immediately and then once per second, and take(61) lets through t = 0
        // to 60. The view therefore sees 60, 59, … 0.
        val apiObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(INTERVAL_TIME + 1)

        val observer = object : DisposableObserver<Long>() {
            override fun onNext(t: Long) {
                view?.updateSmsCaptchaCountDown(INTERVAL_TIME - t)
            }

            override fun onError(e: Throwable) {

            }

            // Sends 0 once more on completion, so the view always ends in the reset state.
            override fun onComplete() {
                view?.updateSmsCaptchaCountDown(0)
            }
        }

        countDownObserver = observer
        this.subscribe(apiObservable, observer)
    }
}
