/*
 * A Serializable pair of nullable merchant name and id, held in OrderMechanism's list.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderMechanismBean(
    val merchantName: String?,
    val merchantId: String?
): Serializable
