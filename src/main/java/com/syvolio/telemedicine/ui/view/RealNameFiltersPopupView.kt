/*
 * Drop-down filter popup that collects a start date, an end date and a state code, then passes
 * them to block. Tapping either date label opens a year-month-day picker inside fl_content and
 * closes the other picker. A picked date updates the matching calendar and label, and the radio
 * group sets mInquiryState. Confirm validates the range and only on success dismisses the popup
 * and calls block; cancel or a tap on the backdrop just dismisses it.
 */
package com.syvolio.telemedicine.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.impl.PartShadowPopupView

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RealNameFiltersPopupView (context: Context, private val block: (startDate: String, endDate: String, state: Int) -> Unit) : PartShadowPopupView(context) {
    private var vContent: LinearLayout? = null
    private var vFlContent: FrameLayout? = null
    private var vCancel: TextView? = null
    private var vConfirm: TextView? = null
    private var vStartTime: TextView? = null
    private var vEndTime: TextView? = null
    private var vRadioGroup: RadioGroup? = null
    private var startTimePickerView: TimePickerView? = null
    private var endTimePickerView: TimePickerView? = null



    private val mCalendarStart: Calendar = Calendar.getInstance()
    private val mCalendarEnd: Calendar = Calendar.getInstance()
    private var mDateStart: String = ""
    private var mDateEnd: String = ""
    /**
     * The value 2 is sent if the radio group is never changed.
     */
    private var mInquiryState: Int = 2

    override fun getImplLayoutId(): Int {
        return R.layout.popup_download_real_name
    }
    override fun onCreate() {
        super.onCreate()
        vContent = findViewById(R.id.cl_content)
        vFlContent = findViewById(R.id.fl_content)
        vCancel = findViewById(R.id.tv_cancel)
        vConfirm = findViewById(R.id.tv_confirm)
        vStartTime = findViewById(R.id.v_date_selector_start)
        vEndTime = findViewById(R.id.v_date_selector_end)
        vRadioGroup = findViewById(R.id.radioGroup)
        vCancel?.setOnClickListener {
            dismiss()
        }
        vFlContent?.setOnClickListener {
            dismiss()
        }

        vConfirm?.setOnClickListener {
            checkDateAndConfirm()
        }
        vStartTime?.setOnClickListener {
            pickStartDate()
        }
        vEndTime?.setOnClickListener {
            pickEndDate()
        }
        // rb_all maps to 0, rb_finish to 2 and rb_un_finish to 3; any other id falls back to 2.
        vRadioGroup?.setOnCheckedChangeListener { _, checkId ->
            mInquiryState = when(checkId){
                R.id.rb_all-> 0
                R.id.rb_finish-> 2
                R.id.rb_un_finish-> 3
                else -> 2
            }
        }

        // Both dates start as today, so an untouched form confirms a zero-length range.
        setStartDateSelector(Date())
        setEndDateSelector(Date())
    }

    override fun onDismiss() {
        super.onDismiss()
        // The pickers are closed and dropped here, so the next open builds fresh ones that are
        // seeded from the current calendars.
        startTimePickerView?.dismissImmediately()
        endTimePickerView?.dismissImmediately()
        startTimePickerView = null
        endTimePickerView = null
    }
    private fun setStartDateSelector(date: Date) {
        mCalendarStart.time = date
        vStartTime?.text = DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
    }

    private fun setEndDateSelector(date: Date) {
        mCalendarEnd.time = date
        vEndTime?.text = DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
    }

    /** 开始日期  */
    private fun pickStartDate() {
        // The end picker is closed first so that only one picker sits in vFlContent at a time.
        endTimePickerView?.dismissImmediately()
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is the first month. The range runs from the
        // start of 1900 up to now, so future dates cannot be chosen.
        startDate.set(1900, 0, 1)
        endDate.time = Date()
        // The picker is built only on the first open after each dismissal; later opens reuse it
        // and keep its last wheel position.
        if (startTimePickerView == null) {
            startTimePickerView = TimePickerBuilder(context) { date: Date?, _: View? ->
                setStartDateSelector(date!!)
            }.setDate(mCalendarStart)
                .setRangDate(startDate, endDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(vFlContent).build()
        }
        startTimePickerView?.show()
    }

    /** 结束日期  */
    private fun pickEndDate() {
        // This mirrors pickStartDate for the end date and closes the start picker first.
        startTimePickerView?.dismissImmediately()
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        endDate.time = Date()
        if (endTimePickerView == null) {
            endTimePickerView = TimePickerBuilder(context) { date: Date?, _: View? ->
                setEndDateSelector(date!!)
            }.setDate(mCalendarEnd)
                .setRangDate(startDate, endDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(vFlContent).build()
        }
        endTimePickerView?.show()
    }

    private fun checkDateAndConfirm() {
        // The day-only pattern keeps just the year, month and day, so the comparison below works
        // on whole days rather than the time of day left by Date().
        val startDate = DateUtil.formatDate(
            mCalendarStart.timeInMillis, "yyyy-MM-dd")
        val endDate = DateUtil.formatDate(
            mCalendarEnd.timeInMillis, "yyyy-MM-dd")
        val startDateTime =
            DateUtil.parseDate(startDate, "yyyy-MM-dd").time
        val endDateTime = DateUtil.parseDate(endDate, "yyyy-MM-dd").time
        // An end day before the start day is rejected with a toast, and the popup stays open.
        if (endDateTime < startDateTime) {
            ToastUtil.showToast(context,
                "结束时间选择不得小于开始时间"
            )
            return
        }
        // The span may be at most exactly 7 days: day 1 to day 8 gives 7 days and passes, while
        // day 1 to day 9 gives 8 days and fails.
        if (endDateTime - startDateTime > TimeUnit.DAYS.toMillis(7)) {
            ToastUtil.showToast(context,
                "请选择不大于一周的时间区间"
            )
            return
        }
        mDateStart = startDate
        mDateEnd = endDate

        // The popup is dismissed before block is invoked with the validated dates and the current
        // state code.
        dismiss()
        this.block.invoke(this.mDateStart,this.mDateEnd, this.mInquiryState)
    }
}
