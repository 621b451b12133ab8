package com.garneno.mdt.common.bean

/**
 * @package com.garneno.mdt.common.bean
 * @className AuditBillBatchRespBean
 * @note 批量审批送审单据 - resp
 */
data class AuditBillBatchRespBean(
    val data: AuditBillBatchRespData
):BaseModel()
