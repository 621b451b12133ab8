package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 沙龙“发现”里未读内容的数量。
 */
data class MineUnreadNum(
    val num: Int? = 0
) : Serializable
