/*
 * Groups a merchant name with its list of FinanceAccount entries.
 */
package com.garneno.mdt.finance.bean

data class FinanceShop(
    val merchantName: String,
    val scfAccountInfoList: List<FinanceAccount>,
)
