/*
 * Pairs a customer name with that customer's erpCustBh value, both kept as text.
 */
package com.garneno.mdt.finance.bean

data class FinanceLoanResultAcc(
        val erpCustName: String,
        val erpCustBh: String
)
