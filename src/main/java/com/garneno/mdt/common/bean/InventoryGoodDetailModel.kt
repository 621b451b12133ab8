package com.garneno.mdt.common.bean

/**
 *
 * 产品详情
 */

data class InventoryGoodDetailModel(
    val data: InventoryGood
) : BaseModel()
