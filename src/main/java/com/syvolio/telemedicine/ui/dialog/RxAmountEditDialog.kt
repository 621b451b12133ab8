/*
 * Popup for editing a drug amount, built on MdtCenterDialog. onCreate sets the title, the two
 * buttons and the content view before calling super.onCreate(). After that call it adds an input
 * filter and pre-fills the field. The confirm button calls submit(), which checks the text as a
 * BigDecimal and only then passes it to the listener set with setOnSubmitListener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal

/**
 * 药品金额编辑
 *
 * mAmount：编辑框默认金额，在 CenterDialog 显示前传入，不传/为空时默认为空
 */
class RxAmountEditDialog(mContext: Context, private val mAmount: String?) : MdtCenterDialog(mContext) {

    /**
     * Null until a setOnSubmitListener overload is called; submit() then hides the keyboard but
     * reports to no one.
     */
    private var mSubmitListener: OnSubmitListener? = null

    fun interface OnSubmitListener {
        fun onSubmit(dialog: BasePopupView, amount: String)
    }

    override fun onCreate() {
        setTitleSize(20f, true)
        setTitle("药品金额")
        setPositiveButton("确定", object : MdtCenterDialog.OnClickListener {
            override fun onClick(dialog: BasePopupView) {
                submit()
            }
        })
        setNegativeButton("取消", null)

        val view = inflate(mContext, R.layout.view_xpopup_rx_amount_edit, null)
        setView(view)
        super.onCreate()

        // Returning null accepts the typed text, and returning a subsequence replaces it. Only the
        // text before the cursor (dest up to dstart) is checked. Example: with "1234" and no dot,
        // typing "5" gives source.subSequence(start, end-1), which is empty, so it is rejected.
        // With "12.34", typing "5" gives diff = (2+1)-2 = 1, which also trims it to nothing. With
        // "12.3", diff is 0, so "4" is accepted.
        val mFilter = InputFilter { source, start, end, dest, dstart, dend ->
            return@InputFilter if (source == null || source.isBlank()) {
                null
            } else {
                val dlist = dest.subSequence(0, dstart).split(".")
                if (dlist[0].length >= 4 && dlist.size <= 1 && source != "."){
                    return@InputFilter source.subSequence(start, end-1)
                }
                if (dlist.size > 1) {
                    val diff = (dlist[1].length + 1) - 2
                    if (diff > 0) {
                        return@InputFilter source.subSequence(start, maxOf(start, end - diff))
                    }
                }
                return@InputFilter null
            }
        }
        val editText = view.findViewById<EditText>(R.id.v_amount)
        editText.filters = arrayOf<InputFilter>(mFilter)
        editText.setOnLongClickListener { true } //禁止输入时长按输入框内容，防止输入或复制字符
        // The preset is normalised, so "12.50" shows as "12.5" and "100" shows as "100" because
        // toPlainString avoids "1E+2". Text that does not parse shows as an empty field.
        val amount = if (mAmount != null && !mAmount.isBlank()) {
            try {
                BigDecimal(mAmount).stripTrailingZeros().toPlainString()
            } catch (e: NumberFormatException) {
                ""
            }
        } else {
            ""
        }
        editText.setText(amount)
    }

    private fun submit() {
        val amount = findViewById<EditText>(R.id.v_amount).text.toString()
        // An empty amount is still passed to the listener as "", so callers must handle clearing
        // the amount.
        if (amount.isBlank()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            if (mSubmitListener != null) {
                mSubmitListener?.onSubmit(this, amount)
            }
            return
        }
        try {
            val am = BigDecimal(amount)
            // Each failed check shows a toast, rewrites the field and returns before the listener
            // is called.
            if (am < BigDecimal.ZERO) {
                ToastUtil.showToast(context, "金额不能小于0元")
                findViewById<EditText>(R.id.v_amount).setText("")
                findViewById<EditText>(R.id.v_amount).selectAll()
                return
            } else if (am > BigDecimal("9999.99")) {
                ToastUtil.showToast(context, "金额不能大于9999.99元")
                findViewById<EditText>(R.id.v_amount).setText("9999.99")
                findViewById<EditText>(R.id.v_amount).selectAll()
                return
            } else if (am.scale() > 2) {
                ToastUtil.showToast(context, "金额最多支持小数点后两位")
                // ROUND_DOWN truncates, so "1.239" becomes "1.23" and is never rounded up.
                findViewById<EditText>(R.id.v_amount).setText(am.setScale(2, BigDecimal.ROUND_DOWN).toString())
                findViewById<EditText>(R.id.v_amount).selectAll()
                return
            }
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            // am.toString() keeps the typed scale, so "12.50" reaches the listener as "12.50",
            // while "0.00001" would arrive in exponent form.
            mSubmitListener?.onSubmit(this, am.toString())
        } catch (e: NumberFormatException) {
            ToastUtil.showToast(context, "金额格式错误")
            findViewById<EditText>(R.id.v_amount).setText("")
            findViewById<EditText>(R.id.v_amount).selectAll()
        }
    }

    /**
     * Both overloads replace any earlier listener and return this so calls can be chained.
     */
    fun setOnSubmitListener(l: OnSubmitListener): RxAmountEditDialog {
        mSubmitListener = l
        return this
    }

    fun setOnSubmitListener(l: (BasePopupView, String) -> Unit): RxAmountEditDialog {
        mSubmitListener = OnSubmitListener { dialog, amount ->
            l(dialog, amount)
        }
        return this
    }
}
