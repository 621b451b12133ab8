/*
 * Makes the first child draggable inside this layout's padding and, when released, slides it to
 * the nearer left or right edge. onFinishInflate picks the child to drag, onInterceptTouchEvent
 * and onTouchEvent hand touches to a ViewDragHelper, and its callback clamps each move and starts
 * the settle on release. computeScroll then drives the settle animation frame by frame. onLayout
 * lays children out only on the first pass, so later layout passes do not move the dragged child
 * back.
 */
package com.syvolio.telemedicine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.customview.widget.ViewDragHelper

class HomeFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The only child tryCaptureView accepts; it is null when the layout has no children, and then
     * no drag can start.
     */
    private var mDragView: View? = null
    /**
     * Created lazily on first use; the sensitivity of 1.0 keeps the helper's normal touch slop.
     */
    private val mDragger: ViewDragHelper by lazy {
        ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child === mDragView
            }

            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                // Keeps the child inside the padding; with a 1080 px layout, a 200 px child and no
                // padding, left stays within 0..880, so a requested 950 becomes 880.
                val leftBound = paddingLeft
                val rightBound = width - child.width - paddingRight
                return Math.min(Math.max(left, leftBound), rightBound)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val topBound = paddingTop
                val bottomBound = height - child.height - paddingBottom
                return Math.min(Math.max(top, topBound), bottomBound)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                val finalLeft: Int
                val left = releasedChild.left
                val width = releasedChild.width
                val layoutWidth = getWidth()
                val top = releasedChild.top
                // Snap to whichever horizontal edge is closer to the view's center
                finalLeft = if (left + width / 2 > layoutWidth / 2) {
                    // With a 1080 px layout and a 200 px child at left 500, the center 600 is past
                    // 540, so the target is 880 minus paddingRight.
                    layoutWidth - width - paddingRight
                } else {
                    paddingLeft
                }
                // Only the horizontal position changes; invalidate leads to computeScroll, which
                // runs the animation.
                mDragger.settleCapturedViewAt(finalLeft, top)
                invalidate()
            }

            // A positive range lets the helper start a horizontal drag even when the child handles
            // clicks itself.
            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth - child.measuredWidth
            }

            // Same rule for vertical drags.
            override fun getViewVerticalDragRange(child: View): Int {
                return measuredHeight - child.measuredHeight
            }
        }) }

    private var isFirstLoad = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return mDragger.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mDragger.processTouchEvent(event)
        val x = event.x
        val y = event.y
        // Consumes the gesture only while it is over the dragged child, so the helper keeps
        // getting the rest of that gesture.
        return mDragger.isViewUnder(mDragView, x.toInt(), y.toInt())
    }

    override fun computeScroll() {
        super.computeScroll()
        // Each call moves the settle one step; invalidating again asks for the next frame until
        // the settle ends.
        if (mDragger.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mDragView = getChildAt(0)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Only lay out once so the dragged child keeps its position
        if (isFirstLoad) {
            isFirstLoad = false
            super.onLayout(changed, left, top, right, bottom)
        }
    }
}
