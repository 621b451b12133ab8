/*
 * Runs the merchant sign-up screen. The user enters a phone number, passes a slide check to get an
 * SMS code, and then submits phone, code, account and password to the view model. The phone field
 * enables the get-code button only when no countdown is running. The view model's code and
 * register states drive a loading dialog. A successful code send starts a 60-second countdown kept
 * in countDown, which the text watcher, stop() and onDestroy all check. A successful registration
 * saves the login info and moves on to the merchant type screen.
 */
package com.garneno.mdt.boss.merchantregister.register

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.binding.onTextChanged
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMerchantRegisterBinding
import com.syvolio.telemedicine.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class MerchantRegisterActivity : BaseBindingActivity<ActivityMerchantRegisterBinding>() {
    private val mViewModel: MerchantRegisterViewModel by viewModels()
    /**
     * Assigned only when a code send succeeds, so every reader first checks
     * ::countDown.isInitialized or relies on the try in stop().
     */
    private lateinit var countDown: Disposable

    override fun setBindingView(): Int = R.layout.activity_merchant_register


    override fun initView() {
        mBinding.viewmodel = mViewModel

        // Starts disabled; only the phone text watcher or stop() turns it back on.
        mBinding.tvGetCode.isEnabled = false
        mBinding.tvGetCode.setTextColor(Color.parseColor("#BEBEBE"))


        mBinding.ibBack.setOnClickListener {
            finish()
        }

        mBinding.tvGetCode.setOnClickListener {
            // The SMS request waits until the slide check completes, and the phone number is read
            // at that moment, not when the button was tapped.
            val verifyDialog =
                ARouter.getInstance().build("/mdt/boss/SlideVerifyDialogFragment")
                    .navigation() as SlideVerifyDialogFragment
            verifyDialog.setOnValidCompletedListener {
                mViewModel.sendCode(mBinding.etPhone.text.toString().trim())
            }
            verifyDialog.show(supportFragmentManager, "verify")
        }

        mBinding.ivRegister.setOnClickListener {

            // checkComplete shows every field's error itself, so nothing is sent while any field
            // fails.
            if (checkComplete()) {
                mViewModel.register(
                    mBinding.etPhone.text.trim().toString(),
                    mBinding.etCode.text.trim().toString(),
                    mBinding.etAccount.text.trim().toString(),
                    mBinding.etPwd.text.trim().toString()
                )
            }

        }
        mBinding.etPhone.onTextChanged {
            // Enables the button for a trimmed number starting with 1 and at least 11 characters
            // long, but never while the countdown is live. For example, "13812345678" enables it
            // and "23812345678" does not.
            if(it.trim().startsWith("1") and (it.length >= 11) and !(::countDown.isInitialized && !countDown.isDisposed)){
                mBinding.tvGetCode.isEnabled = true
                mBinding.tvGetCode.setTextColor(Color.parseColor("#1E9FFF"))
            } else {
                mBinding.tvGetCode.isEnabled = false
                mBinding.tvGetCode.setTextColor(Color.parseColor("#BEBEBE"))
            }
        }
        mBinding.ibPwdVisibility.setOnClickListener {
            // Tells whether the password mask is applied now; a masked field gets shown, and any
            // other state gets masked again.
            if(mBinding.etPwd.transformationMethod.toString() == PasswordTransformationMethod.getInstance().toString()){
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ibPwdVisibility.setImageResource(R.mipmap.icon_show_pwd)
            }
            else{
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ibPwdVisibility.setImageResource(R.mipmap.icon_hide_pwd)
            }

        }
    }

    override fun initData() {
        //验证码请求结果
        mViewModel.codeState.observe(this, { state ->
            if (state.isLoading) {//显示loading
                showDialog()
            } else {//关闭loading
                dismissDialog()
            }
            // A state can carry loading together with a result, so the dialog toggle above runs
            // before the result is handled.
            if (state.isSuccess != null) {


                ToastUtil.showToast(this, "短信已发送~")
                mBinding.tvGetCode.isEnabled = false

                mBinding.tvGetCode.setTextColor(Color.parseColor("#BEBEBE"))
                // Disposes any earlier timer first so two subscriptions never write to the same
                // label.
                if (::countDown.isInitialized && !countDown.isDisposed) countDown.dispose()
                countDown = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { second ->
                        if (60 - second < 0) {
                            stop()
                        } else {
                            mBinding.tvGetCode.text = "重新发送(${60 - second}s)"
                        }

                    })
            }
            if (state.isError != null) {
                state.isError?.let {
                    // Blank error messages are dropped rather than shown as an empty toast.
                    if (it.isNotEmpty()) toast(this, it)
                }


            }
        })

        //注册请求结果
        mViewModel.registerState.observe(this, { state ->
            if (state.isLoading) {//显示loading
                showDialog()
            } else {//关闭loading
                dismissDialog()
            }
            if (state.isSuccess != null) { //注册成功
                // Guarded by the null check above; the saved account data must exist before the
                // next screen opens.
                AccountManager.getInstance().saveLoginInfo(state.isSuccess!!)

                ARouter.getInstance().build("/mdt/boss/MerchantChooseTypeActivity")
                    .navigation()
                finish()
                eventTrack(true)
            }
            if (state.isError != null) {
                state.isError?.let {
                    if (it.isNotEmpty()) toast(this, it)
                }

                eventTrack(false)
            }
        })
    }

    /**
     * 检查表单是否填写完整
     */
    private fun checkComplete(): Boolean {
        var isPass = true
        // Uses non-short-circuit or, so all conditions are evaluated. The checks below pick the
        // message, and the empty case is assigned last so it wins over the invalid-number text.
        if (mBinding.etPhone.text.trim().isEmpty()
            or (!mBinding.etPhone.text.trim().toString().startsWith("1"))
            or (mBinding.etPhone.text.trim().length < 11)
        ) {
            mBinding.tvPhoneError.visibility = View.VISIBLE

            if ((!mBinding.etPhone.text.trim().toString().startsWith("1"))
                or (mBinding.etPhone.text.trim().length < 11)
            ) {
                mBinding.tvPhoneError.text = "手机号不合法"
            }
            if (mBinding.etPhone.text.trim().isEmpty()) {
                mBinding.tvPhoneError.text = "请输入绑定手机号"
            }
            isPass = false
        } else {
            mBinding.tvPhoneError.visibility = View.GONE
        }
        // Each field is checked even after an earlier one fails, so all errors appear at once.
        if (mBinding.etCode.text.trim().isEmpty()) {
            mBinding.tvCodeError.visibility = View.VISIBLE
            mBinding.tvCodeError.text = "请输入短信验证码"
            isPass = false
        } else {
            mBinding.tvCodeError.visibility = View.GONE
        }
        // An empty account also fails isAccount, so both messages get set and the empty message
        // overwrites the format one.
        if (mBinding.etAccount.text.trim().isEmpty() or !isAccount(mBinding.etAccount.text.trim().toString())
            ) {
            mBinding.tvAccountError.visibility = View.VISIBLE
            if (!isAccount(mBinding.etAccount.text.trim().toString())) {
                mBinding.tvAccountError.text = "账号格式错误，仅支持输入字母、数字4-16位组合"
            }
            if (mBinding.etAccount.text.trim().isEmpty()) {
                mBinding.tvAccountError.text = "请输入登录账号"
            }
            isPass = false
        } else {
            mBinding.tvAccountError.visibility = View.GONE
        }
        // Passes only when the trimmed password has at least 8 characters; "abc1234" (7) shows the
        // format message and an empty field shows the prompt.
        if (mBinding.etPwd.text.trim().isEmpty() or (mBinding.etPwd.text.trim().length < 8)) {
            mBinding.tvPwdError.visibility = View.VISIBLE

            if (mBinding.etPwd.text.trim().length < 8) {
                mBinding.tvPwdError.text = "密码格式错误，需字母、数字、字符组合，8-16位"
            }
            if (mBinding.etPwd.text.trim().isEmpty()) {
                mBinding.tvPwdError.text = "请输入密码"
            }

            isPass = false
        } else {
            mBinding.tvPwdError.visibility = View.GONE
        }

        return isPass
    }

    private fun isAccount(account: String): Boolean {
        // Accepts 4 to 16 ASCII letters or digits and nothing else, so "ab12" passes while "ab_12"
        // or "abc" fails.
        val regex = "^[a-zA-Z0-9]{4,16}+$"
        return Pattern.compile(regex).matcher(account).matches()
    }

    /**
     * Re-enables the button whatever the phone field holds. The catch absorbs the lateinit access
     * error when onDestroy runs before any code was ever sent.
     */
    fun stop() {
        try {
            if (!countDown.isDisposed) {
                countDown.dispose()
            }
            mBinding.tvGetCode.isEnabled = true
            mBinding.tvGetCode.setTextColor(Color.parseColor("#1E9FFF"))
            mBinding.tvGetCode.text = "重新发送"
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the timer cannot keep updating the label of a destroyed
        // screen.
        stop()
    }

    private fun eventTrack(isResult: Boolean) {
        // TODO 注册结果的处理
    }
}
