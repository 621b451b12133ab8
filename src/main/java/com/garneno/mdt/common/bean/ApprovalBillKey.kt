package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @param approvalType  审批类型
 * @param billNo        审批单id
 */
data class ApprovalBillKey(val approvalType: String, val billNo: String) : Serializable
