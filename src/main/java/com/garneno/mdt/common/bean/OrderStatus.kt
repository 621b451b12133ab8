/*
 * Holds a nullable order button list and a process status form; not Serializable.
 */
package com.garneno.mdt.common.bean

data class OrderStatus(
        val btn_list : List<OrderBtn>?,
        val form : OrderProcessStatus?
) : BaseModel()
