/*
 * Holds one page of monthly loan records and whether another page follows.
 */
package com.garneno.mdt.finance.bean

data class FinanceLoanRecordData(
        val loanRecordList: List<FinanceLoanRecord>,
        val hasNextPage: Boolean
)
