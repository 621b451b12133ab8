/*
 * Approval request list states, each pairing a label with integer keys 0, 1 and 2.
 */
package com.garneno.mdt.common.bean

/**
 * Erp审批请求状态
 */
enum class ErpApprovalReqState(val stateName: String, val stateKey: Int) {
    pendingApproval("待审批", 0),

    approved("已审批", 1),

    myApprovals("我的审批", 2),
}
