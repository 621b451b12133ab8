/*
 * Shows an order confirmation popup that slides and fades in from the bottom, displays the order
 * amount with two decimals, and forwards a submit tap to a listener. Either setOnSubmitListener
 * overload stores the same field and returns the dialog for chaining; the lambda form is wrapped
 * in an OnSubmitListener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.text.DecimalFormat

@SuppressLint("ViewConstructor")
class InquiryOrderDialog(val mContext: Context, private val mOrderInfo: OrderInfo) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_inquiry_order_dialog

    private var mSubmitListener: OnSubmitListener? = null

    override fun onCreate () {
        super.onCreate()

        val decimalFormat = DecimalFormat()
        decimalFormat.applyPattern("0.00")

        // amount is divided by 100 and formatted with pattern 0.00, so 1999 shows as 19.99 and 5
        // shows as 0.05.
        findViewById<TextView>(R.id.v_amount).text = decimalFormat.format(mOrderInfo.amount / 100f)
        // dismissWith runs the block after dismissal finishes, so the listener receives this popup
        // once it is closed; the cancel icon dismisses without calling the listener.
        findViewById<Button>(R.id.v_btn_submit).setOnClickListener { dismissWith {
            mSubmitListener?.onSubmit(this)
        } }
        findViewById<ImageView>(R.id.v_btn_cancel).setOnClickListener { dismiss() }
    }

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(getPopupContentView(), PopupAnimation.TranslateAlphaFromBottom)
    }

    fun setOnSubmitListener(l: (BasePopupView) -> Unit) : InquiryOrderDialog {
        this.mSubmitListener = object : OnSubmitListener {
            override fun onSubmit(dialog: BasePopupView) {
                l(dialog)
            }
        }
        return this
    }

    fun setOnSubmitListener(l: OnSubmitListener) : InquiryOrderDialog {
        mSubmitListener = l
        return this
    }

    interface OnSubmitListener {
        fun onSubmit(dialog: BasePopupView)
    }
}
