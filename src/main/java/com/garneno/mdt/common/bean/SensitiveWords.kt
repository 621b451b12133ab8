package com.garneno.mdt.common.bean

/**
 * @description 描述：敏感词
 */
data class SensitiveWords(val word: String, val sensitiveTypes: List<String>)
