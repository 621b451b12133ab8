package com.garneno.mdt.common.bean

/**
 *
 * 商品list分页
 */

data class InventoryGoodListModel(
    val data: InventoryGoodListBean
) : BaseModel()
