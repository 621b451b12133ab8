/*
 * Shows a bottom popup in which the user picks a start and an end date on three wheels (year,
 * month, day) and submits both as yyyy-MM-dd strings. Callers set the allowed bounds with
 * setDateRange and the initial dates with setDefaultDate before the popup is created. onCreate
 * then wires the wheels, the two date labels, submit and close. mSelectedDate refers to whichever
 * of mDateStart or mDateEnd is being edited, and mSelectedDateIndex records which one. Each wheel
 * change edits it through CalendarUtil and calls updateDate, which rebuilds all three wheels and
 * the active label.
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

class SelectInquiryDateRangeDialog(val mContext: Context) : BottomPopupView(mContext) {
    /**
     * Allowed bounds for any picked date; setDateRange stores clones, so later changes to the
     * caller's Calendars do not move them.
     */
    private var mDateMin = Calendar.getInstance()
    private var mDateMax = Calendar.getInstance()
    /**
     * Current range ends; updateDate reassigns one of them to mSelectedDate, so wheel edits land
     * here.
     */
    private var mDateStart = Calendar.getInstance()
    private var mDateEnd = Calendar.getInstance()

    private var mSelectedDateIndex = 0 // 当前选中的日期索引, 0-start, 1-end

    /**
     * After setDefaultDate, a label click or updateDate, this is the same object as mDateStart or
     * mDateEnd, not a copy.
     */
    private var mSelectedDate = Calendar.getInstance() // 当前选中的日期
    /**
     * One entry per allowed year; mMonths and mDays hold 1-based month and day numbers that the
     * wheel indexes map into.
     */
    private var mYears = mutableListOf<Int>()
    private var mMonths = listOf<Int>()
    private var mDays = listOf<Int>()

    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_inquiry_date_range_dialog
    }

    /**
     * Fills mYears with every year from min to max inclusive; for example, 2021 and 2024 give
     * 2021, 2022, 2023 and 2024. It must run before onCreate, which reads mYears[0].
     */
    fun setDateRange(dateMin: Calendar, dateMax: Calendar) {
        mDateMin = dateMin.clone() as Calendar
        mDateMax = dateMax.clone() as Calendar
        mYears.clear()
        mYears.addAll(mDateMin.get(Calendar.YEAR)..mDateMax.get(Calendar.YEAR))
    }

    /**
     * Stores copies of the defaults and points mSelectedDate at the start copy, matching
     * mSelectedDateIndex 0.
     */
    fun setDefaultDate(dateStart: Calendar, dateEnd: Calendar) {
        mDateStart = dateStart.clone() as Calendar
        mDateEnd = dateEnd.clone() as Calendar
        // start的日期先显示
        mSelectedDate = mDateStart
    }

    override fun onCreate() {
        super.onCreate()
        // Gives the wheels adapters and positions for the start date before any listener exists.
        updateDate()

        val v_year_picker = findViewById<WheelView>(R.id.v_year_picker)
        v_year_picker.apply {
            this.setTextSize(16F)
            this.setCyclic(false)
            this.setItemsVisibleCount(7)
            this.setLineSpacingMultiplier(2.5f)
            this.setTextColorOut(mContext.resColor(
                    R.color.mdt_text_body_weak_3
            ))
            // Passes the new year to CalendarUtil, then passes the date with mDateMin and mDateMax
            // to fixDateRange. After that, updateDate rebuilds the month and day lists, since they
            // depend on the year.
            this.setOnItemSelectedListener { i ->
                CalendarUtil.fixDateByYearChange(
                        mSelectedDate,
                        mYears[i]
                )
                CalendarUtil.fixDateRange(
                        mSelectedDate,
                        mDateMin,
                        mDateMax
                )
                updateDate()
            }
        }
        val v_month_picker = findViewById<WheelView>(R.id.v_month_picker)
        v_month_picker.apply {
            this.setTextSize(16F)
            this.setCyclic(false)
            this.setItemsVisibleCount(7)
            this.setLineSpacingMultiplier(2.5f)
            this.setTextColorOut(mContext.resColor(
                    R.color.mdt_text_body_weak_3
            ))
            // mMonths holds 1-based months while Calendar.MONTH is 0-based, so an item showing 3月
            // passes 2, which is March.
            this.setOnItemSelectedListener { i ->
                CalendarUtil.fixDateByMonthChange(mSelectedDate, mMonths[i] - 1)
                CalendarUtil.fixDateRange(mSelectedDate, mDateMin, mDateMax)
                updateDate()
            }
        }
        val v_day_picker = findViewById<WheelView>(R.id.v_day_picker)
        v_day_picker.apply {
            this.setTextSize(16F)
            this.setCyclic(false)
            this.setItemsVisibleCount(7)
            this.setLineSpacingMultiplier(2.5f)
            this.setTextColorOut(mContext.resColor(
                    R.color.mdt_text_body_weak_3
            ))
            // mDays may start above 1 (e.g. 15..31), so the day is read from the list rather than
            // derived from i.
            this.setOnItemSelectedListener { i ->
                CalendarUtil.fixDateByDayChange(mSelectedDate, mDays[i])
                CalendarUtil.fixDateRange(mSelectedDate, mDateMin, mDateMax)
                updateDate()
            }
        }

        val v_date_hint = findViewById<TextView>(R.id.v_date_hint)
        // mYears[0] is the earliest allowed year, taken from mDateMin.
        v_date_hint.text = String.format(
                "可查询%d年至今\n且最长时间跨度180天的问诊记录",
                mYears[0]
        )

        val v_date_start = findViewById<TextView>(R.id.v_date_start)
        v_date_start.text = SimpleDateFormat(
                "yyyy-MM-dd"
        ).format(mDateStart.time)
        // Does nothing if start is already active. Otherwise it swaps the focus colours, points
        // mSelectedDate at mDateStart and redraws the wheels for it.
        v_date_start.setOnClickListener {
            if (mSelectedDateIndex == 0) return@setOnClickListener
            mSelectedDateIndex = 0
            findViewById<TextView>(R.id.v_date_start).setTextColor(
                    mContext.resColor(
                            R.color.mdt_text_focus
                    )
            )
            findViewById<View>(R.id.v_date_start_underline).setBackgroundColor(
                    mContext.resColor(
                            R.color.mdt_text_focus
                    )
            )
            findViewById<TextView>(R.id.v_date_end).setTextColor(
                    mContext.resColor(
                            R.color.mdt_text_body
                    )
            )
            findViewById<View>(R.id.v_date_end_underline).setBackgroundColor(
                    mContext.resColor(
                            R.color.mdt_text_body_weak_2
                    )
            )
            mSelectedDate = mDateStart
            updateDate()
        }

        val v_date_end = findViewById<TextView>(R.id.v_date_end)
        v_date_end.text = SimpleDateFormat(
                "yyyy-MM-dd"
        ).format(mDateEnd.time)
        // Mirror of the start click for the end date, with index 1.
        v_date_end.setOnClickListener {
            if (mSelectedDateIndex == 1) return@setOnClickListener
            mSelectedDateIndex = 1
            findViewById<TextView>(R.id.v_date_start).setTextColor(
                    mContext.resColor(
                            R.color.mdt_text_body
                    )
            )
            findViewById<View>(R.id.v_date_start_underline).setBackgroundColor(
                    mContext.resColor(
                            R.color.mdt_text_body_weak_2
                    )
            )
            findViewById<TextView>(R.id.v_date_end).setTextColor(
                    mContext.resColor(
                            R.color.mdt_text_focus
                    )
            )
            findViewById<View>(R.id.v_date_end_underline).setBackgroundColor(
                    mContext.resColor(
                            R.color.mdt_text_focus
                    )
            )
            mSelectedDate = mDateEnd
            updateDate()
        }

        val v_submit = findViewById<TextView>(R.id.v_submit)
        v_submit.setOnClickListener {
            // Compares full millisecond times, so the time-of-day fields of both Calendars count
            // too.
            if (mDateEnd.time.time < mDateStart.time.time) {
                ToastUtil.showToast(
                        mContext,
                        "结束时间选择不得小于开始时间"
                )
                return@setOnClickListener
            }
            // A span of exactly 180 days is rejected. For example, 2024-01-01 to 2024-06-29 is 180
            // days and fails, while 06-28 is 179 days and passes.
            if ((mDateEnd.time.time - mDateStart.time.time) >= TimeUnit.DAYS.toMillis(
                            180
                    )
            ) {
                ToastUtil.showToast(
                        mContext,
                        "问诊日期范围不能超过180天"
                )
                return@setOnClickListener
            }
            // Sends the label strings, which updateDate keeps in step with the Calendars, not the
            // Calendars themselves.
            val dateStart = v_date_start.text.toString()
            val dateEnd = v_date_end.text.toString()
            // The listener runs before dismiss, with this popup as its dialog argument.
            mSubmitListener?.submit(this, dateStart, dateEnd)
            dismiss()
        }

        val v_close = findViewById<ImageView>(R.id.v_close)
        v_close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Limits the month and day wheels to the part of mDateMin..mDateMax that lies in the selected
     * year and month.
     */
    private fun updateMonthDayRange() {
        var monthMin = 1
        var monthMax = 12
        var dayMin = 1
        // getActualMaximum follows the selected month, for example 29 for February 2024 and 30 for
        // April.
        var dayMax = mSelectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        // With mDateMin 2021-03-15, a selected date in March 2021 gives months 3..12 and days
        // 15..31. A date in May 2021 gives months 3..12 and days 1..31.
        if (mSelectedDate.get(Calendar.YEAR) == mDateMin.get(Calendar.YEAR)) {
            monthMin = mDateMin.get(Calendar.MONTH) + 1
            if (mSelectedDate.get(Calendar.MONTH) == mDateMin.get(Calendar.MONTH)) {
                dayMin = mDateMin.get(Calendar.DAY_OF_MONTH)
            }
        }
        // With mDateMax 2024-06-10, a selected date in June 2024 gives months 1..6 and days 1..10.
        if (mSelectedDate.get(Calendar.YEAR) == mDateMax.get(Calendar.YEAR)) {
            monthMax = mDateMax.get(Calendar.MONTH) + 1
            if (mSelectedDate.get(Calendar.MONTH) == mDateMax.get(Calendar.MONTH)) {
                dayMax = mDateMax.get(Calendar.DAY_OF_MONTH)
            }
        }
        mMonths = (monthMin..monthMax).toList()
        mDays = (dayMin..dayMax).toList()
    }

    /**
     * Rebuilds all three adapters on every change, because the month and day lists can shrink or
     * grow with the year and month.
     */
    private fun updateDate() {
        updateMonthDayRange()
        val v_year_picker = findViewById<WheelView>(R.id.v_year_picker)
        v_year_picker.adapter = ArrayWheelAdapter<String>(mYears.map { "${it}年" })
        // Each wheel is positioned by looking up the selected value in its list, not by reusing
        // the listener's index, since the lists may have just changed.
        v_year_picker.currentItem = mYears.indexOf(mSelectedDate.get(Calendar.YEAR))
        val v_month_picker = findViewById<WheelView>(R.id.v_month_picker)
        v_month_picker.adapter = ArrayWheelAdapter<String>(mMonths.map { "${it}月" })
        v_month_picker.currentItem =
                mMonths.indexOf(mSelectedDate.get(Calendar.MONTH) + 1)
        val v_day_picker = findViewById<WheelView>(R.id.v_day_picker)
        v_day_picker.adapter = ArrayWheelAdapter<String>(mDays.map { "${it}日" })
        v_day_picker.currentItem = mDays.indexOf(mSelectedDate.get(Calendar.DAY_OF_MONTH))
        // Writes the edited Calendar back to the active end of the range and refreshes only that
        // label.
        when (mSelectedDateIndex) {
            0 -> {
                mDateStart = mSelectedDate
                findViewById<TextView>(R.id.v_date_start).text =
                        SimpleDateFormat(
                                "yyyy-MM-dd"
                        ).format(mDateStart.time)
            }
            1 -> {
                mDateEnd = mSelectedDate
                findViewById<TextView>(R.id.v_date_end).text =
                        SimpleDateFormat(
                                "yyyy-MM-dd"
                        ).format(mDateEnd.time)
            }
        }
    }

    /**
     * Receives the dialog and both dates formatted as yyyy-MM-dd.
     */
    public interface OnSubmitListener {
        fun submit(
                dialog: BasePopupView,
                dateStart: String,
                dateEnd: String
        )
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public fun setSubmitListener(listener: OnSubmitListener): SelectInquiryDateRangeDialog {
        mSubmitListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnSubmitListener, so both overloads reach the same field.
     */
    public fun setSubmitListener(listener: (dialog: BasePopupView, dateStart: String, dateEnd: String) -> Unit): SelectInquiryDateRangeDialog {
        mSubmitListener = object : OnSubmitListener {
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
}
