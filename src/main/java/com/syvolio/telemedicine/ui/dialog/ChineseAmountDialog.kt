/*
 * Center dialog for entering a positive amount for one MedicineChinese item, with the item's name
 * as the title and its unit beside the field. The field is pre-filled with the item's current
 * amount. An InputFilter limits typing to three integer digits and three decimal digits. The
 * positive button runs submit, which validates the value, clamps it to 999 and hands it to the
 * registered OnSubmitListener. Invalid or non-positive entries reset the field to 1 instead of
 * reaching the listener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.core.BasePopupView

import java.text.DecimalFormat

class ChineseAmountDialog constructor(
    mContext: Context,
    private val mChinese: MedicineChinese
) : MdtCenterDialog(mContext) {

    private var mSubmitListener: OnSubmitListener? = null

    /**
     * Title, buttons and content view are handed to MdtCenterDialog before super.onCreate(); views
     * inside v are filled only afterwards.
     */
    override fun onCreate() {
        setTitleSize(20f, true)
        setTitle(mChinese.name)
        setPositiveButton("确定", object : MdtCenterDialog.OnClickListener {
            override fun onClick(dialog: BasePopupView) {
                submit()
            }
        })
        setNegativeButton("取消", null)
        val v = inflate(mContext, R.layout.view_xpopup_chinese_amount_input, null)
        setView(v)
        super.onCreate()
        v.findViewById<TextView>(R.id.v_amount_unit).text = mChinese.unit
        // The rules look only at the text before the cursor (dest up to dstart). Returning null
        // accepts the insertion, while a shorter subsequence trims it.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if(source.isNullOrBlank())
                return@InputFilter null
            val dtArr = dest.subSequence(0, dstart).split(".").toTypedArray()
            //整数部分，三位纯数字
            if(dtArr[0].length >= 3 && dtArr.size == 1 && source != ".")
                return@InputFilter source.subSequence(start, end-1)
            if(dtArr.size > 1) {
                // m is how far the decimal part would exceed three digits. For "1.234" plus "5" it
                // is 3 + 1 - 3 = 1, so one trailing character is trimmed and the key is rejected;
                // maxOf keeps the end from falling below start.
                val m = dtArr[1].length + 1 - 3
                if (m > 0) {
                    return@InputFilter source.subSequence(start, maxOf(start, end - m))
                }
            }
            return@InputFilter null
        }

        v.findViewById<EditText>(R.id.v_amount).apply {
            filters = arrayOf(inputFilter)
            // Consuming the long press keeps the field's default long-press selection menu from
            // opening.
            setOnLongClickListener {
                true
            }
            setText(mChinese.amount.formatChineseAmount())
        }
    }

    /**
     * Does not dismiss the dialog itself; the listener receives the dialog and decides what
     * happens next.
     */
    private fun submit() {
        try {
            var v = findViewById<EditText>(R.id.v_amount).text.toString().toFloat()
            if (v > 0f) {
                // Values above 999 are clamped rather than rejected: 1200 is reported as 999 after
                // a toast.
                if(v > 999f) {
                    ToastUtil.showToast(context, "每付最多" + 999f + mChinese.unit)
                    v = 999f
                }
                val mInputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mInputManager.hideSoftInputFromWindow(windowToken, 0)
                mSubmitListener?.onSubmit(this, v)
            } else {
                // Zero or negative amounts share the catch block's recovery: a hint toast, a reset
                // to "1", and select-all so the next keystroke replaces it.
                mContext.showToast(R.string.medicine_amount_dialog_amount_hint)
                findViewById<EditText>(R.id.v_amount).setText(1f.formatChineseAmount())
                findViewById<EditText>(R.id.v_amount).selectAll()
            }
        } catch (e: NumberFormatException) {
            mContext.showToast(R.string.medicine_amount_dialog_amount_hint)
            findViewById<EditText>(R.id.v_amount).setText(1f.formatChineseAmount())
            findViewById<EditText>(R.id.v_amount).selectAll()
        }
    }

    /**
     * Pattern #.### prints at most three decimals and no trailing zeros, so 2.50f gives "2.5" and
     * 1f gives "1", matching what the input filter allows.
     */
    private fun Float.formatChineseAmount(): String {
        val decimalFormat = DecimalFormat()
        decimalFormat.applyPattern("#.###")
        return decimalFormat.format(this)
    }

    /**
     * Replaces any earlier listener; passing null clears it, and submit then only hides the
     * keyboard.
     */
    fun setOnSubmitListener(l: OnSubmitListener?): ChineseAmountDialog {
        mSubmitListener = l
        return this
    }

    /**
     * Lambda form, wrapped in the fun interface; it overwrites the listener the same way.
     */
    fun setOnSubmitListener(l: (dialog: BasePopupView, amount: Float) -> Unit): ChineseAmountDialog {
        mSubmitListener = OnSubmitListener { dialog, amount -> l(dialog, amount) }
        return this
    }

    fun interface OnSubmitListener {
        fun onSubmit(dialog: BasePopupView, amount: Float)
    }
}
