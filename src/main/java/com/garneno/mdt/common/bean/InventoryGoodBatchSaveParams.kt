package com.garneno.mdt.common.bean

/**
 *
 * 保存-商品批号post参数
 */

data class InventoryGoodBatchSaveParams(
    val billno: String? = null,
    val goodsList: List<InventoryGoodSaveParams>? = null
)
