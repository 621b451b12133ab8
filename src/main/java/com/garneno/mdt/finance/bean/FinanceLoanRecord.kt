/*
 * Groups one month's loan entries for a main user, keeping the month total as text and
 * reformatting it on each read.
 */
package com.garneno.mdt.finance.bean

import java.text.DecimalFormat

data class FinanceLoanRecord(
        val mainUserId: String,
        val loanMonth: String,
        val loanMonthPriceSum: String,
        val loanRecordInfoList: List<FinanceLoanInfo>
) {
    val loanMonthSum: String//月总贷款金额
        get() {
            return try {
                val format = DecimalFormat()
                format.applyPattern("#,###,##0.00") //小数点后保留2位
                format.format(loanMonthPriceSum.toDouble())
            } catch (ex: Throwable) {
                "0.00"
            }
        }
}
