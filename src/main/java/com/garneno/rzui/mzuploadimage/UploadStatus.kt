/*
 * These are the states a picture cell shows: UPLOAD_UPLOADING shows the loading overlay,
 * UPLOAD_FAIL shows the retry overlay, and UPLOAD_NORMAL shows the plain image.
 */
package com.garneno.rzui.mzuploadimage

/**
 * 上传状态
 */
enum class UploadStatus {
    UPLOAD_NORMAL, UPLOAD_UPLOADING, UPLOAD_FAIL
}
