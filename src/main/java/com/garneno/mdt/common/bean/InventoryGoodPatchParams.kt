package com.garneno.mdt.common.bean

/**
 *
 * 保存-商品批号货位post参数
 */

data class InventoryGoodPatchParams(
    val angleid: String? = null,
    val addnum: String? = null,
    val kk_bfstock: String? = "",
)
