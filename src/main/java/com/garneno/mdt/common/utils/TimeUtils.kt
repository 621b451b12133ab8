/*
 * Time helpers for countdown text and date strings. A signed millisecond count becomes HH:mm:ss
 * behind a timeout prefix or a normal prefix. Date strings are reparsed into another pattern, or
 * used to pick a display pattern by whether they fall in the current year. Empty input and parse
 * failures fall back to "-" or a fixed pattern instead of throwing.
 */
package com.garneno.mdt.common.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

/**
 * @desc 倒计时工具类
 */

/**
 * 退款倒计时格式化{timeOutPrefix=超时时间前缀，prefix=时间前缀}
 */
fun Long?.refundCountdown(timeOutPrefix: String = "", prefix: String = ""): String{
    // A zero or negative count is overdue: -65000 gives timeOutPrefix plus "00:01:05". A count of
    // 3723000 gives prefix plus "01:02:03". Null gives an empty string.
    return this?.let { l ->//此处相当于if(this == null) 返回空提示串 else ...
        if (l <= 0) {
            "${timeOutPrefix}${convertMillis(abs(l))}"
        } else {
            val convertMillis = convertMillis(abs(l))
            "${prefix}$convertMillis"
        }
    } ?: ""
}
//将毫秒数格式化为 HH:mm:ss
private fun convertMillis(fs: Long): String{
    // Hours are not capped at 24, so 90000000 gives "25:00:00". Leftover milliseconds are
    // truncated.
    var hourOut = fs / (1 * 60 * 60 * 1000)
    var minuteOut = (fs - hourOut * (1 * 60 * 60 * 1000)) / (1 * 60 * 1000)
    var secondOut = (fs - hourOut * (1 * 60 * 60 * 1000) - minuteOut * (1 * 60 * 1000)) / (1 * 1000)
    val shourOut = if (hourOut < 10) "0$hourOut" else hourOut.toString()
    val sminuteOut = if (minuteOut < 10) "0$minuteOut" else minuteOut.toString()
    val ssecondOut = if (secondOut < 10) "0$secondOut" else secondOut.toString()
    return "$shourOut:$sminuteOut:$ssecondOut"
}

/**
 * 时间格式转换,待转换的时间格式默认为: yyyy-MM-dd HH:mm:ss,返回想要的格式
 */
fun timeFormatConversion(withConversionTime: String?,withConversFormat : String = "yyyy-MM-dd HH:mm:ss",conversFormat : String): String {
    return try {
        if (!TextUtils.isEmpty(withConversionTime)) {
            // Formatters are created per call, so no instance is shared. Parsing uses the default
            // locale and time zone.
            val parse = SimpleDateFormat(withConversFormat).parse(withConversionTime)
            SimpleDateFormat(conversFormat).format(parse)
        } else {
            "-"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    } catch (e: Throwable){
        "-"
    }
}

/**
 * 时间格式转换,待转换的时间格式为: yyyy-MM-dd HH:mm:ss
 * 返回想要的格式,theYearConversFormat 默认MM/dd HH:mm,lastYearConversFormat 默认:yyyy/MM/dd HH:mm
 */
fun approvalTimeFormat(withConversionTime: String?,withConversFormat : String = "yyyy-MM-dd HH:mm:ss",
                       theYearConversFormat : String = "MM/dd HH:mm",
                       lastYearConversFormat : String = "yyyy/MM/dd HH:mm"
): String {
    // Returns a pattern, not a formatted date. A time in the current year keeps
    // theYearConversFormat, and any other year gets lastYearConversFormat.
    var returnFormat = theYearConversFormat //默认返回
    return try {
        if (!TextUtils.isEmpty(withConversionTime)) {
            val parse = SimpleDateFormat(withConversFormat).parse(withConversionTime)

            //初始化Calendar对象
            val calendar = Calendar.getInstance()
            val nowYears = calendar.get(Calendar.YEAR)

            calendar.time = parse
            val dateYears = calendar.get(Calendar.YEAR)
            if (dateYears != nowYears) {
                //当年以外的时间
                returnFormat = lastYearConversFormat
            }
        } else {
            // Empty input and parse failures return this fixed pattern, even when
            // lastYearConversFormat differs.
            returnFormat = "yyyy/MM/dd HH:mm"
        }
        returnFormat
    } catch (e: Exception) {
        e.printStackTrace()
        "yyyy/MM/dd HH:mm"
    } catch (e: Throwable){
        "yyyy/MM/dd HH:mm"
    }
}

/**
 * 判断是否本年
 */
fun isThisYear(time: Long, sysTime: Long?): Boolean {
    val timeCalendar = Calendar.getInstance()
    timeCalendar.timeInMillis = time
    val now = Calendar.getInstance()
    // A null sysTime compares against the device clock, and both values use the default time zone.
    now.timeInMillis = sysTime ?: System.currentTimeMillis()
    return now.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR)
}
