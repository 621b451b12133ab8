/*
 * Contract for one call that takes no arguments and returns nothing.
 */
package com.garneno.mdt.boss.order

interface IOrderStatusCount {
    fun getCountOrderStatus()
}
