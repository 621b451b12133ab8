/*
 * Serializable audit result whose approvalType and nextBillNo both default to null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class AuditBillRespData(
    val approvalType: String? = null,
    val nextBillNo: String? = null
) : Serializable
