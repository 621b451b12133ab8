/*
 * Formats timestamps and parses date strings with a new SimpleDateFormat per call in the default
 * locale, and tests expiry against the current clock.
 */
package com.syvolio.telemedicine.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    @JvmStatic
    fun formatDate(format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }
    @JvmStatic
    fun formatDate(timestamp:Long): String {
        // The pattern has two spaces between date and time.
        return SimpleDateFormat("yyyy-MM-dd  HH:mm:ss",Locale.getDefault()).format(Date(timestamp))
    }
    @JvmStatic
    fun formatDateYMD(timestamp:Long): String {
        return SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(Date(timestamp))
    }

    @JvmStatic
    fun formatDate(timestamp: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))
    }

    @JvmStatic
    fun parseDate(text: String, format: String): Date {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return try {
            formatter.parse(text)
        } catch (e: ParseException) {
            e.printStackTrace()
            // On a parse failure the current time is returned instead, so changeFormat turns
            // unparseable text into now in formatTo.
            Date()
        }
    }

    @JvmStatic
    fun changeFormat(text: String, formatFrom: String, formatTo: String): String {
        return formatDate(parseDate(text, formatFrom).time, formatTo)
    }
    @JvmStatic
    fun isExpire(expire: Long): Boolean {
        // Expiry is in epoch milliseconds; a value equal to now still counts as not expired.
        return expire < System.currentTimeMillis()
    }

    @JvmStatic
    fun isExpire(expire: String?): Boolean {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            if (expire != null) {
                val toDate: Date? = formatter.parse(expire)
                if (toDate?.time!= null)
                    return toDate.time < System.currentTimeMillis()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A null or unparseable string ends here and is reported as not expired.
        return false
    }
}
