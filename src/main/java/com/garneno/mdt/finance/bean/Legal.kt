package com.garneno.mdt.finance.bean

import java.text.DecimalFormat

data class Legal(
    val legalPersonName: String,
    val availAmount: String,
    val creditAmount: String,
) {
    fun getAvailablePriceString(): String {
        val df = DecimalFormat()
        // For example, 1234567.5 becomes 1,234,567.50, using the default locale's separators.
        df.applyPattern("#,###,##0.00")
        return df.format(availAmount.toDouble())
    }

    fun getTotalPriceString(): String {
        val df = DecimalFormat()
        df.applyPattern("#,###,##0.00")
        return df.format(creditAmount.toDouble())
    }
}
