/*
 * Sets out the calls between the phone-based recovery screen and its presenter: three requests go
 * to the presenter, and four callbacks return captcha, SMS, countdown and verification results.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.mvp.IView
import okhttp3.ResponseBody

interface PwdFindStep1Contract {

    interface Presenter {
        fun getImageCaptcha()
        fun requestSmsCaptcha(phone:String, imageCaptcha:String)
        fun verifySmsCaptcha(account:String,phone:String, smsCaptcha:String)
    }

    interface View : IView {
        fun showImageCaptcha(body: ResponseBody?)
        fun requestSmsCaptchaSuccess(account: String)
        fun updateSmsCaptchaCountDown(time: Long)
        fun verifySmsCaptchaSuccess(phone: String)
    }
}
