/*
 * Replaces its text with a pill: getSize reserves the text width plus padding on both sides, and
 * draw uses that same width for the background before drawing the text inside it. The paint is
 * shared with the surrounding text, so draw puts its colour back when done.
 */
package com.syvolio.telemedicine.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.syvolio.telemedicine.ext.fdp

/**
 * Draws its text in textColor on a rounded background of bgColor, with 4dp of padding on each
 * side, like a badge inside a line of text.
 */
class RoundBackgroundColorSpan(private val bgColor: Int, private val textColor: Int) : ReplacementSpan() {

    /**
     * Padding in pixels, added once on the left and once on the right of the text.
     */
    private val mPadding = 4.fdp()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (paint.measureText(text, start, end) + mPadding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (text == null) return
        val originalColor = paint.color
        val width = paint.measureText(text, start, end) + mPadding * 2
        val metrics = paint.fontMetrics
        // The background spans from ascent to descent around baseline y, so it covers the glyphs
        // rather than the whole line.
        val rect = RectF(x, y + metrics.ascent, x + width, y + metrics.descent)
        // A radius of half the height makes the ends fully round.
        val radius = rect.height() / 2
        paint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + mPadding, y.toFloat(), paint)
        // Puts the colour back so text after the span keeps its own colour.
        paint.color = originalColor
    }
}
