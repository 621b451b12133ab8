/*
 * Shows a bottom popup where the user picks a start and an end date on three linked year, month
 * and day wheels, chooses a status filter, and hands the result to a listener. The caller should
 * call setDateRange and setDefaultDate before the popup is created, because onCreate reads mYears
 * and mDateStart. After setDefaultDate, mSelectedDate refers to whichever of mDateStart or
 * mDateEnd is being edited, so wheel changes go through CalendarUtil onto that object. updateDate
 * then rebuilds the wheels and the label text. Submit checks the order and a span of under seven
 * days before calling the listener with the displayed date strings.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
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

class SelectInquiryRealNameDateRangeDialog(val mContext: Context) : BottomPopupView(mContext) {
    interface OnSubmitListener {
        fun submit(
            dialog: BasePopupView,
            dateStart: String,
            dateEnd: String,
            state: Int
        )
    }

    /**
     * Selects which label the wheels edit: updateDate writes the wheel date back into mDateStart
     * for 0 and into mDateEnd for 1.
     */
    private var mSelectedDateIndex = 0    // 0 开始时间, 1 结束时间

    private var mSubmitListener: OnSubmitListener? = null

    /**
     * Bounds for the wheels. updateMonthDayRange treats both the first and last day as selectable.
     */
    private var mDateMin = Calendar.getInstance()
    private var mDateMax = Calendar.getInstance()

    private var mDateStart = Calendar.getInstance()
    private var mDateEnd = Calendar.getInstance()

    private var mSelectedDate = Calendar.getInstance()

    /**
     * Defaults to 2, which matches the fallback branch of the radio mapping. It is sent unchanged
     * if the radio group is never touched.
     */
    private var mInquiryState = 2    // 问诊状态
    /**
     * Holds every year from mDateMin to mDateMax, so a year-wheel index maps straight to an entry
     * here.
     */
    private var mYears: MutableList<Int> = mutableListOf()
    /**
     * Rebuilt by updateMonthDayRange. Months here are 1-based while Calendar.MONTH is 0-based,
     * hence the +1 and -1 conversions.
     */
    private var mMonths: List<Int> = mutableListOf()
    private var mDays: List<Int> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_inquiry_real_name_date_range_dialog
    }

    /**
     * Clones so that later changes to the caller's Calendars don't move the bounds. Example: min
     * 2021-03-10 and max 2023-06-05 give mYears [2021, 2022, 2023]. The clear makes repeated calls
     * replace the list rather than append to it.
     */
    fun setDateRange(dateMin: Calendar, dateMax: Calendar) {
        mDateMin = dateMin.clone() as Calendar
        mDateMax = dateMax.clone() as Calendar

        mYears.clear()
        mYears.addAll(mDateMin[Calendar.YEAR]..mDateMax[Calendar.YEAR])
    }

    /**
     * These are copies, but mSelectedDate shares the start copy's object, so wheel edits made
     * through it land directly in mDateStart.
     */
    fun setDefaultDate(dateStart: Calendar, dateEnd: Calendar) {
        mDateStart = dateStart.clone() as Calendar
        mDateEnd = dateEnd.clone() as Calendar

        mSelectedDate = mDateStart
    }

    override fun onCreate() {
        super.onCreate()

        // Fills all three wheels from mSelectedDate before their listeners are attached.
        updateDate()

        findViewById<WheelView>(R.id.v_year_picker).run {
            textSize = 16f
            isCyclic = false
            itemsVisibleCount = 7
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
            this.setOnItemSelectedListener {
                // it is the wheel index, which mYears turns into a year. The date is adjusted for
                // the new year, then passed with the bounds to fixDateRange. updateDate redraws
                // every wheel because the valid month and day lists may have changed.
                CalendarUtil.fixDateByYearChange(mSelectedDate, mYears[it])
                CalendarUtil.fixDateRange(mSelectedDate, mDateMin, mDateMax)
                updateDate()
            }
        }

        findViewById<WheelView>(R.id.v_month_picker).run {
            textSize = 16f
            isCyclic = false
            itemsVisibleCount = 7
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
            this.setOnItemSelectedListener {
                // mMonths holds 1-based months, so 1 is subtracted for Calendar. Example: index 0
                // with mMonths starting at 3 passes 2, which is March.
                CalendarUtil.fixDateByMonthChange(mSelectedDate, mMonths[it] - 1)
                CalendarUtil.fixDateRange(mSelectedDate, mDateMin, mDateMax)
                updateDate()
            }
        }

        findViewById<WheelView>(R.id.v_day_picker).run {
            textSize = 16f
            isCyclic = false
            itemsVisibleCount = 7
            setLineSpacingMultiplier(2.5f)
            setTextColorOut(resColor(mContext, R.color.mdt_text_body_weak_3))
            this.setOnItemSelectedListener {
                CalendarUtil.fixDateByDayChange(mSelectedDate, mDays[it])
                CalendarUtil.fixDateRange(mSelectedDate, mDateMin, mDateMax)
                updateDate()
            }
        }

        // mYears[0] is the year of mDateMin. If setDateRange was never called, mYears is empty and
        // this index throws.
        findViewById<TextView>(R.id.v_date_hint).text =
            String.format("可查询%d年至今\n且最长时间跨度7天的药品实名记录", mYears[0])

        // 开始时间
        findViewById<TextView>(R.id.v_date_start).run {
            // Shows the default start date. Submit later sends this label text, not the Calendar.
            text = SimpleDateFormat("yyyy-MM-dd").format(mDateStart.time)

            setOnClickListener {
                // Tapping the label that is already active does nothing.
                if (mSelectedDateIndex == 0) {
                    return@setOnClickListener
                }
                mSelectedDateIndex = 0

                // Highlights the start label and its underline and dims the end pair, the reverse
                // of the end-label handler.
                this@SelectInquiryRealNameDateRangeDialog.findViewById<TextView>(R.id.v_date_start).setTextColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_focus
                    )
                )
                this@SelectInquiryRealNameDateRangeDialog.findViewById<View>(R.id.v_date_start_underline).setBackgroundColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_focus
                    )
                )

                this@SelectInquiryRealNameDateRangeDialog.findViewById<TextView>(R.id.v_date_end).setTextColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_body
                    )
                )
                this@SelectInquiryRealNameDateRangeDialog.findViewById<View>(R.id.v_date_end_underline).setBackgroundColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_body_weak_2
                    )
                )

                // Points the wheels at the start Calendar object, and updateDate then shows its
                // year, month and day.
                mSelectedDate = mDateStart
                updateDate()
            }
        }

        // 结束时间
        findViewById<TextView>(R.id.v_date_end).run {
            text = SimpleDateFormat("yyyy-MM-dd").format(mDateEnd.time)

            setOnClickListener {
                if (mSelectedDateIndex == 1) {
                    return@setOnClickListener
                }
                mSelectedDateIndex = 1

                this@SelectInquiryRealNameDateRangeDialog.findViewById<TextView>(R.id.v_date_start).setTextColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_body
                    )
                )
                this@SelectInquiryRealNameDateRangeDialog.findViewById<View>(R.id.v_date_start_underline).setBackgroundColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_body_weak_2
                    )
                )

                this@SelectInquiryRealNameDateRangeDialog.findViewById<TextView>(R.id.v_date_end).setTextColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_focus
                    )
                )
                this@SelectInquiryRealNameDateRangeDialog.findViewById<View>(R.id.v_date_end_underline).setBackgroundColor(
                    resColor(
                        mContext,
                        R.color.mdt_text_focus
                    )
                )

                mSelectedDate = mDateEnd
                updateDate()
            }
        }

        // Maps the checked button to status codes 0, 2 or 3; an unknown id falls back to 2.
        findViewById<RadioGroup>(R.id.v_state_group).setOnCheckedChangeListener { group, checkedId ->
            mInquiryState = when (checkedId) {
                R.id.rb_all -> 0 // 所有
                R.id.rb_finish -> 2 // 已问诊
                R.id.rb_un_finish -> 3 // 问诊中
                else -> 2
            }
        }

        findViewById<TextView>(R.id.v_submit).setOnClickListener {
            // Compares milliseconds, so time of day counts too; equal instants pass.
            if (mDateEnd.time.time < mDateStart.time.time) {
                ToastUtil.showToast(mContext, "结束时间选择不得小于开始时间")
                return@setOnClickListener
            }

            // Example: 1st 00:00 to 8th 00:00 is exactly seven days and is rejected, while 1st to
            // 7th passes. With matching times, at most seven calendar days counting both ends are
            // allowed.
            if (mDateEnd.time.time - mDateStart.time.time >= TimeUnit.DAYS.toMillis(7)) {
                ToastUtil.showToast(mContext, "问诊日期范围不能超过7天")
                return@setOnClickListener
            }

            // Reads the yyyy-MM-dd label text rather than formatting the Calendars again.
            val dateStart = findViewById<TextView>(R.id.v_date_start).text.toString()
            val dateEnd = findViewById<TextView>(R.id.v_date_end).text.toString()
            // Passes the dialog itself to the listener. dismiss runs whether or not a listener is
            // set.
            mSubmitListener?.submit(this, dateStart, dateEnd, mInquiryState)

            dismiss()
        }

        findViewById<ImageView>(R.id.v_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Works out the allowed months and days for mSelectedDate's year and month. Example: with min
     * 2021-03-10, a date in March 2021 gives months 3..12 and days 10..31. With max 2023-06-05, a
     * date in June 2023 gives months 1..6 and days 1..5.
     */
    private fun updateMonthDayRange() {
        var monthStart = 1
        var monthEnd = 12
        var dayStart = 1
        // The actual maximum follows month length and leap years, for example 29 for February
        // 2024.
        var dayEnd = mSelectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)

        if (mSelectedDate[Calendar.YEAR] == mDateMin[Calendar.YEAR]) {
            monthStart = mDateMin[Calendar.MONTH] + 1

            if (mSelectedDate[Calendar.MONTH] == mDateMin[Calendar.MONTH]) {
                dayStart = mDateMin[Calendar.DAY_OF_MONTH]
            }
        }

        if (mSelectedDate[Calendar.YEAR] == mDateMax[Calendar.YEAR]) {
            monthEnd = mDateMax[Calendar.MONTH] + 1

            if (mSelectedDate[Calendar.MONTH] == mDateMax[Calendar.MONTH]) {
                dayEnd = mDateMax[Calendar.DAY_OF_MONTH]
            }
        }

        mMonths = (monthStart..monthEnd).toList()
        mDays = (dayStart..dayEnd).toList()
    }

    /**
     * The ranges are computed first so the adapters match them. indexOf returns -1 when the date
     * falls outside a list.
     */
    private fun updateDate() {
        updateMonthDayRange()

        findViewById<WheelView>(R.id.v_year_picker).run {
            adapter = ArrayWheelAdapter(mYears.map { "${it}年" })
            // currentItem is set after the new adapter so that the index refers to the new list.
            currentItem = mYears.indexOf(mSelectedDate[Calendar.YEAR])
        }

        findViewById<WheelView>(R.id.v_month_picker).run {
            adapter = ArrayWheelAdapter(mMonths.map { "${it}月" })
            currentItem = mMonths.indexOf(mSelectedDate[Calendar.MONTH] + 1)
        }

        findViewById<WheelView>(R.id.v_day_picker).run {
            adapter = ArrayWheelAdapter(mDays.map { "${it}日" })
            currentItem = mDays.indexOf(mSelectedDate[Calendar.DAY_OF_MONTH])
        }

        if (mSelectedDateIndex == 0) {
            // Assigns the same object rather than a copy, then refreshes the label text.
            mDateStart = mSelectedDate
            findViewById<TextView>(R.id.v_date_start).text =
                SimpleDateFormat("yyyy-MM-dd").format(mDateStart.time)
        } else if (mSelectedDateIndex == 1) {
            mDateEnd = mSelectedDate
            findViewById<TextView>(R.id.v_date_end).text =
                SimpleDateFormat("yyyy-MM-dd").format(mDateEnd.time)
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setSubmitListener(listener: OnSubmitListener): SelectInquiryRealNameDateRangeDialog {
        this.mSubmitListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnSubmitListener, replacing any listener set earlier.
     */
    fun setSubmitListener(listener: (BasePopupView, String, String, Int) -> Unit): SelectInquiryRealNameDateRangeDialog {
        this.mSubmitListener = object : OnSubmitListener {
            override fun submit(
                dialog: BasePopupView,
                dateStart: String,
                dateEnd: String,
                state: Int
            ) {
                listener(dialog, dateStart, dateEnd, state)
            }
        }
        return this
    }
}
