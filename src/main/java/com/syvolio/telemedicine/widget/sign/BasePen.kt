/*
 * Turns touch input into a variable-width pen stroke and hands the drawing to subclasses through
 * doMove, doPreDraw and doDraw. A touch-down resets width and velocity, each move feeds a point
 * into mBezier with a width that shrinks as speed rises, and a lift samples the curve into
 * mPointList, draws it and clears it. All of this runs on shared mutable state (mLastPoint,
 * mLastWidth, mLastVel, mPointList), so calls must arrive in down, move, up order. setPaint must
 * run first, or every width is computed from a base of 0.
 */
package com.syvolio.telemedicine.widget.sign

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln

/**
 * 笔类型展示
 */
abstract class BasePen {

    companion object {
        /**
         * Pixels of end segment per extra curve sample in onUp.
         */
        const val STEP_FACTOR = 20
    }

    protected var mPointList: ArrayList<ControllerPoint> = arrayListOf()
    private var mLastVel: Float = 0.toFloat()
    private var mBaseWidth: Float = 0.toFloat()

    private var mLastWidth: Float = 0.toFloat()

    protected var mCurrentPoint: ControllerPoint = ControllerPoint(0f, 0f)
    private var mLastId: Int = 0
    protected var mLastPoint: ControllerPoint = ControllerPoint(0f, 0f)

    protected var mPaint = Paint()

    protected var mBezier = Bezier()

    protected abstract fun doMove(distance: Float)

    protected abstract fun doDraw(canvas: Canvas, point: ControllerPoint, paint: Paint)

    protected abstract fun doPreDraw(canvas: Canvas)

    fun setPaint(paint: Paint) {
        mPaint = paint
        // The stroke width of the given paint becomes the base that calcWidth scales down.
        mBaseWidth = paint.strokeWidth
    }

    fun clear() {
        mPointList.clear()
    }

    fun draw(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        if (mPointList.isEmpty()) return
        mCurrentPoint = mPointList[0]
        doPreDraw(canvas)
    }

    fun onTouchEvent(ev: MotionEvent, canvas: Canvas): Boolean {
        val action = ev.action
        // ANDing the raw action with the masked action leaves just the masked action.
        val maskedAction = action and ev.actionMasked
        // Works on a copy of the event, which is recycled before returning.
        val event = MotionEvent.obtain(ev)
        val point = MotionElement(event.x, event.y)
        var handled = false

        when (maskedAction) {
            MotionEvent.ACTION_DOWN -> {
                mLastId = event.getPointerId(0)
                onDown(point, canvas)
                handled = true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                // A second finger restarts velocity and the last point at that pointer's position;
                // this branch leaves handled false.
                mLastId = 0
                mLastVel = 0f

                mLastPoint = ControllerPoint(
                    event.getX(actionIndex),
                    event.getY(actionIndex)
                )
            }
            MotionEvent.ACTION_UP -> {
                mLastId = event.getPointerId(0)
                onUp(point, canvas)
                handled = true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onUp(point, canvas)
                handled = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are followed only while the pointer at actionIndex has the remembered id.
                if (mLastId == event.getPointerId(event.actionIndex))
                    onMove(point, canvas)
                handled = true
            }
        }
        event.recycle()
        return handled
    }

    private fun onDown(event: MotionElement, canvas: Canvas) {
        mPointList.clear()
        // A new stroke starts at 70% of the base width.
        mLastWidth = mBaseWidth * .7f
        mLastVel = 0f
        val point = ControllerPoint(event.x, event.y)
        point.width = mLastWidth
        mLastPoint = point
    }

    private fun onMove(event: MotionElement, canvas: Canvas) {
        val point = ControllerPoint(event.x, event.y)
        val distance = hypot(
            (point.x - mLastPoint.x).toDouble(),
            (point.y - mLastPoint.y).toDouble()
        ).toFloat()
        val vel = distance * .01f
        var width = 0F
        if (mPointList.size < 2) {
            width = calcWidth(vel, mLastVel)
            point.width = width
            // While fewer than two points are stored, the curve is restarted from the last point
            // instead of extended.
            mBezier.init(mLastPoint, point)
        } else {
            mLastVel = vel
            width = calcWidth(vel, vel)
            point.width = width
            mBezier.addNode(point)
        }
        mLastWidth = width
        mLastPoint = point
        doMove(distance)
        // Once more than 20 points are held, the stroke is flushed early as if lifted.
        if (mPointList.size > 20) {
            onUp(event, canvas)
        }
    }

    private fun onUp(event: MotionElement, canvas: Canvas) {
        // Does nothing when no points are stored.
        if (mPointList.isEmpty()) return
        System.out.println(mPointList.size)
        val point = ControllerPoint(event.x, event.y)
        point.width = mLastWidth
        mCurrentPoint = point
        mBezier.addNode(point)
        val endPointS = hypot(
            (mCurrentPoint.x - mLastPoint.x).toDouble(),
            (mCurrentPoint.y - mLastPoint.y).toDouble()
        ).toFloat()
        // Example: an end segment of 45 px gives 45/20 = 2, so the step is 1/3 and each pass takes
        // about three samples.
        val step = 1.0f / (1 + endPointS.toInt() / STEP_FACTOR)
        var i = 0f
        while (i < 1.0f) {
            mPointList.add(mBezier.getPoint(i))
            i += step
        }
        mBezier.end()
        i = 0f
        while (i < 1.0f) {
            mPointList.add(mBezier.getPoint(i))
            i += step
        }
        this.draw(canvas)
        this.clear()
    }

    private fun calcWidth(currentVel: Float, lastVel: Float, factor: Float = 2.0F): Float {
        // Width is base × 4^(−blended velocity). For example, a 100 px move gives a velocity of
        // 1.0. With a last velocity of 0, the blend is 0.6 and the width is about 0.435 × base.
        var vel = currentVel * .6f + lastVel * .4f
        val flag = -vel * ln((factor * 2).toDouble()).toFloat()
        return mBaseWidth * exp(flag.toDouble()).toFloat()
    }

    protected fun drawToPoint(canvas: Canvas, point: ControllerPoint, paint: Paint) {
        // Skips a point exactly equal to mCurrentPoint.
        if (0 == this.mCurrentPoint.x.compareTo(point.x) && 0 == this.mCurrentPoint.y.compareTo(point.y)) {
            return
        }
        doDraw(canvas, point, paint)
    }

}
