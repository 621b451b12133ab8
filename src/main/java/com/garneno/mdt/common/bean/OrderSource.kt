/*
 * Wraps a list of order source entries as a serializable response model.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderSource(val data: List<OrderSourceBean>) : BaseModel(), Serializable
