/*
 * Dialog with one numeric field, made from a generic input layout by retitling it and relabeling
 * its buttons.
 */
package com.garneno.mdt.finance.recharge

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import com.garneno.mdt.R

/**
 * 输入其他充值金额的对话框。确定时把输入（去掉首尾空格）交给宿主 Activity 的 CallBack.setPrice，
 * 空输入也照样回调，由宿主决定是否采用。
 */
class DialogInputFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_basic_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etContent: EditText = view.findViewById(R.id.et_content)
        view.findViewById<TextView>(R.id.tv_title).text = "其他金额"
        etContent.hint = "请输入充值金额"
        // The number class plus the decimal flag allows a decimal point but no sign, so "12.5" can
        // be typed; the text is not checked in any other way.
        etContent.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        view.findViewById<TextView>(R.id.tv_negative).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }
        view.findViewById<TextView>(R.id.tv_positive).apply { text = "确定" }.setOnClickListener {
            val price = etContent.text.toString().trim()
            // If the host activity does not implement CallBack, the as? cast yields null and the
            // amount is dropped; a parent fragment is never asked.
            dismiss()
            (activity as? CallBack)?.setPrice(price)
        }
    }

    interface CallBack {
        fun setPrice(price: String)
    }
}
