/*
 * Shows a bottom popup where the user picks a start and an end month-day on two wheels, then
 * reports both as "MM-dd" strings. Two tabs choose which end is being edited. mSelectedDate points
 * at that end's Calendar, so wheel changes mutate it in place. updateDate then refreshes both
 * wheels and that tab's label. Call setDefaultDate before the popup is created. Submit checks
 * order and span, calls the listener and dismisses.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.util.CalendarUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SelectInquiryMonthDayRangeDialog(val mContext: Context) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_inquiry_month_day_range_dialog
    }

    private var mDateStart = Calendar.getInstance()
    private var mDateEnd = Calendar.getInstance()
    /**
     * Aliases whichever of mDateStart or mDateEnd is being edited; it is the same object, not a
     * copy, so wheel edits land directly in that end of the range.
     */
    private var mSelectedDate = Calendar.getInstance()
    /**
     * 0 means the start is being edited and 1 the end; updateDate uses it to pick which field and
     * label to rewrite.
     */
    private var mSelectedDateIndex = 0
    private var mMonths: List<Int> = arrayListOf()
    private var mDays: List<Int> = arrayListOf()
    private var mSubmitListener: OnSubmitListener? = null

    /**
     * Clones both inputs so the wheels never change the caller's Calendars, and begins by editing
     * the start date.
     */
    fun setDefaultDate(dateStart: Calendar, dateEnd: Calendar) {
        mDateStart = dateStart.clone() as Calendar
        mDateEnd = dateEnd.clone() as Calendar
        mSelectedDate = mDateStart
    }

    override fun onCreate() {
        super.onCreate()
        updateDate()
        findViewById<WheelView>(R.id.v_month_picker).apply {
            setTextSize(16f)
            setCyclic(false)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
            setOnItemSelectedListener { index ->
                CalendarUtil.fixDateByMonthChange(mSelectedDate, mMonths[index] - 1)
                updateDate()
            }
        }
        findViewById<WheelView>(R.id.v_day_picker).apply {
            setTextSize(16f)
            setCyclic(false)
            setItemsVisibleCount(7)
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
            setOnItemSelectedListener { index ->
                CalendarUtil.fixDateByDayChange(mSelectedDate, mDays[index])
                updateDate()
            }
        }
        findViewById<TextView>(R.id.v_date_start).apply {
            text = SimpleDateFormat("MM-dd").format(mDateStart.time)
            setOnClickListener {
                // Clicking the tab that is already active does nothing, so the wheels are not
                // reloaded needlessly.
                if (mSelectedDateIndex == 0)
                    return@setOnClickListener
                mSelectedDateIndex = 0
                this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_start)
                    .setTextColor(resColor(mContext, R.color.mdt_text_focus))
                this@SelectInquiryMonthDayRangeDialog.findViewById<View>(R.id.v_date_start_underline)
                    .setBackgroundColor(resColor(mContext, R.color.mdt_text_focus))
                this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_end)
                    .setTextColor(resColor(mContext, R.color.mdt_text_body))
                this@SelectInquiryMonthDayRangeDialog.findViewById<View>(R.id.v_date_end_underline)
                    .setBackgroundColor(resColor(mContext, R.color.mdt_text_body_weak_2))
                // Switches the alias so the wheels now edit the start Calendar itself.
                mSelectedDate = mDateStart
                updateDate()
            }
        }
        findViewById<TextView>(R.id.v_date_end).apply {
            text = SimpleDateFormat("MM-dd").format(mDateEnd.time)
            setOnClickListener {
                if (mSelectedDateIndex == 1)
                    return@setOnClickListener
                mSelectedDateIndex = 1
                this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_start)
                    .setTextColor(resColor(mContext, R.color.mdt_text_body))
                this@SelectInquiryMonthDayRangeDialog.findViewById<View>(R.id.v_date_start_underline)
                    .setBackgroundColor(resColor(mContext, R.color.mdt_text_body_weak_2))
                this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_end)
                    .setTextColor(resColor(mContext, R.color.mdt_text_focus))
                this@SelectInquiryMonthDayRangeDialog.findViewById<View>(R.id.v_date_end_underline)
                    .setBackgroundColor(resColor(mContext, R.color.mdt_text_focus))
                mSelectedDate = mDateEnd
                updateDate()
            }
        }
        findViewById<TextView>(R.id.v_submit).apply {
            setOnClickListener {
                // Compares full timestamps, so the year and time of day taken from setDefaultDate
                // also count, though the wheels only change month and day.
                if (mDateEnd.time.time < mDateStart.time.time) {
                    ToastUtil.showToast(mContext, "结束时间选择不得小于开始时间")
                    return@setOnClickListener
                }
                // A span of 31 days or more is refused. With equal times of day, 03-01 to 03-31
                // (30 days) passes and 03-01 to 04-01 (31 days) is rejected.
                if (mDateEnd.time.time - mDateStart.time.time >= TimeUnit.DAYS.toMillis(31)) {
                    ToastUtil.showToast(mContext, "问诊日期范围不能超过31天")
                    return@setOnClickListener
                }
                // The listener receives the label texts, so only "MM-dd" reaches it and the year
                // is dropped.
                val dateStart = this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_start).text.toString()
                val dateEnd = this@SelectInquiryMonthDayRangeDialog.findViewById<TextView>(R.id.v_date_end).text.toString()
                mSubmitListener?.submit(this@SelectInquiryMonthDayRangeDialog, dateStart, dateEnd)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.v_close).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    private fun updateMonthDayRange() {
        val currentDayMax = mSelectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Months are always all twelve; days run from 1 to the selected month's actual length,
        // e.g. 29 entries for February in a leap year.
        mMonths = (1..12).toList()
        mDays = (1..currentDayMax).toList()
    }

    private fun updateDate() {
        updateMonthDayRange()
        findViewById<WheelView>(R.id.v_month_picker).apply {
            adapter = ArrayWheelAdapter(mMonths.map { "${it}月" })
            // The adapters are recreated on every call, so currentItem must be set afterwards.
            // indexOf finds the item because both lists were just built from mSelectedDate itself.
            currentItem = mMonths.indexOf(mSelectedDate.get(Calendar.MONTH) + 1)
        }
        findViewById<WheelView>(R.id.v_day_picker).apply {
            adapter = ArrayWheelAdapter(mDays.map { "${it}日" })
            currentItem = mDays.indexOf(mSelectedDate.get(Calendar.DAY_OF_MONTH))
        }
        // Writes the edited Calendar back to the active end and re-renders only that label; the
        // other label keeps its text.
        when (mSelectedDateIndex) {
            0 -> {
                mDateStart = mSelectedDate
                findViewById<TextView>(R.id.v_date_start).apply {
                    text = SimpleDateFormat("MM-dd").format(mDateStart.time)
                }
            }
            1 -> {
                mDateEnd = mSelectedDate
                findViewById<TextView>(R.id.v_date_end).apply {
                    text = SimpleDateFormat("MM-dd").format(mDateEnd.time)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener and returns the dialog so calls can be chained.
     */
    fun setSubmitListener(listener: OnSubmitListener): SelectInquiryMonthDayRangeDialog {
        this.mSubmitListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnSubmitListener; like the other overload it replaces any earlier
     * listener.
     */
    fun setSubmitListener(listener: (dialog: BasePopupView, dateStart: String, dateEnd: String) -> Unit): SelectInquiryMonthDayRangeDialog {
        this.mSubmitListener = object : OnSubmitListener {
            override fun submit(
                dialog: BasePopupView,
                dateStart: String,
                dateEnd: String
            ) {
                listener(dialog, dateStart, dateEnd)
            }
        }
        return this
    }

    /**
     * Invoked at most once per submit click, only after both checks pass and just before the
     * dialog dismisses itself.
     */
    public interface OnSubmitListener {
        fun submit(dialog: BasePopupView, dateStart: String, dateEnd: String)
    }
}
