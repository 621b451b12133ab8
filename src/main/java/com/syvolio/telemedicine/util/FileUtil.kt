package com.syvolio.telemedicine.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import okhttp3.ResponseBody

object FileUtil {

    /**
     * Writes a response body to the file at fileName. Returns fileName on success, or an empty
     * text when there is no body or the copy fails.
     */
    @JvmStatic
    fun writeFileToDisk(fileName: String, body: ResponseBody?): String {
        if (body == null) return ""
        return try {
            body.byteStream().use { input ->
                FileOutputStream(File(fileName)).use { output -> input.copyTo(output, 4096) }
            }
            fileName
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * The path of the file behind a Uri. A file Uri gives its path; a content Uri is copied into the
     * app's cache first, since its data may have no path of its own. Empty when there is none.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return ""
        var name = "file_${System.currentTimeMillis()}"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) cursor.getString(index)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }?.let { name = it }
            }
        }
        val dir = context.externalCacheDir ?: context.cacheDir
        val file = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            file.path
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * A size in bytes for display: "512B", "1.50KB", "2.00MB", "1.20GB".
     */
    @JvmStatic
    fun formatFileSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fMB", size / 1024.0 / 1024.0)
        else -> String.format(Locale.getDefault(), "%.2fGB", size / 1024.0 / 1024.0 / 1024.0)
    }
}
