/*
 * Wraps one Inventory as the data of a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class InventoryAddModel(
    val data: Inventory
) : BaseModel()
