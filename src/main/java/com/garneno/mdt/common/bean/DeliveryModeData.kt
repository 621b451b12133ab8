/*
 * Holds the delivery and payment options as four Boolean flags plus two non-null String info
 * texts.
 */
package com.garneno.mdt.common.bean

data class DeliveryModeData(val merchantDelivery: Boolean, val selfExtractingInfo: String,
                            val onlinePay: Boolean, val thirdDelivery: Boolean,
                            val expressDelivery: Boolean, val merchantDeliveryInfo: String)
