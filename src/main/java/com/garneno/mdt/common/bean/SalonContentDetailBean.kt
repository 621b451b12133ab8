package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 描述:沙龙详情
 */
data class SalonContentDetailBean(val data: SalonContent? = null) : BaseModel(), Serializable
