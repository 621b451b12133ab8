package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.mvp.IView

/**
 * 登录契约类
 */
interface LoginContract {

    interface View : IView {
        /**
         * 前往用户协议页面
         */
        fun gotoAgreementActivity()

        /**
         * 前往找回密码页面
         */
        fun gotoPwdFindStep1Activity()

        /**
         * 前往首页
         */
        fun gotoMainActivity()

        /**
         * 显示验证码
         */
        fun showCaptchaGroup()

        /**
         * 清除验证码
         */
        fun clearCaptcha()
    }

    interface Presenter {
        /**
         * 登录操作
         *
         * @param account 账号
         * @param password 密码
         * @param savePassword 是否保存密码
         * @param captcha 验证码
         */
        fun login(account: String, password: String, captcha: String, savePassword: Boolean)
    }

}
