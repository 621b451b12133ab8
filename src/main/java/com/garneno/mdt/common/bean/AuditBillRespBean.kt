/*
 * Audit response: a BaseModel subclass whose data field holds the result.
 */
package com.garneno.mdt.common.bean

data class AuditBillRespBean(
    val data: AuditBillRespData
) : BaseModel()
