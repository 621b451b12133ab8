package com.garneno.mdt.common.bean

import java.io.Serializable

/**
盘点单审核
 */
data class InventoryAudit(
    val value: String? = null
) : Serializable
