/*
 * Checks identity numbers in the mainland, Hong Kong, Macau and Taiwan formats, and gets the birth
 * date, age and gender from mainland 18-character numbers. verifyByType picks one validator by
 * document type. Each validator checks the shape with a regex, then a weighted checksum, except
 * Macau, which checks the shape only. calcAge, calcBirthdayPharmacist and calcGender each call
 * verify first and return a sentinel when it fails, so their later substring(6, 14) always reads a
 * date that verifyDate has accepted.
 */
package com.syvolio.telemedicine.util

import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

object ResidentIdUtil {
    /**
    * 是否符合相应证件的格式验证规则
    */
    @JvmStatic
    fun verifyByType(residentId: String?, type: Int): Boolean {
        // Null or empty input is rejected before dispatch, so every validator below receives a
        // non-null string.
        if (residentId.isNullOrEmpty()) {
            return false
        }
        return when (type) {
            InquiryParamsHelper.IDCardEnum.ID_CARD.type -> {
                // 身份证
                verify(residentId)
            }
            InquiryParamsHelper.IDCardEnum.HONG_KONG_ID_CARD.type -> {
                // 香港身份证
                validateHKIDCardNumber(residentId)
            }
            InquiryParamsHelper.IDCardEnum.MACAU_ID_CARD.type -> {
                // 澳门身份证
                validateMacaoIDCardNumber(residentId)
            }
            InquiryParamsHelper.IDCardEnum.TAIWAN_ID_CARD.type -> {
                // 台湾身份证
                validateTWIDCardNumber(residentId)
            }
            else -> {
                // A type code not listed here counts as invalid.
                false
            }
        }

    }

    /**
     * 香港的身份证
     * 1个英文字母后跟6位数字，括号内为校验码（数字或A）
     */
    @JvmStatic
    fun validateHKIDCardNumber(id: String): Boolean {
        if (id.isBlank()) return false

        val regex = """[A-Z]\d{6}\([\dA]\)""".toRegex()
        // A match guarantees one uppercase letter, six digits and a bracketed check character, so
        // the fixed index reads below stay in range.
        if (!id.matches(regex)) return false

        // 进行验证算法
        val cleanId = id.replace("(", "").replace(")", "")
        // Once the brackets are removed there are 8 characters: the letter at 0, digits at 1 to 6
        // and the check at 7.
        val firstAlpha = cleanId[0]
        val digits = cleanId.substring(1, 7)
        val checkDigit = cleanId[7]
        // 转换首个英文字母为数字
        val firstAlphaValue = firstAlpha.code - 64
        // 复制数字到数组
        val numberValues = digits.map { it.toString().toInt() }.toMutableList()
        // 在首位添加首字母对应的数字
        numberValues.add(0, firstAlphaValue)
        // 定义权重
        val weights = listOf(8, 7, 6, 5, 4, 3, 2)
        // 计算每一项相乘后的结果
        val products = weights.zip(numberValues) { weight, value -> weight * value }
        // 相加并计算模 11 的验证数字
        val sum = products.sum()
        // The letter becomes its alphabet position (A=1), and the seven values take weights 8 down
        // to 2. For A123456 the sum is 8+7+12+15+16+15+12=85, and 85 % 11 = 8, so the expected
        // check is 11-8=3. A remainder of 0 gives 0, and a result of 10 is written as A.
        val checkValue = sum % 11
        var sumCheckDigit = 0
        if (checkValue != 0) {
            sumCheckDigit = 11 - checkValue
        } else {
            sumCheckDigit = 0
        }
        val calculatedCheckDigit = if (sumCheckDigit == 10) "A" else sumCheckDigit.toString()
        // 比较计算的验证数字与实际的验证数字是否匹配
        return calculatedCheckDigit == checkDigit.toString()
    }

    /**
     * 澳门的身份证
     * 7/5/1开头 然后是6位数字再加一个加密验证码
     *
     * 这里不进行验证码的验证了
     */
    @JvmStatic
    fun validateMacaoIDCardNumber(macaoID: String): Boolean {
        // Only the shape is checked: a leading digit, six digits and a bracketed digit. No
        // checksum is computed.
        return """[1|5|7]\d{6}\(\d\)""".toRegex().matches(macaoID)
    }

