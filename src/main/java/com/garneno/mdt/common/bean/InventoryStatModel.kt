/*
 * Response model carrying one InventoryStat under data, on top of BaseModel.
 */
package com.garneno.mdt.common.bean

data class InventoryStatModel(
        val data: InventoryStat
) : BaseModel()
