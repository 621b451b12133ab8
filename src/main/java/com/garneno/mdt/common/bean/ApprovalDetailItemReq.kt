package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 *
 * 获取审批流程信息
 * @param pageIndex    分页开始
 * @param pageSize     每页显示条数
 * @param erpType      业务类型,必填
 * @param erpUserid    登录员工ERPID,必填
 * @param approvalType      审批状态，必填
 * @param billno       单号
 */
data class ApprovalDetailItemReq(
    val pageIndex: Int? = 1,
    val pageSize: Int? = 10,
    val approvalType: String,
    val billno: String,
    val erpType: Int,
    val erpUserid: String
):Serializable
