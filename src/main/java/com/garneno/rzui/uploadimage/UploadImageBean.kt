/*
 * Holds one image's path and upload status, defaulting to normal.
 */
package com.garneno.rzui.uploadimage

import java.io.Serializable

data class UploadImageBean(
    var path: String? = null,
    var status: UploadStatus = UploadStatus.UPLOAD_NORMAL
) : Serializable
