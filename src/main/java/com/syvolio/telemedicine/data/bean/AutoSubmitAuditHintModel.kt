package com.syvolio.telemedicine.data.bean

/**
 * 处方单 --> 自动提示审方信息相关model
 */
data class AutoSubmitAuditHintModel(
    val hint: String
)