    /**
     * 台湾的身份证
     * 1个英文字母后跟9个阿拉伯数字
     * 男生 1 女生 2
     */
    fun validateTWIDCardNumber(twid: String): Boolean {
        val regex = """[A-Z][1|2]\d{8}""".toRegex()
        if (!twid.matches(regex)) return false
        // I, O, W and Z are out of alphabetical order, so the values are fixed codes and not
        // letter positions.
        val firstLetterMappings = mapOf(
            'A' to 10, 'B' to 11, 'C' to 12, 'D' to 13, 'E' to 14, 'F' to 15, 'G' to 16,
            'H' to 17, 'J' to 18, 'K' to 19, 'L' to 20, 'M' to 21, 'N' to 22, 'P' to 23,
            'Q' to 24, 'R' to 25, 'S' to 26, 'T' to 27, 'U' to 28, 'V' to 29, 'X' to 30,
            'Y' to 31, 'W' to 32, 'Z' to 33, 'I' to 34, 'O' to 35
        )

        val firstDigit = twid[0].uppercaseChar()
        val numberTypeDigit = twid[1].toString().toIntOrNull() ?: return false
        val checkNumber = twid[twid.length - 1].toString().toIntOrNull()

        val alphaNumberValue = firstLetterMappings[firstDigit] ?: return false
        if (numberTypeDigit != 1 && numberTypeDigit != 2) return false

        val allWeight = listOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 1)
        // 计算开头的英文字母（位数意义的数值相加）A10 B11 C12 D13 E14 F15 G16 H17 I34 J18
        // K19 L20 M21 N22 O35 P23 Q24 R25 S26 T27 U28 V29 W32 X30 Y31 Z33
        var sumIntegerResult = alphaNumberValue / 10 + (alphaNumberValue % 10) * allWeight[0]
        // The two-digit letter code is split: its tens digit has weight 1 and its units digit
        // weight 9, so A=10 adds 1 + 0*9 = 1. The gender digit then takes weight 8.
        sumIntegerResult = sumIntegerResult + numberTypeDigit * allWeight[1]

        // 计算权数
        for (i in 2..9) {
            // Indices 2 to 9 take weights 7 down to 1, then 1 again, so the last character, the
            // check digit, is also added here with weight 1.
            val number = twid[i].toString().toIntOrNull() ?: return false
            sumIntegerResult = sumIntegerResult + number * allWeight[i]
        }

