/*
 * Wraps a list of stores as a serializable response model.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderStore(val data: List<OrderStoreBean>) : BaseModel(), Serializable
