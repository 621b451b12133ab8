/*
 * Shows a bottom popup with one non-cyclic wheel listing every month option first, then every year
 * option. The caller must chain setMonths and setAges before showing. If either is missing,
 * onCreate returns before filling the wheel or wiring submit. On submit the wheel position is
 * mapped back to either a month count or an age, and the listener gets both values with the unused
 * one set to 0; the dialog then closes.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择年龄对话框
 */
class SelectAgeDialog(val mContext: Context) : BottomPopupView(mContext) {

    /**
     * Must equal one of the formatted wheel labels exactly, such as a month or year label;
     * otherwise the default position is used.
     */
    private var mSelected: String? = null
    private var mAges: List<Int>? = null
    private var mMonths: List<Int>? = null
    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_age_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // A null list returns early, so the submit button gets no click handler and does nothing.
        val ages = mAges ?: return
        val months = mMonths ?: return
        val items = ArrayList<String>()
        items.addAll(months.map { "${it}个月" })
        items.addAll(ages.map { "${it}岁" })

        val pickerView = findViewById<WheelView>(R.id.v_picker)
        pickerView.adapter = ArrayWheelAdapter<String>(items)
        pickerView.setTextSize(22f)
        pickerView.setCyclic(false)

        // Default to 18 years (or the first age) when the selection isn't in the list
        val current = items.indexOf(mSelected)
        // With 11 months and ages starting at 0, indexOf(18) is 18, so the wheel starts at 18 + 11
        // = 29. If 18 is missing, -1 is coerced to 0, which gives the first age at index 11.
        pickerView.currentItem = if (current == -1) ages.indexOf(18).coerceAtLeast(0) + months.size else current

        findViewById<TextView>(R.id.v_submit).setOnClickListener {
            val age: Int
            val month: Int
            // Positions below months.size are months and the rest are ages. With 11 months,
            // position 5 gives month months[5] and age 0, while position 14 gives ages[3] and
            // month 0.
            if (findViewById<WheelView>(R.id.v_picker).currentItem < months.size) {
                age = 0
                month = months[findViewById<WheelView>(R.id.v_picker).currentItem]
            } else {
                age = ages[findViewById<WheelView>(R.id.v_picker).currentItem - months.size]
                month = 0
            }
            mSubmitListener?.submit(this, age, month)
            dismiss()
        }
    }

    fun setSelected(selected: String): SelectAgeDialog {
        this.mSelected = selected
        return this
    }

    fun setAges(ages: List<Int>): SelectAgeDialog {
        this.mAges = ages
        return this
    }

    fun setMonths(months: List<Int>): SelectAgeDialog {
        this.mMonths = months
        return this
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectAgeDialog {
        this.mSubmitListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnSubmitListener; like the other overload, it replaces any listener
     * set before.
     */
    fun setSubmitListener(listener: (dialog: BasePopupView, age: Int, month: Int) -> Unit): SelectAgeDialog {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, age: Int, month: Int) {
                listener.invoke(dialog, age, month)
            }
        }
        return this
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, age: Int, month: Int)
    }
}
