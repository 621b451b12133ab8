package com.garneno.mdt.common.bean

/**
 * 售后单 响应结果
 * */
data class OrderAfterSaleBean(val data: OrderAfterSaleData) : BaseModel() {

}
