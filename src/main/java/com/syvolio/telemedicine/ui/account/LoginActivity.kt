/*
 * Login screen that checks account, password and, once shown, captcha input locally before handing
 * them to LoginPresenter. The presenter drives the screen back through the contract methods: it
 * shows the captcha group after repeated failures, clears the captcha, or opens the main screen on
 * success. The captcha image reloads on tap and whenever the group appears. A saved account and
 * password prefill the form.
 */
package com.syvolio.telemedicine.ui.account

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.SpanUtil

import kotlinx.android.synthetic.main.activity_account_login.*

/**
 * 登录页面
 */
class LoginActivity : BaseMvpActivity<LoginContract.View, LoginPresenter>(), LoginContract.View {

    // These constraint sets are copied from the plain and the captcha layouts. Applying
    // mAltConstraintSet inside a delayed transition animates the form into the captcha
    // arrangement.
    private val mDefaultConstraintSet = ConstraintSet()
    private val mAltConstraintSet = ConstraintSet()

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_account_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mInterceptBack = true

        // Cloning from a layout resource reads that layout's constraints without touching the
        // current view tree.
        mDefaultConstraintSet.clone(this, R.layout.activity_account_login)
        mAltConstraintSet.clone(this, R.layout.activity_account_login_alt)

        // 设置协议文字
        @Suppress("DEPRECATION")
        v_btn_agreement.text = SpanUtil.fromHtml(getString(R.string.account_btn_agreement))
        @Suppress("DEPRECATION")
        v_btn_service.text = SpanUtil.fromHtml(getString(R.string.account_btn_service))

        // A saved Password prefills both fields and checks the save box, so the next login keeps
        // saving it. When nothing is saved, the fields stay empty.
        CacheUtil.getPassword()?.run {
            v_account_input.input.setText(this.account)
            v_password_input.input.setText(this.password)
            v_btn_save_password.isChecked = true
        }
        v_captcha_img.setOnClickListener {
            updateCaptcha()
        }
        v_btn_login.setOnClickListener {
            login()
        }
        v_btn_agreement.setOnClickListener {
            gotoAgreementActivity()
        }
        v_btn_find_password.setOnClickListener {
            gotoPwdFindStep1Activity()
        }

        // The form slides in from an offset of 72f.fdp() to its resting position over 500 ms,
        // slowing as it arrives.
        ObjectAnimator.ofFloat(
                v_form_layout,
                "translationX",
                72f.fdp(),
                0f
        ).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    override fun getHideSoftInputExcludeViews(): List<View> {
        return listOf(
                v_account_input,
                v_password_input,
                v_captcha_input
        )
    }

    override fun gotoPwdFindStep1Activity() {
        ARouter.getInstance()
                .build("/jhjk/activity/account/pwd_find_step_1")
                .navigation()
    }

    override fun gotoAgreementActivity() {
        ARouter.getInstance()
                .build("/jhjk/activity/account/agreement")
                .navigation()
    }

    override fun gotoMainActivity() {
        MainActivity.launch(this)
        finish()
    }

    override fun showCaptchaGroup() {
        // beginDelayedTransition must run before applyTo so the constraint change is animated
        // instead of jumping.
        TransitionManager.beginDelayedTransition(v_login_layout)
        mAltConstraintSet.applyTo(v_login_layout)
        v_captcha_input.visibility = View.VISIBLE
        v_captcha_img.visibility = View.VISIBLE
        updateCaptcha()
    }

    override fun clearCaptcha() {
        v_captcha_input.input.setText("")
    }

    // Memory and disk caching are both turned off, so every call fetches a new captcha image from
    // this endpoint instead of showing the previous one.
    private fun updateCaptcha() {
        val url = ServerConfig.getDomain() + "/api/app/authenticated/general/validateCodeForApp"
        val requestOptions = RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(this).load(url).apply(requestOptions).into(v_captcha_img)
    }

    // Checks run in order and stop at the first failure with a toast: blank account, invalid
    // account, blank password, invalid password, then the captcha only while its input is visible.
    // For example, an empty account shows the empty-account message without checking the password.
    private fun login() {
        val account = v_account_input.input.text.toString()
        val password = v_password_input.input.text.toString()
        val captcha = v_captcha_input.input.text.toString()
        val savePassword = v_btn_save_password.isChecked

        if (account.isBlank()) {
            showToast(R.string.account_account_empty)
            return
        }
        if (!FormatUtil.isUsername(account)) {
            showToast(R.string.account_account_error)
            return
        }
        if (password.isBlank()) {
            showToast(R.string.account_password_empty)
            return
        }
        if (!FormatUtil.isPassword(password)) {
            showToast(R.string.account_password_error)
            return
        }
        if (v_captcha_input.visibility == View.VISIBLE) {
            if (captcha.isBlank()) {
                showToast(R.string.account_captcha_empty)
                return
            }
            if (!FormatUtil.isCaptcha(captcha)) {
                showToast(R.string.account_captcha_error)
                return
            }
        }

        // The captcha text is passed as read, even while the captcha input is hidden.
        mPresenter.login(account, password, captcha, savePassword)
    }

    // Loading indicators do nothing on this screen.
    override fun dismissLoading() {}

    override fun showLoading() {}

}
