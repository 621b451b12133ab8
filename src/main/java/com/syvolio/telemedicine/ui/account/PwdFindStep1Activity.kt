/*
 * Runs the first step of password recovery by phone number: it loads an image captcha, sends an
 * SMS code and then checks that code before moving on to step two. User input is checked on this
 * screen, and network work is passed to PwdFindStep1Presenter. Results come back through the View
 * callbacks. The login id returned when the SMS code is sent is stored here and must be present
 * before verification can match an account, so the SMS request has to succeed before the next
 * button can work.
 */
package com.syvolio.telemedicine.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.loadImageByBody
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.RegularUtil
import kotlinx.android.synthetic.main.activity_account_pwd_find_1.*
import okhttp3.ResponseBody

class PwdFindStep1Activity : BaseMvpActivity<PwdFindStep1Contract.View, PwdFindStep1Presenter>(),
    PwdFindStep1Contract.View {

    override var mFitSystemWindows = true
    override fun createPresenter(): PwdFindStep1Presenter = PwdFindStep1Presenter()
    override fun getContentViewResId(): Int = R.layout.activity_account_pwd_find_1


    /**
     * Makes sure the keyboard opens only on the first image captcha load, not when the user
     * refreshes the image.
     */
    private var isFirst = true
    /**
     * Login id from requestSmsCaptchaSuccess. It stays empty until an SMS code has been sent, and
     * it is later passed to verifySmsCaptcha.
     */
    private var mAccount = ""
    /** True while the SMS countdown is running. */
    private var isCountingDown = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        toolBar.setOnBackClickListener { finish() }

        // Turns the SMS button on only when the phone field has text and no countdown is running.
        // Without the countdown check, typing would turn the button back on in the middle of a
        // countdown.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_get_sms_captcha.isEnabled = !s.isNullOrBlank() && !isCountingDown
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        iv_image_captcha.setOnClickListener {
            mPresenter.getImageCaptcha()
        }

        // Checks the phone format first and then the image captcha. The presenter is called only
        // when both checks pass, and each failure shows its own toast.
        tv_get_sms_captcha.setOnClickListener {
            val phone = et_phone.text.toString()
            val imageCaptcha = et_image_captcha.text.toString()
            if (!RegularUtil.isMobile(phone)) {
                showToast(this@PwdFindStep1Activity, "请输入正确的手机号")
                return@setOnClickListener
            }

            if (imageCaptcha.isBlank()) {
                showToast(this@PwdFindStep1Activity, "请输入图形验证码")
                return@setOnClickListener
            }

            mPresenter.requestSmsCaptcha(phone, imageCaptcha)
        }

        // Checks the phone and the SMS code before asking the presenter to verify them against the
        // stored login id.
        iv_next.setOnClickListener {
            val phone = et_phone.text.toString()
            val smsCaptcha = et_sms_captcha.text.toString()

            if (!RegularUtil.isMobile(phone)) {
                showToast(this@PwdFindStep1Activity, "请输入正确的手机号")
                return@setOnClickListener
            }

            if (smsCaptcha.isBlank()) {
                showToast(this@PwdFindStep1Activity, "请输入手机验证码")
                return@setOnClickListener
            }

            mPresenter.verifySmsCaptcha(mAccount,phone, smsCaptcha)
        }
    }

    /**
     * Loads an image captcha as soon as the screen opens, so the user has one to read before
     * sending an SMS code.
     */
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
            // Waits 500 ms before opening the keyboard on the phone field, giving the screen time
            // to settle first.
            et_phone.postDelayed({
                KeyboardUtils.showSoftInput(et_phone)
            }, 500)
        }

        iv_image_captcha.loadImageByBody(body)
    }

    /**
     * Turns the button off and sets the countdown flag before the countdown starts, so the text
     * watcher keeps the button off while the countdown runs.
     */
    override fun requestSmsCaptchaSuccess(account:String) {
        tv_get_sms_captcha.isEnabled = false
        isCountingDown = true
        mPresenter.startCountDown()
        mAccount = account
    }

    /**
     * The presenter sends seconds left, from 60 down to 0. A value of 0 ends the countdown, turns
     * the button back on and restores its label, and any other value shows the remaining seconds.
     */
    override fun updateSmsCaptchaCountDown(time: Long) {
        if (time == 0L) {
            isCountingDown = false
            tv_get_sms_captcha.isEnabled = true
            tv_get_sms_captcha.text = "获取验证码"
        } else {
            tv_get_sms_captcha.text = "${time}秒后重新获取"
        }
    }

    /**
     * Opens step two and passes the verified phone under the key verified_phone.
     */
    override fun verifySmsCaptchaSuccess(phone: String) {
        ARouter.getInstance().build("/jhjk/activity/account/pwd_find_step_2")
                .withString("verified_phone", phone)
                .navigation()
    }
}
