/*
 * Extends BaseModel with a required, non-null InventoryExec held in data.
 */
package com.garneno.mdt.common.bean

data class InventoryExecModel(
        val data: InventoryExec
):BaseModel()
