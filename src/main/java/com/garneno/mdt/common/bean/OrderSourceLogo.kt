/*
 * Wraps a list of channel logo entries as a serializable response model.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderSourceLogo(val data: List<OrderSourceLogoBean>) : BaseModel(), Serializable
