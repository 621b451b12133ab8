/*
 * Immutable record of three required, non-null strings: two link URLs and a loan stream number.
 */
package com.garneno.mdt.finance.bean

data class AliPay(val openScfLinkUrl: String,
                  val applyLoanUrl: String,
                  val loanStreamNo: String

)