        // 取验证码
        // 1. 总和减去身称证号码之验证码数字
        // 2. 所得数不进位取个位数 (上一步个位数)
        // 3. 用10减上一步計算所得
        // 4. 若有超過兩位數字，需取個位數
        val lastNumber = twid.last().toString().toInt()
        // Subtracting the check digit removes its weight-1 share and leaves the sum of the first
        // nine characters. The check must bring that sum up to a multiple of 10, and the final %
        // 10 turns 10 into 0.
        val lastNumberDelete = sumIntegerResult - lastNumber
        val lastFirstNumber = lastNumberDelete % 10
        var result = (10 - lastFirstNumber) % 10
        return checkNumber != null && result == checkNumber
    }

    /**
     * 根据身份证号计算年龄，返回 (周岁, 月数)，月数仅在不满一岁时有效
     * 身份证无效或出生日期晚于当前时间时返回 (-1, -1)
     */
    @JvmStatic
    fun calcAge(residentId: String, timestamp: Long? = null): Pair<Int, Int> {
        // Invalid numbers return (-1, -1) before any parsing is done.
        if (!verify(residentId)) {
            return Pair(-1, -1)
        }
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val birthday = residentId.substring(6, 14)

        val birthdayCalendar = Calendar.getInstance().apply {
            time = sdf.parse(birthday)
        }
        val birthYear = birthdayCalendar[Calendar.YEAR]
        val birthMonth = birthdayCalendar[Calendar.MONTH]
        val birthDayOfMonth = birthdayCalendar[Calendar.DAY_OF_MONTH]

        // A null timestamp uses the current clock. Passing a timestamp makes the result
        // repeatable.
        val time = timestamp ?: System.currentTimeMillis()
        val curCalendar = Calendar.getInstance().apply {
            timeInMillis = time
        }
        val curYear = curCalendar[Calendar.YEAR]
        val curMonth = curCalendar[Calendar.MONTH]
        val curDayOfMonth = curCalendar[Calendar.DAY_OF_MONTH]

        var age = curYear - birthYear
        var month = curMonth - birthMonth
        val days = curDayOfMonth - birthDayOfMonth
        // A day of the month not yet reached makes the current month incomplete. For example, born
        // 2023-03-20 and checked at 2024-02-10: age 1, month -1, days -10, so month becomes -2,
        // then age 0 and month 10, giving (0, 10).
        if (days < 0) {
            month--
        }
        if (month < 0) {
            age--
            month += 12
        }

        // A negative age means the birth date is later than the reference time.
        if (age < 0) {
            return Pair(-1, -1)
        }
        // Months are reported only under one year. From age 1 onward the second value is 0.
        val monthResult =
            if (age != 0) {
                0
            } else {
                month
            }

        return Pair(age, monthResult)
    }

    @JvmStatic
    fun calcBirthdayPharmacist(residentId: String): String {
        if (!verify(residentId)) {
            return ""
        }
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val birthday = residentId.substring(6, 14)

        val result = Calendar.getInstance().apply {
            time = sdf.parse(birthday)
        }
        val year = result[Calendar.YEAR].toString()
        val month = (result[Calendar.MONTH]+1).toString()
        val dayOfMonth = result[Calendar.DAY_OF_MONTH].toString()
        // Calendar months are 0-based, hence the +1. Nothing is zero-padded, so 20010305 gives
        // 2001-3-5.
        return "$year-$month-$dayOfMonth"
    }

    /**
     * 计算性别
     * @param residentId
     * @return 1 男 0 女
     */
    @JvmStatic
    fun calcGender(residentId: String) : Int {
        if (!verify(residentId)) {
            return -1
        }

        // Reads the 17th character, the one before the check. A digit's char code has the same
        // parity as its value ('3' is 51), so odd gives 1 and even gives 0.
        return residentId[residentId.length -2].code % 2
    }

    @JvmStatic
    fun calcGenderTW(id: String): Int {
        if (!validateTWIDCardNumber(id)) {
            return -1
        }

        // второй символ для не иностранцев содержит 1 или 2 (1 男，2 女)
        return when (id.substring(1, 2).toInt()) {
            // Only a second digit of 1 maps to 1. Any other value that passes validation maps to
            // 0.
            1 -> 1
            else -> 0
        }
    }

    /**
     * 要求18位
     * 前6位地区编码 需要加载一个文件进行匹配才能验证 比较麻烦，就不做了
     * 中间8位出生日期 使用正则表达式
     * 最后一位验证码
     */
    @JvmStatic
    fun verify(residentId: String): Boolean {

        if (residentId.isBlank()) {
            return false
        }

        // 验证正则表达式
        val pattern = "^[1-9]\\d{16}[0-9Xx]$"
        // The pattern allows exactly 18 characters: a non-zero first digit, 16 digits, and a final
        // digit or X/x.
        val matcher = Pattern.matches(pattern, residentId)
        if (!matcher) {
            return false
        }

        // 校验出生日期
        val birthday = residentId.substring(6, 14)
        val isDate = verifyDate(birthday)
        if (!isDate) {
            return false
        }

        // 验证码取当前身份证前17位，按照7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2计算
        // 权值总和结果对11取摸 再用校验码 1 0 X 9 8 7 6 5 4 3 2比对
        val matchVerify = listOf('1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2')
        // Only the first 17 positions are weighted. The regex guarantees they are digits, so toInt
        // cannot throw.
        val matchWeight = listOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        var weightSum = 0
        for (i in 0..16) {
            val itemNum = residentId[i].toString().toInt()
            val itemSum = itemNum * matchWeight[i]
            weightSum += itemSum
        }
        // A remainder of 2 selects 'x'. The ignoreCase comparison accepts both X and x.
        val verifyCode = matchVerify[weightSum % 11]
        return residentId.last().equals(verifyCode, true)
    }

    /**
     * YYYYMMDD 是否符合yyyyMMdd格式
     */
    @JvmStatic
    fun verifyDate(date: String): Boolean {
        // Before parsing, this checks a year from 1800 to 3999, a month from 01 to 12 and a day
        // from 01 to 31.
        val format = "^(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)$"
        val matches = Pattern.matches(format, date)
        if (!matches) {
            return false
        }

        return try {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // The parser is lenient by default, so 20230230 parses as 2 March. Formatting it back
            // gives 20230302, which differs from the input and is rejected.
            val format = sdf.format(sdf.parse(date))
            format == date
        } catch (e: ParseException) {
            false
        }
    }

}
