package com.garneno.mdt.common.bean

/**
 * @description 描述：敏感词
 */
data class SensitiveWordsBean(val data: List<SensitiveWords>) : BaseModel()
