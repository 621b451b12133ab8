package com.syvolio.telemedicine.util

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import java.util.EnumMap

/**
 * QR codes and bar codes drawn into bitmaps with ZXing.
 */
object QRCodeUtils {

    /**
     * A QR code of the content.
     *
     * @param characterSet         the charset of the content, e.g. "UTF-8"
     * @param errorCorrectionLevel "L", "M", "Q" or "H"
     * @param margin               the quiet zone in modules, e.g. "1"
     * @return null when the content is empty, the size is not positive or encoding fails
     */
    @JvmStatic
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        characterSet: String?, errorCorrectionLevel: String?, margin: String?,
        colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        if (!TextUtils.isEmpty(characterSet)) hints[EncodeHintType.CHARACTER_SET] = characterSet
        if (!TextUtils.isEmpty(errorCorrectionLevel)) hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
        if (!TextUtils.isEmpty(margin)) hints[EncodeHintType.MARGIN] = margin
        return try {
            toBitmap(MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints), colorBlack, colorWhite)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * A CODE-128 bar code of the value, 600 x 200 pixels, black on white; null when the value is
     * empty or can't be encoded.
     */
    @JvmStatic
    fun BarcodeFormatCode(content: String?): Bitmap? {
        if (TextUtils.isEmpty(content)) return null
        return try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.MARGIN] = 0
            toBitmap(MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, 600, 200, hints), Color.BLACK, Color.WHITE)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun toBitmap(matrix: BitMatrix, colorBlack: Int, colorWhite: Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) colorBlack else colorWhite
            }
        }
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888)
    }
}
