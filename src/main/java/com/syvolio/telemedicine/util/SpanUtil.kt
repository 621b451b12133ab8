/*
 * Wraps the platform Html.fromHtml call, turning an HTML string into styled Spanned text.
 */
package com.syvolio.telemedicine.util

import android.text.Html
import android.text.Spanned

object SpanUtil {
    /**
     * 解析html
     */
    @JvmStatic
    fun fromHtml(source: String): Spanned {
        return Html.fromHtml(source)
    }
}
