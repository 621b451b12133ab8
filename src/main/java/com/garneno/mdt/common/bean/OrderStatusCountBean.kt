/*
 * Holds mutable order counts per status, each a non-null Int labelled by the note beside it.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderStatusCountBean(
        var shipping_order : Int,//待配送
        var take_orders : Int,//已接单
        var return_order : Int,//退单管理
        var waiting_orders : Int,//待接单
        var inDelivery : Int,//配送中
        var after_order : Int //已完成
) : BaseModel(),Serializable
