/*
 * Pairs one page of orders with the pagination details for that page.
 */
package com.garneno.mdt.common.bean

data class OrderData(
    val orderList: List<Order>,
    val pagination: PageModel.PaginationBean
)
