/*
 * Shows a centered popup that slides and fades in from the bottom, fills its text view with the
 * contents of an asset file when created, and on the agree button calls an optional submit
 * listener and then dismisses itself. The listener can be set as an interface or as a lambda, and
 * both setters return the dialog so calls can be chained.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.io.BufferedReader
import java.io.InputStreamReader

class AgreementDialog(val mContext: Context) : CenterPopupView(mContext) {
    private var mSubmitListener: OnSubmitListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_agreement_dialog
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return TranslateAlphaAnimator(getPopupContentView(), PopupAnimation.TranslateAlphaFromBottom)
    }

    override fun onCreate() {
        super.onCreate()
        // Load the agreement text from assets, line by line
        val inputStream = mContext.assets.open("agreement1.txt")
        val isr = InputStreamReader(inputStream)
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        try {
        while (true) {
            line = br.readLine()
            if (line == null) {
                break
            }
            sb.append(line)
            // readLine strips line terminators, so each line gets a newline back; "a\r\nb" becomes
            // "a\nb\n", always ending with a newline.
            sb.append("\n")
        }
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and the asset stream.
            br.close()
        }
        findViewById<TextView>(R.id.v_content).setText(sb.toString())
        findViewById<Button>(R.id.v_btn_agree).setOnClickListener {
            if (mSubmitListener != null) {
                // The listener runs before dismiss, so it receives the dialog while it is still
                // showing.
                mSubmitListener!!.onSubmit(this@AgreementDialog)
            }
            dismiss()
        }

    }

    interface OnSubmitListener {
        fun onSubmit(dialog: BasePopupView)
    }

    fun setOnSubmitListener(l: OnSubmitListener?): AgreementDialog {
        mSubmitListener = l
        return this
    }

    fun setOnSubmitListener(l: (BasePopupView) -> Unit): AgreementDialog {
        // The lambda is wrapped in an OnSubmitListener so both setters share one field, and
        // whichever setter is called last wins.
        mSubmitListener = object : OnSubmitListener {
            override fun onSubmit(dialog: BasePopupView) {
                l(dialog)
            }
        }
        return this
    }
}
