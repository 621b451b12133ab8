/*
 * Holds an available amount as a string, without parsing it.
 */
package com.garneno.mdt.finance.bean

data class FinanceRechargeAvailAmount(
    val availAmount: String
)
