/*
 * Holds an integer source and a required string key, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class CheckMenuExtra(
    val source: Int,
    val encryptKey: String
) : BaseModel()
