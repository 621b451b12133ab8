package com.syvolio.telemedicine.widget.sign

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import kotlin.math.hypot

/**
 * A pen whose line gets thinner the faster it is drawn: the stroke is drawn as a chain of ovals
 * whose size follows the width of each point.
 */
class SteelPen : BasePen() {

    private val mOval = RectF()

    /**
     * Adds points along the current curve, one every STEP_FACTOR pixels of the move.
     */
    override fun doMove(distance: Float) {
        val steps = 1 + (distance / STEP_FACTOR).toInt()
        val step = 1.0f / steps
        var t = 0f
        while (t < 1.0f) {
            mPointList.add(mBezier.getPoint(t))
            t += step
        }
    }

    override fun doPreDraw(canvas: Canvas) {
        for (i in 1 until mPointList.size) {
            val point = mPointList[i]
            drawToPoint(canvas, point, mPaint)
            mCurrentPoint = point
        }
    }

    /**
     * Fills the gap from the current point to point with ovals, their size going from one width
     * to the other.
     */
    override fun doDraw(canvas: Canvas, point: ControllerPoint, paint: Paint) {
        val from = mCurrentPoint
        val distance = hypot((point.x - from.x).toDouble(), (point.y - from.y).toDouble()).toFloat()
        val steps = 1 + (distance / 2).toInt()
        for (i in 0..steps) {
            val t = i.toFloat() / steps
            val x = from.x + (point.x - from.x) * t
            val y = from.y + (point.y - from.y) * t
            val half = (from.width + (point.width - from.width) * t) / 2
            mOval.set(x - half, y - half, x + half, y + half)
            canvas.drawOval(mOval, paint)
        }
    }
}
