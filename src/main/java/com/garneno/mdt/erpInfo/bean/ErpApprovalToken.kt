package com.garneno.mdt.erpInfo.bean

import java.io.Serializable

/**
 * ERP 审批接口的访问 token，放在审批请求的 token 请求头中。
 */
data class ErpApprovalToken(
    val token: String? = null
) : Serializable
