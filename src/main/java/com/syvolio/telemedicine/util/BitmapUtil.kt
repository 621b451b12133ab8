package com.syvolio.telemedicine.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.syvolio.telemedicine.base.App

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Decoding, scaling and compressing of pictures before they are shown or uploaded.
 */
object BitmapUtil {

    /**
     * Decodes a picture file scaled down (by powers of two) until it fits in reqWidth x reqHeight
     * in either orientation, and turns it upright by its EXIF orientation. Returns null when the
     * file can't be decoded or memory runs out.
     */
    @JvmStatic
    fun sampleAndRotateBitmap(context: Context, file: File, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (!file.exists()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        // A portrait request also fits a landscape picture, so the longer sides are compared.
        val reqLong = maxOf(reqWidth, reqHeight)
        val reqShort = minOf(reqWidth, reqHeight)
        val srcLong = maxOf(options.outWidth, options.outHeight)
        val srcShort = minOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        while (srcLong / (sampleSize * 2) >= reqLong && srcShort / (sampleSize * 2) >= reqShort) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val bitmap = try {
            BitmapFactory.decodeFile(file.path, options)
        } catch (e: OutOfMemoryError) {
            null
        } ?: return null
        val degrees = readRotation(file)
        if (degrees == 0) return bitmap
        return try {
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated != bitmap) bitmap.recycle()
            rotated
        } catch (e: OutOfMemoryError) {
            bitmap
        }
    }

    private fun readRotation(file: File): Int = try {
        when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        0
    }

    /**
     * JPEG bytes of the bitmap, with the quality lowered step by step until they are at most
     * maxSize bytes (or the quality reaches 10).
     */
    @JvmStatic
    fun bitmapToBytesCompress(bitmap: Bitmap, maxSize: Int): ByteArray {
        val output = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        while (output.size() > maxSize && quality > 10) {
            quality -= 10
            output.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }
        return output.toByteArray()
    }

    /**
     * Saves the bitmap as a PNG file in the app's cache and returns the file.
     */
    @JvmStatic
    fun getFile(bitmap: Bitmap): File {
        val dir = App.getApp().externalCacheDir ?: App.getApp().cacheDir
        val file = File(dir, "image_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Decodes a picture file scaled down to at most 1080 x 1920 and re-encoded as JPEG at quality
     * 80, for sharing. Returns null when the file can't be decoded.
     */
    @JvmStatic
    fun compressImageToBitmap(path: String): Bitmap? {
        val bitmap = sampleAndRotateBitmap(App.getApp(), File(path), 1080, 1920) ?: return null
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
        val bytes = output.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
