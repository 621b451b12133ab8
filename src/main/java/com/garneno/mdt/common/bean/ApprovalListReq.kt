package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 *
 * @param pageIndex    分页开始
 * @param pageSize     每页显示条数
 * @param erpType      业务类型,必填
 * @param erpUserid    登录员工ERPID
 * @param approvalType      审批状态，必填
 * @param searchKey    搜索单号，非必填
 */
data class ApprovalListReq(
    val pageIndex: Int? = 1,
    val pageSize: Int? = 10,
    val approvalType: Int,
    val erpType: Int,
    val erpUserid: String?,
    val searchKey: String? = null
):Serializable
