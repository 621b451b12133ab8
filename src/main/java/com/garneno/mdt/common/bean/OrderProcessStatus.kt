/*
 * A Serializable pair of mutable, non-null code and name strings for an order status.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderProcessStatus(
    var code: String,
    var name: String
): Serializable
