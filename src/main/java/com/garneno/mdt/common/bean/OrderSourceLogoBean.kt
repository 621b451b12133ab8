/*
 * Pairs a channel service code with its logo URL; either may be null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderSourceLogoBean(
        val channelServiceCode : String?,
        val serviceCenterChannelLogoUrl : String?
) : Serializable
