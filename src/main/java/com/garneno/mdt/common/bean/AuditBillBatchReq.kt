package com.garneno.mdt.common.bean

/**
 * @package com.garneno.mdt.common.bean
 * @className AuditBillBatchReq
 * @note 批量审批送审单据 - req
 */
data class AuditBillBatchReq(
    val billNoList: List<ApprovalBillKey>,
    val erpType: Int,
    val erpUserid: String,
    val operationType: Int,
    val remark: String? = null
)
