/*
 * Wraps an InventoryAudit payload as the data of a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class InventoryAuditModel(
    val data: InventoryAudit
) : BaseModel()
