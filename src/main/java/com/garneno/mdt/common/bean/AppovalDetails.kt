package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * Describe: 审批详情
 */
data class AppovalDetails(
    val approvalBasicInfo: ApprovalBasicInfo? = null,
    val approvalProcessInfo: List<ApprovalNode>? = null,
    val approvalInfo: AppovalDetailInfoAll? = null,
    var appovalFirstItem: AppovalDetailItemsAll? = null,

    ) : Serializable
