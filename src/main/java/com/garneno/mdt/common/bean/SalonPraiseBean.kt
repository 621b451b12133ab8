package com.garneno.mdt.common.bean

import java.io.Serializable

// 点赞
data class SalonPraiseBean(
    val data: List<SalonPraise>? = emptyList()
) : PageModel(), Serializable
