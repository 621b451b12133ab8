/*
 * Center-crops to the requested size, then rounds the corners with Glide's helpers. The disk cache
 * key, equals and hashCode are all built from the class ID and the radius, so Glide keeps and
 * reuses results per radius.
 */
package com.syvolio.telemedicine.widget

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import com.syvolio.telemedicine.ext.dp

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * A Glide transformation that crops to the target size and rounds the corners by radius dp.
 */
class GlideRoundTransform(private val radius: Float = 4f) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // coerceAtLeast keeps the radius at one or more, because Glide's roundedCorners rejects a
        // radius that is not positive.
        return TransformationUtils.roundedCorners(pool, cropped, radius.dp().coerceAtLeast(1))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // The radius's four float bytes follow the ID, so radius 4 and radius 8 get different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius.hashCode()

    private companion object {
        const val ID = "com.syvolio.telemedicine.widget.GlideRoundTransform"
    }
}
