/*
 * Holds a list of FinanceShop entries plus a hasNextPage flag.
 */
package com.garneno.mdt.finance.bean

data class FinanceShopInfo(
    val merchantScfList: List<FinanceShop>,
    val hasNextPage:Boolean
)
