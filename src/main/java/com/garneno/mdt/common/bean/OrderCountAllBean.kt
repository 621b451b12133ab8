/*
 * Holds four mutable order counts grouped by status, each starting at zero.
 */
package com.garneno.mdt.common.bean

data class OrderCountAllBean(
        var shippingOrders: Int = 0, // 待接单
        var takeOrders: Int = 0, // 演示派单
        var waitingOrders: Int = 0, // 待发货
        var inDelivery: Int = 0 // 配送中
)
