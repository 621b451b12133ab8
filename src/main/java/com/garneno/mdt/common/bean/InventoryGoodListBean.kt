package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 *
 * 商品list
 */

data class InventoryGoodListBean(
    val records: List<InventoryGood>,
    val pages: Int
) : Serializable
