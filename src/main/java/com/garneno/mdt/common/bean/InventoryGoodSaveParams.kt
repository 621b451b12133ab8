package com.garneno.mdt.common.bean

/**
 *
 * 保存-商品post参数
 */

data class InventoryGoodSaveParams(
    val billno: String? = null,
    val goodsid: String? = null,
    var list: List<InventoryGoodPatchParams>? = null,
    val goodsIds: List<String>? = null
)
