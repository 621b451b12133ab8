package com.syvolio.telemedicine.util

/**
 * Regular-expression checks; the rules are those of FormatUtil.
 */
object RegularUtil {

    @JvmStatic
    fun isMobile(mobile: String?): Boolean = FormatUtil.isMobile(mobile)
}
