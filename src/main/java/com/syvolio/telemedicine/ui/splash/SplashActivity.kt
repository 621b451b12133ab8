/*
 * Splash screen that decides where the user goes next. Each onResume asks SplashPresenter to check
 * for an update, so coming back from the Wi-Fi settings screen runs the check again. The presenter
 * answers through the View callbacks: an update dialog, a network-error dialog, or skipSplash.
 * skipSplash routes to the main or login screen with ARouter, chosen by the cached login flag,
 * then finishes this activity. The ad image and skip countdown are filled in by updateSplashInfo
 * and setSkipTime.
 */
package com.syvolio.telemedicine.ui.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Splash
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CustomDialog
import com.syvolio.telemedicine.ui.dialog.UpdateDialog
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.android.synthetic.main.jhjk_activity_splash.*

class SplashActivity : BaseMvpActivity<SplashContract.View, SplashPresenter>(), SplashContract.View {

    // Kept so a repeated call while a dialog is showing returns early instead of stacking a second
    // popup.
    private var mUpdateDialog: BasePopupView? = null
    private var mNetworkDialog: BasePopupView? = null

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.jhjk_activity_splash
    }

    // No loading indicator is shown on this screen.
    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_btn_skip.setOnClickListener { skipSplash() }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.checkUpdate()
    }

    override fun showUpdateDialog(update: Update) {
        if (mUpdateDialog?.isShow == true) return
        // Neither back press nor an outside touch can dismiss the update dialog.
        mUpdateDialog = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(UpdateDialog(this,update)).show()
    }

    override fun showNetworkSettingDialog() {
        if (mNetworkDialog?.isShow == true) return
        // Back press finishes the splash activity, as does the cancel button; retry runs
        // checkUpdate again; the neutral button opens Wi-Fi settings, and returning triggers
        // onResume and another check.
        mNetworkDialog = XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(object : SimpleCallback() {
            override fun onBackPressed(): Boolean {
                finish()
                return super.onBackPressed()
            }
        }).asCustom(
                CustomDialog.Builder(this)
                        .setMessage(R.string.network_http_exception)
                        .setPositiveButton(R.string.dialog_btn_retry) { mPresenter.checkUpdate() }
                        .setNegativeButton(R.string.update_dialog_btn_force_cancel){ finish() }
                        .setNeutralButton(R.string.update_dialog_btn_net_setting){ startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
                        .build()
        ).show()
    }

    override fun updateSplashInfo(splash: Splash) {
        v_img_ad.loadImage(splash.img)
    }

    override fun setSkipTime(second: Long) {
        v_btn_skip.visibility = View.VISIBLE
        // The button becomes visible on the first tick; with second = 3 the countdown string is
        // formatted with 3.
        v_btn_skip.text = getString(R.string.splash_countdown, second)
    }

    // Finishing right after navigation removes the splash from the back stack; the fade replaces
    // the default transition.
    override fun skipSplash() {
        if (CacheUtil.isLogin) {
            ARouter.getInstance().build("/jhjk/activity/main/main").navigation()
        } else {
            ARouter.getInstance().build("/jhjk/activity/account/login").navigation()
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
