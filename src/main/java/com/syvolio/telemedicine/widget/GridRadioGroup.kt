package com.syvolio.telemedicine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

/**
 * A RadioGroup that lays its buttons out in a grid of android:columnCount columns (3 by default),
 * each column as wide as the group divided by the count. Rows are as tall as their tallest
 * button; the buttons' margins are kept.
 */
class GridRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    private var mColumnCount = 3

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnCount))
        mColumnCount = ta.getInt(0, 3).coerceAtLeast(1)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cellWidth = (width - paddingLeft - paddingRight) / mColumnCount
        val height = forEachCell { child, lp, _, _ ->
            val childWidth = (cellWidth - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
            child.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, lp.height)
            )
        } + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cellWidth = (r - l - paddingLeft - paddingRight) / mColumnCount
        forEachCell { child, lp, column, top ->
            val left = paddingLeft + column * cellWidth + lp.leftMargin
            child.layout(left, top + lp.topMargin, left + child.measuredWidth, top + lp.topMargin + child.measuredHeight)
        }
    }

    // Walks the visible buttons row by row with their column and row top; returns the last row's bottom.
    private inline fun forEachCell(each: (child: View, lp: MarginLayoutParams, column: Int, top: Int) -> Unit): Int {
        var top = paddingTop
        var rowHeight = 0
        var column = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            each(child, lp, column, top)
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            column++
            if (column == mColumnCount) {
                top += rowHeight
                rowHeight = 0
                column = 0
            }
        }
        return top + rowHeight
    }
}
