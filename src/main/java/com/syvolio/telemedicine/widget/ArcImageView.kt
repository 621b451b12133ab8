package com.syvolio.telemedicine.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.syvolio.telemedicine.R

class ArcImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var mHeight = 0f
    private var mWidth = 0f

    private var mArcHeight = 0f
    private var mConfiguredArcHeight = 0f
    private var mPath = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView)
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcImageView_arcHeight, 0).toFloat()
        mConfiguredArcHeight = mArcHeight
        array.recycle()
        mPath = Path()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        // Caps the arc so the side points (mHeight - mArcHeight) never go above the top edge. For
        // example, an arcHeight of 300 on a 200 px view becomes 200. The cap is recomputed from the
        // configured value on every measure.
        mArcHeight = mConfiguredArcHeight.coerceAtMost(mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(0f, mHeight - mArcHeight)
        // The control point is mArcHeight below the bottom, so the curve's midpoint lands exactly
        // on mHeight. For example, h=200 and a=40 give sides at 160, control at 240, midpoint
        // 0.25·160+0.5·240+0.25·160=200.
        mPath.quadTo(mWidth / 2, mHeight + mArcHeight, mWidth, mHeight - mArcHeight)
        mPath.lineTo(measuredWidth.toFloat(), 0f)

        mPath.close()
        // Clipping must come before super.onDraw so the image is painted only inside the arched
        // path.
        canvas.clipPath(mPath)
        super.onDraw(canvas)
    }
}
