package com.syvolio.telemedicine.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that grows with its content up to android:maxHeight and scrolls beyond it.
 * Without android:maxHeight it behaves like a plain RecyclerView.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private var mMaxHeight = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        mMaxHeight = ta.getDimensionPixelSize(0, 0)
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var spec = heightSpec
        if (mMaxHeight > 0) {
            val size = MeasureSpec.getSize(heightSpec)
            val limit = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) mMaxHeight else minOf(size, mMaxHeight)
            spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, spec)
    }
}
