/*
 * Wraps an InventoryDetailBean as the data of a serializable BaseModel response.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryDetailModel(
    val data: InventoryDetailBean,
) : BaseModel(),Serializable
