package com.syvolio.telemedicine.util

import android.util.Patterns

import java.math.BigDecimal

/**
 * Format checks of user input and formatting of numbers for display.
 */
object FormatUtil {

    private val NAME = Regex("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$")
    private val FOREIGN_NAME = Regex("^[A-Za-z]+([ .·'-]+[A-Za-z]+)*\\.?$")
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    private val PHONE = Regex("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$")
    private val AT_LEAST_5_PHONE = Regex("^\\d{5,11}$")
    private val USERNAME = Regex("^[A-Za-z0-9_@.\\-]{2,32}$")
    private val CAPTCHA = Regex("^[A-Za-z0-9]{4,6}$")

    /**
     * True when the text holds an emoji or another symbol outside the Basic Multilingual Plane, or
     * one of the common emoji and dingbat symbols inside it.
     */
    @JvmStatic
    fun containsEmoji(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            if (Character.isSupplementaryCodePoint(codePoint)
                || codePoint in 0x2600..0x27BF      // symbols and dingbats
                || codePoint in 0x2B00..0x2BFF      // arrows and stars
                || codePoint in 0xFE00..0xFE0F      // variation selectors
                || codePoint == 0x200D              // zero-width joiner
                || codePoint == 0x20E3              // keycap
            ) {
                return true
            }
            i += Character.charCount(codePoint)
        }
        return false
    }

    /**
     * A Chinese name of 2 to 20 characters; a middle dot may join the parts (e.g. 买买提·艾力).
     */
    @JvmStatic
    fun isName(name: String?): Boolean = !name.isNullOrEmpty() && name.length in 2..20 && NAME.matches(name)

    /**
     * A name in Latin letters, whose parts may be joined by spaces, dots, hyphens or apostrophes.
     */
    @JvmStatic
    fun isForeignName(name: String?): Boolean = !name.isNullOrEmpty() && name.length in 2..50 && FOREIGN_NAME.matches(name)

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    @JvmStatic
    fun isMobile(mobile: String?): Boolean = !mobile.isNullOrEmpty() && MOBILE.matches(mobile)

    /**
     * A mobile number or a landline, with or without area code and extension (0571-88888888-123).
     */
    @JvmStatic
    fun isMobileOrPhone(phone: String?): Boolean = isMobile(phone) || (!phone.isNullOrEmpty() && PHONE.matches(phone))

    /**
     * 5 to 11 digits: enough of a phone number to search by.
     */
    @JvmStatic
    fun isAtLeast5Phone(phone: String?): Boolean = !phone.isNullOrEmpty() && AT_LEAST_5_PHONE.matches(phone)

    /**
     * A login account: 2 to 32 letters, digits or _ @ . -
     */
    @JvmStatic
    fun isUsername(username: String?): Boolean = !username.isNullOrEmpty() && USERNAME.matches(username)

    /**
     * A password: 6 to 20 characters without spaces.
     */
    @JvmStatic
    fun isPassword(password: String?): Boolean =
        !password.isNullOrEmpty() && password.length in 6..20 && password.none { it.isWhitespace() }

    /**
     * A captcha: 4 to 6 letters or digits.
     */
    @JvmStatic
    fun isCaptcha(captcha: String?): Boolean = !captcha.isNullOrEmpty() && CAPTCHA.matches(captcha)

    @JvmStatic
    fun isUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    /**
     * Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "3.0" gives "3". Text that is
     * not a number is returned unchanged.
     */
    @JvmStatic
    fun subZeroAndDot(number: String): String {
        if (!number.contains('.')) return number
        return number.trimEnd('0').trimEnd('.')
    }

    /**
     * The age for an input field; 0 or less gives an empty text.
     */
    @JvmStatic
    fun getAgeStr(age: Int): String = if (age > 0) age.toString() else ""

    /**
     * The weight without trailing zeros, followed by "kg" when withUnit is set; 0, blank or a value
     * that is not a number gives an empty text.
     */
    @JvmStatic
    fun getWeightStr(weight: String?, withUnit: Boolean): String {
        val value = weight?.trim()?.toBigDecimalOrNull() ?: return ""
        if (value.signum() <= 0) return ""
        val text = subZeroAndDot(value.toPlainString())
        return if (withUnit) text + "kg" else text
    }

    /**
     * The exact product of two decimal numbers given as text, e.g. mul("1.5", "3") = "4.5".
     */
    @JvmStatic
    fun mul(v1: String, v2: String): String = BigDecimal(v1).multiply(BigDecimal(v2)).toPlainString()
}
