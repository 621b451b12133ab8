package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @package com.garneno.mdt.common.bean
 * @className AuditBillBatchRespData
 * @note 批量审批送审单据 - data自定义
 */
data class AuditBillBatchRespData(
    val errorCount: Int
):Serializable
