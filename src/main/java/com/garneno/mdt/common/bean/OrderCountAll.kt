/*
 * Response model that wraps per-status order counts, all zero by default.
 */
package com.garneno.mdt.common.bean

data class OrderCountAll(
    val data: OrderCountAllBean = OrderCountAllBean()
):BaseModel()
