/*
 * Shows a bottom sheet wheel of years, each labelled with a 年 suffix, and hands the chosen year to
 * a submit listener. setYears must run before the popup is created, because onCreate builds the
 * wheel from mYears and closes at once with a toast when that list is empty. The wheel labels and
 * mYears share indices, so a wheel position maps straight back to the year it shows.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.view_xpopup_select_inquiry_year_dialog.view.*

class SelectInquiryYearDialog(val mContext: Context) : BottomPopupView(mContext) {

    private val mYears = mutableListOf<Int>()
    private var mSubmitListener: OnSubmitListener? = null
    // Replaced by setYears with a member of the list; if setYears never ran, onCreate dismisses
    // before this value is used.
    private var mSelectedYear = 1900

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_select_inquiry_year_dialog

    fun setYears(years: List<Int>, selectedYear: Int) {
        if (years.isEmpty()) return
        mYears.clear()
        mYears.addAll(years.sorted())
        // The fallback is the first year in the caller's order, not the smallest one: for input
        // [2022, 2020] and 2019, the selection becomes 2022.
        mSelectedYear = if (years.contains(selectedYear)) selectedYear else years[0]
    }

    override fun onCreate() {
        super.onCreate()
        if (mYears.isNullOrEmpty()) {
            showToast(mContext, "无可选择年份")
            dismiss()
            return
        }
        val years = mYears.map { "${it}年" }
        v_year_picker.apply {
            adapter = ArrayWheelAdapter(years)
            setTextSize(16f)
            setCyclic(false)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
        }
        // setYears keeps mSelectedYear inside the list, so indexOf does not return -1 here; for
        // sorted [2020, 2021, 2022] with 2022 selected, the wheel starts at index 2.
        v_year_picker.currentItem = mYears.indexOf(mSelectedYear)
        v_year_picker.setOnItemSelectedListener {
            mSelectedYear = mYears[it]
        }
        v_submit.setOnClickListener {
            mSubmitListener?.submit(this@SelectInquiryYearDialog, mSelectedYear)
            dismiss()
        }
        v_close.setOnClickListener {
            dismiss()
        }
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectInquiryYearDialog = apply {
        mSubmitListener = listener
    }

    fun setSubmitListener(listener: (dialog: BasePopupView, year: Int) -> Unit): SelectInquiryYearDialog = apply {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, year: Int) {
                listener.invoke(dialog, year)
            }
        }
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, year: Int)
    }
}
