package com.garneno.mdt.common.bean

// 点赞
data class SalonPraiseResult(
    val data: String?
):BaseModel()
