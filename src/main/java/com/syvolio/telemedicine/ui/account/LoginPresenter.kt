/*
 * Presenter that sends login requests and counts failures, so a captcha is required from the third
 * failure on. A new random UUID is stored each time a view attaches. On success it caches the
 * login info, the last-use date and, if requested, the account and password, then tells the view
 * to open the main screen.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Login
import com.syvolio.telemedicine.data.bean.Password
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.ext.encode
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.SysUtil

import java.util.UUID

/**
 * 登录页面P层
 */
class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    /**
     * Both values live as long as this presenter, so they reset only when a new presenter is
     * created.
     */
    private var mFailedCount = 0
    private var mNeedCaptcha = false

    override fun attachView(view: LoginContract.View) {
        super.attachView(view)
        CacheUtil.setUUID(UUID.randomUUID().toString())
    }

    override fun login(account: String, password: String, captcha: String, savePassword: Boolean) {
        // mNeedCaptcha is read when the request is sent, so requests before the third failure go
        // out with false.
        subscribe(createApi(ApiService::class.java)
                .login(
                        account,
                        password.encode(),
                        captcha,
                        mNeedCaptcha,
                        4,
                        SysUtil.getMacFromHardware().encode()
                ),
                object : BaseObserver<Login>() {

                    override fun onSuccess(data: Login?) {
                        // Caching runs only when data is non-null, but the view is told to open
                        // the main screen either way.
                        data?.run {
                            CacheUtil.setPassword(if (savePassword) Password(account, password) else null)
                            CacheUtil.saveLoginInfo(this)
                            CacheUtil.setLastUseDate(DateUtil.formatDate("yyyy-MM-dd"))
                        }
                        getView()?.gotoMainActivity()
                    }

                    override fun onFailure(response: BaseResponse<Login>) {
                        super.onFailure(response)
                        mFailedCount++
                        // 失败3次后需要验证码
                        if (!mNeedCaptcha && mFailedCount >= 3) {
                            mNeedCaptcha = true
                            getView()?.showCaptchaGroup()
                        }
                        // A response code of 3 clears the typed captcha, whatever the failure
                        // count.
                        if (response.code == 3) {
                            getView()?.clearCaptcha()
                        }
                    }
                }
        )
    }

}
