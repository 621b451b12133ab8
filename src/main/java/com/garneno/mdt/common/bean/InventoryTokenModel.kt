package com.garneno.mdt.common.bean

/**
 * Response wrapper whose data is the token as a non-null string.
 */
data class InventoryTokenModel(
        val data: String
) : BaseModel()
