/*
 * Shows a centered informed-consent popup. The consent link opens InformedConsentH5Activity
 * without closing the popup, cancel only dismisses, and confirm dismisses and then runs listener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ui.inquiry.patient.InformedConsentH5Activity
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class InquiryInformedConsentDialog(val mContext: Context) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.view_xpop_inquiry_informed_consent

    var listener: (() -> Unit)? = null

    override fun onCreate() {

        findViewById<TextView>(R.id.v_informed_consent).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, InformedConsentH5Activity::class.java
                )
            )
        }
        findViewById<TextView>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.v_confirm).setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }

    /**
     * Stores the confirm callback, which is read when confirm is tapped, so setting it after the
     * popup is shown still takes effect.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }
}
