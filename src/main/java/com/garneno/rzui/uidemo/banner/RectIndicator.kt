/*
 * Banner page indicator that draws one flat rectangle per page in a row, with the selected page in
 * its own color and width. Measuring and drawing use the same widths, so the row fills exactly the
 * measured size.
 */
package com.garneno.rzui.uidemo.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class RectIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {
    private val rectF = RectF()
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) return
        // Example: with 3 pages, normalWidth 10, selectedWidth 20 and space 5, the width is 10*2 +
        // 20 + 5*2 = 50.
        val w = config.normalWidth * (config.indicatorSize - 1) + config.selectedWidth + config.indicatorSpace * (config.indicatorSize - 1)
        setMeasuredDimension(w, config.height)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 未设置数量或者长度小于等于1时不进行绘制
        if (config.indicatorSize <= 1) return
        var left = 0f
        for (i in 0 until config.indicatorSize) {
            mPaint.color = if (config.currentPosition == i) config.selectedColor else config.normalColor
            val width = if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            // Sets left, top, right and bottom at once. With page 1 selected in the example above,
            // the rectangles span 0–10, 15–35 and 40–50.
            rectF[left, 0f, left + width] = config.height.toFloat()
            left = rectF.right + config.indicatorSpace
            canvas.drawRect(rectF, mPaint)
        }
    }
}
