/*
 * Response model carrying one inventory page under data, on top of BaseModel.
 */
package com.garneno.mdt.common.bean

data class InventoryListBean(
        val data: InventoryList
) : BaseModel()
