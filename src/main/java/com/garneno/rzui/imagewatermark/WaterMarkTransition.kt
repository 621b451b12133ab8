/*
 * A Glide bitmap transformation that copies the decoded bitmap and draws the watermark text on it
 * three times. All three copies are drawn on a canvas rotated 10 degrees around the top-left
 * corner. A null or empty watermark returns the input unchanged. equals, hashCode and
 * updateDiskCacheKey depend only on the class id and the watermark text, so loads with equal text
 * share a cached result.
 */
package com.garneno.rzui.imagewatermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class WaterMarkTransition(val mContext: Context, val waterMark: String? = "") : BitmapTransformation() {

    private  val ID = "com.garneno.rzui.imagewatermark.WaterMarkTransition"
    /**
     * Encoded once per instance and fed first into the disk cache key.
     */
    private  val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Null is hashed as empty, matching equals and hashCode, so null and empty text give the
        // same key.
        messageDigest.update((waterMark ?: "").toByteArray(Charset.forName("UTF-8")))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return if (TextUtils.isEmpty(waterMark)) {
            toTransform
        } else {
            handlerWaterRemark(toTransform, waterMark!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WaterMarkTransition && (other.waterMark ?: "") == (waterMark ?: "")
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 + (waterMark ?: "").hashCode()
    }

    private fun handlerWaterRemark(bitmap: Bitmap, msg: String): Bitmap {
        val w = bitmap.width
        val h = bitmap.height

        // Draws onto a new ARGB_8888 bitmap of the same size instead of modifying the source.
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        // The rotation applies to all three drawText calls below it.
        canvas.rotate(10f, 0f, 0f)
        val textPaint = Paint()
        textPaint.color = Color.parseColor("#20000000")
        val textSize = sp2px(20f).toFloat()
        textPaint.textSize = textSize
        val margin = dp2px(30f).toFloat()
        // Estimates width as one textSize per character: 5 characters at 60 px count as 300 px.
        // This estimate centers the middle copy and places the last copy toward the right edge.
        val textWidth = msg.length * textSize
        // The y values are baselines: the copies sit near the top-left margin, around the center,
        // and about three quarters down.
        canvas.drawText(msg, margin, textSize + margin, textPaint)
        canvas.drawText(msg, w / 2f - textWidth / 2, h / 2f - textSize / 2f, textPaint)
        canvas.drawText(msg, w - textWidth, (h - margin) * 3 / 4, textPaint)
        canvas.save()
        canvas.restore()
        return result
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded: 30 dp at density 2.0 gives 60.5, which
     * becomes 60.
     */
    private fun dp2px(dpValue: Float): Int {
        val scale = mContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun sp2px(spValue: Float): Int {
        val scale = mContext.resources.displayMetrics.density
        return (spValue * scale + 0.5f).toInt()
    }
}
