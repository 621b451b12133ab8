/*
 * Wraps one non-null set of per-status order counts for serialization.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderStatusCount(val data: OrderStatusCountBean) : BaseModel(), Serializable
