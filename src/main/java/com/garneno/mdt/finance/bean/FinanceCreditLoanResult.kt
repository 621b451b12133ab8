/*
 * Holds one loan result and chooses a result image resource from loanStatus.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.R

data class FinanceCreditLoanResult(
    val loanStatus: Int,
    val loanChannel: String,
    val loanPrice: String,
    val loanResultAcct: FinanceLoanResultAcc
) {

    fun getImage(): Int {
        // Only loanStatus 2 selects finance_recharge_result_su; every other value, such as 0 or 3,
        // gets finance_recharge_result_no.
        return if (loanStatus == 2) {
            R.mipmap.finance_recharge_result_su
        } else {
            R.mipmap.finance_recharge_result_no
        }
    }
}
