/*
 * Moves a Calendar to a new year, month or day while clamping the day of month to what the target
 * month holds, and clamps a date into a min/max window. Each method changes the passed Calendar in
 * place.
 */
package com.syvolio.telemedicine.util

import java.util.Calendar

object CalendarUtil {

    /**
     * 年份改变时候，日数做特殊处理
     * 例如:2月29日切换到非闰年，会跳到2月28日
     **/
    @JvmStatic
    fun fixDateByYearChange(date: Calendar, yearAfter: Int) {
        val month = date.get(Calendar.MONTH)
        val day = date.get(Calendar.DAY_OF_MONTH)
        val cal = Calendar.getInstance()
        // Day 1 exists in every month, so the probe stays in the target month and getActualMaximum
        // gives its length. Moving Feb 29 2024 to 2023 gives maxDay 28, so the date becomes
        // 2023-02-28.
        cal[yearAfter, month] = 1
        val maxDay = cal.getActualMaximum(Calendar.DATE)
        if (day > maxDay) {
            date[yearAfter, month] = maxDay
        } else {
            date[yearAfter, month] = day
        }
    }

    /**
     * 月改变时候，日数做特殊处理
     * 例如:1月31日切换到2月，会跳到2月的最后一天
     **/
    @JvmStatic
    fun fixDateByMonthChange(date: Calendar, monthAfterInput: Int) {
        var monthAfter = monthAfterInput
        // Months are zero-based, so values outside 0..11 are pinned to January or December instead
        // of shifting the year.
        if (monthAfter < 0) {
            monthAfter = 0
        } else if (monthAfter > 11) {
            monthAfter = 11
        }
        val year = date.get(Calendar.YEAR)
        val day = date.get(Calendar.DATE)
        val cal = Calendar.getInstance()
        cal[year, monthAfter] = 1
        val maxDay = cal.getActualMaximum(Calendar.DATE)
        if (day > maxDay) {
            //大于最大范围，置为最大数
            date[year, monthAfter] = maxDay
        } else {
            date[year, monthAfter] = day
        }
    }

    /**
     * 日，改变处理
     */
    @JvmStatic
    fun fixDateByDayChange(date: Calendar, dayAfter: Int) {
        // Clamps against the length of the month date is already in: 31 in April gives 30, and 0
        // or less gives 1.
        val maxDay = date.getActualMaximum(Calendar.DATE)
        if (dayAfter < 1) {
            date[Calendar.DATE] = 1
        } else if (dayAfter > maxDay) {
            date[Calendar.DATE] = maxDay
        } else {
            date[Calendar.DATE] = dayAfter
        }
    }

    /**
     * 日期范围限制
     *
     * @param date    当前日期
     * @param dateMin 范围最小限制
     * @param dateMax 范围最大限制
     */
    @JvmStatic
    fun fixDateRange(date: Calendar, dateMin: Calendar?, dateMax: Calendar?) {
        // If either bound is null nothing is clamped, even when the other bound is set.
        if (dateMin == null || dateMax == null) return
        if (date.time.time < dateMin.time.time) {
            date.time = dateMin.time
        }
        if (date.time.time > dateMax.time.time) {
            date.time = dateMax.time
        }
    }
}
