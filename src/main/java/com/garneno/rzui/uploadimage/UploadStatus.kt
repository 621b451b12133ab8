/*
 * Lists the three upload states the adapter maps to cell views.
 */
package com.garneno.rzui.uploadimage

/**
 * 功能描述：图片上传状态
 */
enum class UploadStatus {
    UPLOAD_NORMAL,
    UPLOAD_UPLOADING,
    UPLOAD_FAIL,
}
