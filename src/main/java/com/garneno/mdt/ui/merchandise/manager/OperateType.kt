package com.garneno.mdt.ui.merchandise.manager

/**
 * 商品操作。key 为提交给接口的状态值：启售/禁售为销售状态（1 启售、0 禁售），上架/下架为
 * 上下架状态（1 上架、0 下架）；改价、改库存、删除不带状态值。
 */
enum class OperateType(val key: Int?) {
    UPDATE_PRICE(null),
    UPDATE_STOCK(null),
    SALES_ENABLE(1),
    SALES_DISABLED(0),
    SHELF_ENABLE(1),
    SHELF_DISABLED(0),
    DELETE(null)
}
