/*
 * Holds one page of child account names, a paging flag and a count kept as text.
 */
package com.garneno.mdt.finance.bean

data class FinanceMerchant(
val childNameList: Array<String>,
val hasNextPage: Boolean, //是否有下一页
val childSize: String
)
