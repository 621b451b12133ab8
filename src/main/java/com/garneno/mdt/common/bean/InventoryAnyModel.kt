/*
 * Wraps one InventoryAnyBean as the data of a BaseModel response.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryAnyModel(
    val data: InventoryAnyBean
) : BaseModel(), Serializable
