/*
 * One order source entry; sourceType and sourceName are read-only aliases of the code and
 * nickname, so both can be null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderSourceBean(
        val clientNickName : String?,
        val channelServiceCode : String?
) : Serializable {
    val sourceType get() = channelServiceCode
    val sourceName get() = clientNickName
}
