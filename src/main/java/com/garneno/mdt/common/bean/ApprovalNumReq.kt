package com.garneno.mdt.common.bean

/**
 * @package com.garneno.mdt.common.bean
 * @className ApprovalNumReq
 * @note 查询医院系统和海药系统的待办消息数量 - req
 */
data class ApprovalNumReq(
    val lsErpUserid: String? = null, //海药审批人erpid
    val wdErpUserid: String? = null, //医院审批人erpid
)
