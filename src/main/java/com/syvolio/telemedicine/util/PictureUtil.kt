package com.syvolio.telemedicine.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

/**
 * Taking pictures with the camera app.
 */
object PictureUtil {

    /** The request code the camera result comes back with. */
    const val REQUEST_CODE_CAMERA = 101

    private var mCameraUri: Uri? = null
    private var mCameraFile: File? = null

    /**
     * Starts the camera app to take a picture into a new file, shared through the app's file
     * provider. Returns the Uri of that file (the camera result carries no data), or null when no
     * camera app is installed.
     */
    @JvmStatic
    fun startCameraActvity(activity: Activity): Uri? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) == null) {
            ToastUtil.showToast(activity, "未找到可用的相机")
            return null
        }
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.cacheDir
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mCameraFile = file
        mCameraUri = uri
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA)
        return uri
    }

    /**
     * The file path behind a Uri: the file of the last camera picture for its Uri, the path of a
     * file Uri, or the media store path of a content Uri. Empty when none is known.
     */
    @JvmStatic
    fun getRealPathFromURI(context: Context, uri: Uri): String {
        if (uri == mCameraUri) mCameraFile?.let { return it.path }
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) ?: "" else ""
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
