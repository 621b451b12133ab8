/*
 * Pairs a channel service name with its code, both required, non-null strings.
 */
package com.garneno.mdt.common.bean

data class ChannelInfo(
    val channelServiceName: String,
    val channelServiceCode: String
)
