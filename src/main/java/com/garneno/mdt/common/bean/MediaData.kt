/*
 * Describes a media item: format, name, url, size and dimensions; every field has a default, so
 * MediaData() is valid.
 */
package com.garneno.mdt.common.bean

data class MediaData(
    val format: String = "",
    val height: Double = 0.0,
    val name: String = "",
    val size: Int = 0,
    val url: String = "",
    val width: Double = 0.0
)
