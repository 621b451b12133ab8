package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * @param data 订单转单商家
 */
data class OrderMechanism(
    val data: List<OrderMechanismBean>
): BaseModel(), Serializable
