/*
 * Holds one loan entry whose price arrives as text, and turns that price into a two-decimal
 * display string each time it is read.
 */
package com.garneno.mdt.finance.bean

import java.text.DecimalFormat

data class FinanceLoanInfo(
        val loanStreamNo: String,
        val loanPrice: String,
        val loanTime: String,
        val erpCustName: String,
        val erpCustBh: String) {

    val loanMoney: String//贷款金额
        get() {
            return try {
                val format = DecimalFormat()
                format.applyPattern("#,###,##0.00") //小数点后保留2位
                // With grouping separators for an English default locale, "12345.6" becomes
                // "12,345.60"; text that does not parse falls back to "0.00".
                format.format(loanPrice.toDouble())
            } catch (ex: Throwable) {
                "0.00"
            }
        }
}
