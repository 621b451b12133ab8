/*
 * Centre popup about an unrenewed package: the left button only closes it, and the right button
 * closes it and then runs the callback from setOnListener, if one was set.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.Button
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 套餐未续费弹窗
 */
class PackageRenewDialog(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until setOnListener is called, so the right button then only dismisses.
     */
    private var listener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.view_xpop_package_renew_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.v_btn_left).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.v_btn_right).setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }

    fun setOnListener(listener: () -> Unit) {
        this.listener = listener
    }

}
