/*
 * Wraps the cancel-reason holder under BaseModel as its data.
 */
package com.garneno.mdt.common.bean

data class OrderCancelReason(val data: OrderCancelReasons) : BaseModel()
