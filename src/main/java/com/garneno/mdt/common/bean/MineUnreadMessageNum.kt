package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 沙龙“我的消息”里未读消息的数量。
 */
data class MineUnreadMessageNum(
    val num: Int? = 0
) : Serializable
