/*
 * Defines the MVP pair for the splash screen: the presenter fetches data and runs the timer, and
 * the view renders results and performs navigation.
 */
package com.syvolio.telemedicine.ui.splash

import com.syvolio.telemedicine.data.bean.Splash
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.mvp.IView

interface SplashContract {

    /**
     * Callbacks the presenter invokes on the splash activity.
     */
    interface View : IView {
        /**
         *  设置跳过按钮剩余时间
         */
        fun setSkipTime(second: Long)

        /**
         *  更新启动图
         */
        fun updateSplashInfo(splash: Splash)

        /**
         *  展示更新弹窗
         */
        fun showUpdateDialog(update: Update)

        /**
         *  展示网络设置弹窗
         */
        fun showNetworkSettingDialog()

        /**
         * 跳转下一页面
         */
        fun skipSplash()
    }

    /**
     * Operations the splash view can ask its presenter for.
     */
    interface Presenter {
        /**
         *  请求启动图及倒计时
         */
        fun requestSplashInfo()

        /**
         *  开始倒计时
         */
        fun startCountDown()

        /**
         *  检查更新
         */
        fun checkUpdate()
    }
}
