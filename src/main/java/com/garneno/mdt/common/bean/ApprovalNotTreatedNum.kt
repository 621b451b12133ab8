/*
 * Holds four pending-approval counts, each defaulting to zero, and derives a total and per-system
 * flags from their sums.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * For counts 2, 1, 0, 3, totalNum gives 6, and hasHysNum and hasWdNum are both true, each from a
 * sum of 3.
 */
data class ApprovalNotTreatedNum(
    val waitApprovalCountHys: Int = 0,     //海药系统我待办数量
    val applyApprovalCountHys: Int = 0,    //海药系统我申请数量
    val waitApprovalCountWd: Int = 0,      //医院系统我待办数量
    val applyApprovalCountWd: Int = 0,     //医院系统我申请数量
) : Serializable {
    //总数
    fun totalNum() = waitApprovalCountHys + applyApprovalCountHys + waitApprovalCountWd + applyApprovalCountWd

    //是否有医院待办
    fun hasWdNum() = waitApprovalCountWd + applyApprovalCountWd > 0

    //是否有海药待办
    fun hasHysNum() = waitApprovalCountHys + applyApprovalCountHys > 0
}
