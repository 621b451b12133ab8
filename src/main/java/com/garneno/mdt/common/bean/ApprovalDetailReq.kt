package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @param erpType 业务类型，必填
 * @param billNo 单号 必填
 * @param approvalType 审批状态，必填
 * @param erpUserid 登录员工ERPID ,必填
 *
 */
data class ApprovalDetailReq(
    val approvalType: String,
    val billNo: String,
    val erpType: Int,
    val erpUserid: String
):Serializable
