/*
 * Approval result states whose keys are not in declaration order: REFUSE is 0, pendingApproval 1
 * and pass 4.
 */
package com.garneno.mdt.common.bean

enum class ErpApprovalState(val stateName: String, val stateKey: Int) {
    pendingApproval("待审批", 1),
    pass("已通过", 4),
    REFUSE("已驳回", 0),
}
