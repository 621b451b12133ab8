package com.garneno.mdt.common.bean

/**
 * navigation_order 响应结果
 * */
data class OrderBean(val data: OrderData) : BaseModel() {

}
