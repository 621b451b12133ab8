/*
 * Serializable data class holding one approval list entry; only isCheck is mutable, so a list can
 * toggle selection on an item while every other field stays fixed from construction.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class ErpApprovalListItem(
    var isCheck: Boolean = false,
    val applicantName: String,//申请人名称
    val applicantUserId: String,//申请人用户名
    val applicationTime: String,//申请时间
    val approvalType: String,
    val approvalTypeName: String,//审批类型名称
    val billNo: String,//申请单号
    val currentStatus: Int,
    val department: String,
    val departmentId: String,
    val orgId: String,
    val orgName: String,
    val summaryInfo: String,//汇总信息
    val remark: String,
    ) : Serializable
