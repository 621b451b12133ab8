/*
 * A signature pad that keeps its strokes in an off-screen bitmap. After init creates that bitmap,
 * a canvas on it and a pen, each touch event goes to the pen along with that canvas. onDraw then
 * paints the bitmap and asks the pen to draw on the screen canvas. mIsPrepare gates drawing, touch
 * handling, reset and release, so init must run first. mHasDraw drives isEmpty and whether
 * buildAreaBitmap returns anything.
 */
package com.syvolio.telemedicine.widget.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.syvolio.telemedicine.ext.fdp

class SignView : View {

    private lateinit var mCanvas: Canvas
    private lateinit var mBitmap: Bitmap
    /**
     * Set only at the end of init and cleared by release; the lateinit fields are unusable while
     * it is false.
     */
    private var mIsPrepare = false
    private lateinit var mStrokeBrushPen: BasePen
    private lateinit var mPaint: Paint
    private var mIsDrawing = false
    /**
     * Becomes true on the first ACTION_MOVE, so a bare tap leaves the pad empty; only reset clears
     * it.
     */
    private var mHasDraw = false


    constructor(context: Context) : super(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * Width and height must be positive for createBitmap; the pen is created before initPaint
     * because initPaint hands the paint to it.
     */
    fun init(width: Int, height: Int) {
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        mStrokeBrushPen = SteelPen()
        initPaint()
        initCanvas()
        this.mIsPrepare = true
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 16f.fdp()
            strokeMiter = 1f
            isAntiAlias = true
        }
        mStrokeBrushPen.setPaint(mPaint)
    }

    private fun initCanvas() {
        val canvas = Canvas(mBitmap)
        canvas.drawColor(Color.TRANSPARENT)
        mCanvas = canvas
    }

    override fun onDraw(canvas: Canvas) {
        if (mIsPrepare) {
            canvas.drawBitmap(mBitmap, 0f, 0f, mPaint)
            mStrokeBrushPen.draw(canvas)
        }
        super.onDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Asked on every event, so parents such as scroll containers cannot take over the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mIsPrepare)
            return false
        // The pen sees every event before the flags change, with the bitmap's canvas as its
        // target.
        mStrokeBrushPen.onTouchEvent(event, mCanvas)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                this.mIsDrawing = false
            }
            MotionEvent.ACTION_MOVE -> {
                mHasDraw = true
                this.mIsDrawing = true
            }
            MotionEvent.ACTION_CANCEL -> {
                this.mIsDrawing = false
            }
            MotionEvent.ACTION_DOWN -> {
                this.mIsDrawing = false
            }
        }
        invalidate()
        // Consuming ACTION_DOWN is what makes the later MOVE and UP events reach this view.
        return true
    }

    fun isEmpty(): Boolean {
        return !mHasDraw
    }

    fun reset() {
        if (!mIsPrepare) {
            return
        }
        mBitmap.eraseColor(Color.TRANSPARENT)
        mHasDraw = false
        mStrokeBrushPen.clear()
        invalidate()
    }

    fun release() {
        if (!mIsPrepare) {
            return
        }
        mBitmap.recycle()
        // With the flag cleared, onDraw, touch handling and reset do nothing until init runs
        // again.
        mIsPrepare = false
    }

    /** 获取画板区域的截图  */
    fun buildAreaBitmap(): Bitmap? {
        // Returns the live bitmap itself, so later strokes or a reset change what the caller
        // holds.
        return if (mHasDraw) {
            mBitmap
        } else null
    }

}
