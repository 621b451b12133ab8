package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @package com.garneno.mdt.common.bean
 * @className ApprovalNode
 * @note 审批流节点
 */
data class ApprovalNode (val nodeName: String? = null, //节点名称
                    val nodeStatus: Int? = null, //节点状态
                    val nodeNum: Int? = null, //节点级数
                    val approverList: List<ApproverInfo>? = null //审批人
): Serializable
