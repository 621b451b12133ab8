package com.garneno.mdt.common.bean

/**
盘点异常
 */
data class InventoryExceptionBean(
    val data: InventoryExceptionModel
) : BaseModel()
