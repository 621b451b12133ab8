/*
 * Pairs a required DeliveryModeData payload with the BaseModel supertype.
 */
package com.garneno.mdt.common.bean

data class DeliveryModeBean(val data: DeliveryModeData) : BaseModel()
