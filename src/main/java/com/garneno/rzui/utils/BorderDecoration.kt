/*
 * Gives each RecyclerView item a border: getItemOffsets reserves space on all four sides, and
 * onDraw has mBorderDrawer paint a top line for each attached child except the first, inset by
 * paddingHorizontal dp at both ends.
 */
package com.garneno.rzui.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BorderDecoration(
    mColor: Int,
    mWidth: Int = 0,
    mHeight: Int = 2,
    val paddingHorizontal: Float = 0f
) : RecyclerView.ItemDecoration() {

    private val mBorderWidth: Int = mWidth

    private val mBorderHeight: Int = mHeight

    private val mBorderDrawer = ColorDrawer(mColor, mWidth, mHeight)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        val itemCount = parent.adapter!!.itemCount
        val horizontalInset = mBorderWidth
        val verticalInset = mBorderHeight
        // With the defaults (width 0, height 2), items get no side inset and 2 px above and below,
        // which leaves 4 px between neighbours.
        outRect.set(horizontalInset, verticalInset, horizontalInset, verticalInset)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val layoutManager = parent.layoutManager
        val childCount = layoutManager!!.childCount
        // 第一个子项上方不绘制边框
        for (i in 1 until childCount) {
            // i indexes the children attached to the layout manager, so the skipped child is the
            // topmost one on screen, not adapter position 0.
            val child = layoutManager.getChildAt(i)
            if (child != null) {
                mBorderDrawer.drawTop(child, canvas, paddingHorizontal)
            }
        }
        canvas.restore()
    }
}
