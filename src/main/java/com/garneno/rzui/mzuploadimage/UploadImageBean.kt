/*
 * One picture: its path, which may be null, and its upload state, which starts at UPLOAD_NORMAL.
 */
package com.garneno.rzui.mzuploadimage

import java.io.Serializable

data class UploadImageBean(
    var path: String? = null,
    var status: UploadStatus = UploadStatus.UPLOAD_NORMAL
) : Serializable
