/*
 * Carries one account's string fields and derives display and numeric forms of payableAmount.
 */
package com.garneno.mdt.finance.bean

import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.abs

data class FinanceAccount(
    val danwBh: String,
    val danwNm: String,
    val companyName: String,
    val branchId: String,
    val payableAmount: String,
    val availAmount: String,
    val merchantId: String
) : Serializable {

    val payableAmountString: String
        get() = try {
            // Builds a new formatter on each read; any parse or format failure returns "0.00".
            val df = DecimalFormat()
            // Example: "-1234.5" formats as "1,234.50", with the sign dropped by abs.
            df.applyPattern("#,###,##0.00")
            df.format(abs(payableAmount.toDouble()))
        } catch (e: Throwable) {
            "0.00"
        }

    /**
     * Parses payableAmount without a guard, so non-numeric text throws NumberFormatException here.
     */
    val availablePriceDouble: Double
        get() = payableAmount.toDouble()


}
