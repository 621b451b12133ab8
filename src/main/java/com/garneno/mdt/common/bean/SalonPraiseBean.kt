package com.garneno.mdt.common.bean

import java.io.Serializable

// 点赞
data class SalonPraiseBean(
    val data: List<SalonPraise>? = emptyList(),
    // 服务器当前时间（毫秒），用于判断发布时间是否在今年
    val nowDate: Long? = null
) : PageModel(), Serializable
