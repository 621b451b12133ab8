/*
 * Serializable page of inventory records, with page count and next-page flag.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryList(
        var records: List<Inventory>? = mutableListOf()
        , var pages: Int = 0
        , var isCanGoNext: Boolean? = false
) : Serializable
