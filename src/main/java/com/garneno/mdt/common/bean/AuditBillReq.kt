/*
 * Request data for auditing one bill; remark defaults to null.
 */
package com.garneno.mdt.common.bean

data class AuditBillReq(
    val approvalType: String,
    val billNo: String,
    val erpType: Int,
    val erpUserid: String,
    val operationType: Int,
    val remark: String? = null
)
