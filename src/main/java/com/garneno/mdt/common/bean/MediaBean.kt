/*
 * Holds one MediaData value as data, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class MediaBean(
    val data: MediaData
) : BaseModel()
