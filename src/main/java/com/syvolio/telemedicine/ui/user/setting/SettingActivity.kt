/*
 * Settings screen that wires the toolbar back button, a password-edit button routed through
 * ARouter, and a logout button. The logout button opens a confirmation dialog. Confirming clears
 * the stored login data and last-use date, then closes the screen. The negative button has no
 * action attached.
 */
package com.syvolio.telemedicine.ui.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.ui.dialog.CustomDialog
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        v_btn_edit_pwd.setOnClickListener {
            ARouter.getInstance().build("/jhjk/activity/account/pwd_find_step_1").navigation()
        }
        v_btn_logout.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CustomDialog.Builder(this)
                    .setMessage(R.string.setting_logout_hint)
                    .setPositiveButton(R.string.dialog_btn_positive){
                        // Both cache writes run before finish(), so the next screen already sees
                        // the cleared login state.
                        CacheUtil.clearLoginInfo()
                        // 同时清除上次登录成功的日期
                        CacheUtil.setLastUseDate(null)
                        finish()
                    }
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .build())
                .show()
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            // With SINGLE_TOP, launching while this activity is already on top reuses that
            // instance instead of stacking a second settings screen.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
