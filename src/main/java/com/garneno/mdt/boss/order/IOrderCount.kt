/*
 * Contract for anything that accepts an order count as an Int.
 */
package com.garneno.mdt.boss.order

interface IOrderCount {
    fun setOrderCount(count: Int)
}
