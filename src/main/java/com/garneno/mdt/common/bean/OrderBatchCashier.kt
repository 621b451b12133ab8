/*
 * Cashier staff and organisation fields, all nullable with empty defaults except StaffName, which
 * is non-null.
 */
package com.garneno.mdt.common.bean

data class OrderBatchCashier(
    val StaffId: String? = "",
    val StaffName: String = "",
    val Orgid: String? = "",
    val OrgName: String? = "",
    val StaffCode: String? = ""
)
