/*
 * Wraps one page of salon posts together with the server's current time.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonContentBean(
    val data: List<SalonContent>? = emptyList(),
    // 服务器当前时间（毫秒），用于判断发布时间是否在今年
    val nowDate: Long? = null
) : PageModel(), Serializable
