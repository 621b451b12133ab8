/*
 * Runs the splash screen's network calls and countdown and reports each outcome to the attached
 * view, which may be null, hence every view?. call. checkUpdate compares the server's version code
 * with the installed one. requestSplashInfo loads the splash image and starts the countdown only
 * on success, and the countdown ends in skipSplash. All three work through the inherited
 * subscribe.
 */
package com.syvolio.telemedicine.ui.splash

import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Splash
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.SysUtil
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * 闪屏页Presenter
 */
class SplashPresenter : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    companion object {
        /**
         * Countdown length in seconds.
         */
        const val DELAY_TIME = 3L
    }

    override fun checkUpdate() {
        subscribe(createApi(ApiService::class.java).checkUpdate(App.getApp().packageName), object : BaseObserver<Update>() {
            override fun onSuccess(data: Update?) {
                // An update is offered only when the server's vcode is strictly greater than the
                // installed version code; a null body or an equal or lower code moves on, e.g.
                // vcode 12 against installed 12 skips.
                if (data != null && data.vcode > SysUtil.getAppVersionCode(App.getApp())){
                    view?.showUpdateDialog(data)
                }else{
                    view?.skipSplash()
                }
            }

            // A failure response still lets the user continue past the splash.
            override fun onFailure(response: BaseResponse<Update>) {
                view?.skipSplash()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Only a thrown error stops on the network dialog instead of skipping, so the user
                // can retry.
                view?.showNetworkSettingDialog()
            }
        })
    }

    override fun requestSplashInfo() {
        subscribe(createApi(ApiService::class.java).requestSplash(), object : BaseObserver<Splash>() {

            override fun onSuccess(data: Splash?) {
                // The countdown starts only after the image is set; a null body, failure or error
                // skips the splash at once.
                if (data != null) {
                    view?.updateSplashInfo(data)
                    startCountDown()
                } else {
                    view?.skipSplash()
                }
            }

            override fun onFailure(response: BaseResponse<Splash>) {
                view?.skipSplash()
            }

            override fun onError(e: Throwable) {
                view?.skipSplash()
            }
        })
    }


    override fun startCountDown() {
        // interval(0, 1 s) emits 0 immediately and then once per second; take(4) shows 3, 2, 1, 0
        // and completes after t = 3, about 3 s after start, which calls skipSplash.
        subscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(DELAY_TIME + 1), object : DisposableObserver<Long>(){
            override fun onNext(t: Long) {
                view?.setSkipTime(DELAY_TIME - t)
            }

            override fun onComplete() {
                view?.skipSplash()
            }

            override fun onError(e: Throwable) {

            }
        })
    }

}
