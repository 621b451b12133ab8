/*
 * Sets out the calls between the pharmacy-name recovery screen and its presenter: captcha loading
 * and name verification go one way, and their results come back to the view.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.mvp.IView
import okhttp3.ResponseBody

interface PwdFindStep1xContract {

    interface Presenter {
        fun getImageCaptcha()
        fun verifyPharmacyName(pharmacyName:String, imageCaptcha:String)
    }

    interface View : IView {
        fun showImageCaptcha(body: ResponseBody?)
        fun verifySuccess(pharmacyName: String)
    }
}
