/*
 * Runs the pharmacy-name variant of password recovery step one. The user enters a pharmacy name
 * and an image captcha, both are checked here, and both are then sent to PwdFindStep1xPresenter.
 * On success the screen opens the same step-two route as the phone flow, passing the pharmacy name
 * instead of a phone.
 */
package com.syvolio.telemedicine.ui.account

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.loadImageByBody
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_account_pwd_find_1x.*
import okhttp3.ResponseBody

class PwdFindStep1xActivity : BaseMvpActivity<PwdFindStep1xContract.View, PwdFindStep1xPresenter>(),
    PwdFindStep1xContract.View {

    override var mFitSystemWindows = true
    override fun createPresenter(): PwdFindStep1xPresenter = PwdFindStep1xPresenter()
    override fun getContentViewResId(): Int = R.layout.activity_account_pwd_find_1x


    /**
     * Makes sure the keyboard opens only on the first image captcha load.
     */
    private var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        toolBar.setOnBackClickListener { finish() }

        iv_image_captcha.setOnClickListener {
            mPresenter.getImageCaptcha()
        }

        // Checks the pharmacy name first and then the captcha, and shows a toast for the first
        // empty field. The presenter is called only when both fields have content.
        iv_next.setOnClickListener {
            val pharmacyName = et_pharmacy_name.text.toString()
            val imageCaptcha = et_image_captcha.text.toString()

            if (pharmacyName.isBlank()) {
                showToast(this@PwdFindStep1xActivity, "请输入药店名称")
                return@setOnClickListener
            }

            if (imageCaptcha.isBlank()) {
                showToast(this@PwdFindStep1xActivity, "请输入图形验证码")
                return@setOnClickListener
            }

            mPresenter.verifyPharmacyName(pharmacyName, imageCaptcha)
        }
    }

    override fun initData() {
        mPresenter.getImageCaptcha()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    override fun showImageCaptcha(body: ResponseBody?) {
        if (isFirst) {
            isFirst = false
            // Waits 500 ms before focusing the pharmacy name field and opening the keyboard.
            et_pharmacy_name.postDelayed({
                KeyboardUtils.showSoftInput(et_pharmacy_name)
            }, 500)
        }

        iv_image_captcha.loadImageByBody(body)
    }

    /**
     * Passes the name under the key verified_pharmacy_name to the shared step-two route.
     */
    override fun verifySuccess(pharmacyName: String) {
        ARouter.getInstance().build("/jhjk/activity/account/pwd_find_step_2")
                .withString("verified_pharmacy_name", pharmacyName)
                .navigation()
    }
}
