/*
 * Response model that carries one order's details, where data may be null.
 */
package com.garneno.mdt.common.bean

data class OrderDetailBean(
    val data: Order?
):BaseModel()
