/*
 * Pairs a boolean showSwitchFlag with a single FinanceAccount value.
 */
package com.garneno.mdt.finance.bean

data class FinanceRechargeInfo(
    val showSwitchFlag: Boolean,
    val scfAccountInfo: FinanceAccount
)
