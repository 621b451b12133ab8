/*
 * Shows a bottom-sheet wheel picker for a full date, a year-month or a year, chosen by the type
 * constants below. The type fixes one SimpleDateFormat pattern. That pattern parses the minDate,
 * maxDate and currDate strings into the range and initial selection, and it also formats the
 * confirmed Date handed to onDateSel. The type also picks which wheels are visible and the default
 * title. The dialog is then restyled as a bottom sheet and shown directly, with onCancel tied to
 * the dialog's cancel event.
 */
package com.garneno.rzui.picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * These are the values for type; any other value keeps the full-date format, wheels and title.
 */
const val DATEPICKER_DATE = 1
const val DATEPICKER_MONTH = 2
const val DATEPICKER_YEAR = 3

/**
 * 年月日：formatDateStr = "yyyy-MM-dd"
 * 年月：formatMonthStr = "yyyy-MM"
 * 年：formatYearStr = "yyyy"
 */
fun showDatePicker(
    context: Context,
    minDate: String? = null,
    maxDate: String? = null,
    currDate: String? = null,
    title: String? = null,
    formatYearStr: String = "yyyy",
    formatMonthStr: String = "yyyy-MM",
    formatDateStr: String = "yyyy-MM-dd",
    type: Int = DATEPICKER_DATE,
    onDateSel: (Date, String) -> Unit = { _: Date, _: String -> }
) {
    // Forwards to the full overload with a no-op onCancel.
    showDatePicker(context, minDate, maxDate, currDate, title, formatYearStr, formatMonthStr, formatDateStr, type, {}, onDateSel)
}

/**
 * 年月日：formatDateStr = "yyyy-MM-dd"
 * 年月：formatMonthStr = "yyyy-MM"
 * 年：formatYearStr = "yyyy"
 */
fun showDatePicker(
    context: Context,
    minDate: String? = null,
    maxDate: String? = null,
    currDate: String? = null,
    title: String? = null,
    formatYearStr: String = "yyyy",
    formatMonthStr: String = "yyyy-MM",
    formatDateStr: String = "yyyy-MM-dd",
    type: Int = DATEPICKER_DATE,
    onCancel: () -> Unit = {},
    onDateSel: (Date, String) -> Unit = { _: Date, _: String -> }
) {
    // The default locale is used, and each type swaps in its own pattern, so parsing and output
    // always share one format.
    var dateFormat = SimpleDateFormat(formatDateStr)
    var showTitle = "选择年月日"
    // The flags follow the library's year, month, day, hour, minute, second order, and only the
    // leading ones are shown.
    var showArrs = booleanArrayOf(true, true, true, false, false, false)
    if (type == DATEPICKER_MONTH) {
        showTitle = "选择年月"
        showArrs = booleanArrayOf(true, true, false, false, false, false)
        dateFormat = SimpleDateFormat(formatMonthStr)
    }
    if (type == DATEPICKER_YEAR) {
        showTitle = "选择年"
        showArrs = booleanArrayOf(true, false, false, false, false, false)
        dateFormat = SimpleDateFormat(formatYearStr)
    }
    // A caller's title wins, and null falls back to the default title for the type.
    var showTitle2 = title
    if (showTitle2 == null) {
        showTitle2 = showTitle
    }
    var selectedDate = Calendar.getInstance()
    // Null bounds are passed on unchanged to setRangDate.
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    // One try covers all three parses, so a failure skips the later ones, and a Calendar already
    // created keeps the current time. With the year pattern, "2020" parses to the start of 2020.
    try {
        if (minDate != null) {
            startDate = Calendar.getInstance()
            startDate.time = dateFormat.parse(minDate)
        }
        if (maxDate != null) {
            endDate = Calendar.getInstance()
            endDate.time = dateFormat.parse(maxDate)
        }

        //当前选择日期
        selectedDate.time = Date()
        // Without currDate the selection is the current moment; with type DATEPICKER_MONTH and
        // currDate "2021-07", 1 July 2021 is preselected.
        if (currDate != null) {
            selectedDate = Calendar.getInstance()
            selectedDate.time = dateFormat.parse(currDate)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The picked Date is formatted with the same pattern, so month mode reports a string such as
    // "2021-07".
    val optionsPickerView = TimePickerBuilder(
        context
    ) { date: Date, _: View? ->
        //确认后的选中日期
        onDateSel(date, dateFormat.format(date))
    }.setTimeSelectChangeListener {           //滚轮改变的时候
        }
        .setTitleText(showTitle2)                           //标题文字
        .setSubmitText("确定")                              //确定按钮文字
        .setSubmitColor(0xFF1E9FFF.toInt())               //确定按钮文字颜色
        .setCancelText("取消")                              //确取消定按钮文字
        .setCancelColor(0xFF999999.toInt())         //确取消定按钮文字颜色
        .setTitleBgColor(0xFFFFFFFF.toInt())                //标题背景颜色
        .setTitleColor(0xFF181818.toInt())                  //标题文字颜色
        .setTextColorCenter(0xFF111111.toInt())             //选中条目颜色
        .setTextColorOut(0xFF999999.toInt())                //滚轮文字颜色
        .setSubCalSize(15)                                        //确定和取消文字大小
        .setTitleSize(16)                                        //标题文字大小
        .setLineSpacingMultiplier(2.8f)                            //设置两横线上下间隔空间
        .setContentTextSize(17)                                    //滚轮文字大小
        .setDividerColor(0xFFE5E5E5.toInt())                //分割线的颜色
        .setRangDate(startDate, endDate)                           //起始终止年月日设定
        .setDate(selectedDate)                                     //默认选中日期
        .setLabel("年", "月", "日", "", "", "")         //默认设置仅'年月日'都显示
        .setDividerType(WheelView.DividerType.FILL)             //分割线的样式
        .setType(showArrs)                                         //年月日时分秒 的显示与否，不设置则默认全部显示
        .isDialog(true)                                            //是否显示为对话框样式
        .build()
    optionsPickerView.setDate(selectedDate)

    //cancel的接口
    optionsPickerView.dialog.setOnCancelListener {
        // This runs when the dialog is cancelled, for example by a back press.
        onCancel()
    }

    //重照降低剩余空间的影响
    val dialog = optionsPickerView.dialog
    // This is the same bottom-sheet restyling as in the option picker, without the side margins on
    // the wheels.
    if (dialog != null) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        optionsPickerView.dialogContainerLayout.layoutParams = params

        optionsPickerView.dialogContainerLayout.findViewById<View>(R.id.rv_topbar)?.apply {
            setBackgroundResource(com.garneno.rzui.R.drawable.bg_corners_10_white_top)
        }
        dialog.window?.apply {
            setBackgroundDrawableResource(com.garneno.rzui.R.drawable.bg_corners_10_white_top)
            setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            val attributes = attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setAttributes(attributes)
        }

        // The dialog is shown directly, and the isShowing check keeps it from being shown twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
