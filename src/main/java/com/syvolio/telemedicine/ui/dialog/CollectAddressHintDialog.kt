/*
 * Shows a bottom popup with a hint message and one or two buttons. It branches on a flag and a
 * text that must be set through isClerkLogin and setHintMessage before the popup is created,
 * because onCreate reads them only once. In the clerk case the cancel button is hidden, and
 * confirm only calls App.setCollectHint(true) and closes. Otherwise confirm checks both location
 * permissions. With both granted, it records the hint and navigates to the address-selection route
 * after dismissal. With either one missing, it closes and opens a second dialog whose positive
 * button leads to this app's system settings page.
 */
package com.syvolio.telemedicine.ui.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class CollectAddressHintDialog(val mContext: Context) : BottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        // With the cancel button gone, confirm is the only button left, and its clerk branch below
        // behaves exactly like cancel.
        if (mIsClerkLogin) {
            findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
        }
        findViewById<TextView>(R.id.message).text = mHintMessage
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            App.setCollectHint(true)
            dismiss()
        }
        if (mIsClerkLogin) {
            findViewById<Button>(R.id.btn_confirm).text = mContext.getString(R.string.home_dialog_collect_address_hint_btn_ok)
            findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                App.setCollectHint(true)
                dismiss()
            }
        } else {
            findViewById<Button>(R.id.btn_confirm).text = mContext.getString(R.string.home_dialog_collect_address_hint_btn_confirm)
            findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                //判断定位权限
                val coarseGranted = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                val fineGranted = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                // Both permissions are required: a grant of coarse only still takes the else
                // branch, and that branch never calls App.setCollectHint, so the hint is not
                // recorded there.
                if (coarseGranted && fineGranted) {
                    App.setCollectHint(true)
                    dismissWith { ARouter.getInstance().build("/jhjk/activity/select_address").navigation() }
                } else {
                    // The permission dialog is built inside the dismiss callback, so it appears
                    // only after this popup has closed.
                    dismissWith {
                        val builder = XPopup.Builder(mContext)
                            .asCustom(MdtCenterDialog.Builder(mContext)
                                .setMessage("请打开定位权限")
                                .setPositiveButton(R.string.dialog_btn_positive) { getAppDetailSettingIntent() }
                                .build())
                        builder.show()
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_collect_address_hint_dialog
    }

    private var mIsClerkLogin = false
    fun isClerkLogin(isClerkLogin: Boolean) {
        mIsClerkLogin = isClerkLogin
    }

    private var mHintMessage: String = ""
    fun setHintMessage(message: String) {
        mHintMessage = message
    }

    /**
     * Builds an intent for this app's details page in system settings, identified by a package URI
     * made from mContext.packageName. It adds NEW_TASK and starts the intent from App.getAct()
     * rather than from mContext.
     */
    private fun getAppDetailSettingIntent() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", mContext.packageName, null)
        App.getAct().startActivity(intent)
    }

}
