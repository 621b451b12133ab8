/*
 * Shows a payment reminder popup with one of two messages, each with one substring colored by a
 * span, and two buttons whose labels depend on isExcellentInquiry. Both buttons dismiss and then
 * call the left or right callback set through the setters. The renewal label is on the right in
 * one mode and on the left in the other, so callers must attach the callbacks to match the mode in
 * use.
 */
package com.syvolio.telemedicine.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class InquiryPayRemindDialog(context: Context, private val isExcellentInquiry: Boolean) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.view_xpop_inquiry_pay_remind_dialog

    private var leftListener: (() -> Unit)? = null
    private var rightListener: (() -> Unit)? = null


    override fun onCreate() {
        super.onCreate()

        var content: SpannableString
        if (isExcellentInquiry) {
            val tip = "您是支付类型药店，不可使用优医功能。"
            // The span covers exactly the located substring, from its first index to that index
            // plus its length.
            val index = tip.indexOf("支付类型药店")
            content = SpannableString(tip)
            content.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.mdt_text_forbidden)),
                index,
                index + "支付类型药店".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            findViewById<Button>(R.id.v_btn_left).text = "确定"
            findViewById<Button>(R.id.v_btn_right).text = "套餐续费"
        } else {
            val tip = "当前问诊余额为0，处方开出后需先支付才能领取处方单"
            val index = tip.indexOf("先支付")
            content = SpannableString(tip)
            // This branch colors the substring with a fixed hex color rather than a color
            // resource.
            content.setSpan(
                ForegroundColorSpan(Color.parseColor("#FE8125")),
                index,
                index + "先支付".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            findViewById<Button>(R.id.v_btn_left).text = "套餐续费"
            findViewById<Button>(R.id.v_btn_right).text = "继续问诊"
        }
        findViewById<TextView>(R.id.v_content).text = content

        findViewById<Button>(R.id.v_btn_left).setOnClickListener {
            dismiss()
            leftListener?.invoke()
        }
        findViewById<Button>(R.id.v_btn_right).setOnClickListener {
            dismiss()
            rightListener?.invoke()
        }
    }

    fun setOnLeftListener(leftListener: () -> Unit) {
        this.leftListener = leftListener
    }

    fun setOnRightListener(rightListener: () -> Unit) {
        this.rightListener = rightListener

    }
}
