/*
 * Carries one nullable erpType that defaults to empty when omitted, though null is allowed.
 */
package com.garneno.mdt.common.bean

data class ErpApprovalCountReq(val erpType: String? = "")
