/*
 * Pairs a display name with an integer key for one filter option.
 */
package com.garneno.mdt.common.bean

data class InventoryDetailFilter(
    val name: String? = null,
    val key: Int? = null
)
