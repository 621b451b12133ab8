package com.garneno.mdt.common.bean

import java.io.Serializable

// 消息
data class SalonMessageBean(
    val data: List<SalonMessage>? = emptyList()
) : PageModel(), Serializable
