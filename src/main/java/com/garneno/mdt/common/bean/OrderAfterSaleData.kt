/*
 * Holds one page of after-sale orders, a nullable list, with its pagination.
 */
package com.garneno.mdt.common.bean

data class OrderAfterSaleData(
    val afterSaleOrderList: MutableList<Order>?,
    val pagination: PageModel.PaginationBean
)
