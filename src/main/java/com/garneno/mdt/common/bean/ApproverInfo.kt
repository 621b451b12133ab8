package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @package com.garneno.mdt.common.bean
 * @className ApproverInfo
 * @note 审批流-审批人信息
 */
data class ApproverInfo (
                         val approvalStatus: Int? = null, //审批人操作状态
                         val approvalTime: String? = null, //审批时间
                         val approverId: String? = null, //审批人编号
                         val approverName: String? = null, //审批人名称
                         val remark: String? = null, //备注
): Serializable
