/*
 * One serializable salon attachment: type code, URL and resolution string.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonMedia(val attachmentType: Int, val attachmentUrl: String, val resolution: String): Serializable
