/*
 * Paints one Drawable as a border strip along an edge of a view by setting its bounds and then
 * drawing it on the canvas. mWidth is the thickness of the side strips and mHeight that of the top
 * and bottom strips. Each call overwrites the shared Drawable's bounds before drawing.
 */
package com.garneno.rzui.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import com.garneno.rzui.utils.SizeUtils.dp2px

open class Drawer(
    private val mDivider: Drawable,
    private val mWidth: Int,
    private val mHeight: Int
) {

    fun drawLeft(view: View, c: Canvas) {
        val left = view.left - mWidth
        val top = view.top - mHeight
        mDivider.setBounds(
            left, top,
            left + mWidth, view.bottom + mHeight
        )
        mDivider.draw(c)
    }

    fun drawTop(view: View, c: Canvas, paddingHorizontal: Float = 0f) {
        // paddingHorizontal is converted from dp to px and trimmed from both ends: at density 3,
        // 16 dp gives (16*3+0.5).toInt() = 48 px, so with mWidth 0 the line runs from view.left+48
        // to view.right-48.
        val left = view.left - mWidth + view.context.dp2px(paddingHorizontal)
        val top = view.top - mHeight
        mDivider.setBounds(
            left, top,
            view.right + mWidth - view.context.dp2px(paddingHorizontal), top + mHeight
        )
        mDivider.draw(c)
    }

    fun drawRight(view: View, c: Canvas) {
        val right = view.right
        val top = view.top - mHeight
        mDivider.setBounds(
            right, top,
            right + mWidth, view.bottom + mHeight
        )
        mDivider.draw(c)
    }

    fun drawBottom(view: View, c: Canvas) {
        val left = view.left - mWidth
        val bottom = view.bottom
        mDivider.setBounds(
            left, bottom,
            view.right + mWidth, bottom + mHeight
        )
        mDivider.draw(c)
    }
}
