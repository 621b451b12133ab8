package com.garneno.mdt.common.bean

/**
 * 渠道信息 实体类
 */
data class ChannelBean(val data: List<ChannelInfo>) : BaseModel()
