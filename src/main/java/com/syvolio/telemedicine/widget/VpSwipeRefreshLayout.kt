package com.syvolio.telemedicine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

/**
 * A SwipeRefreshLayout for a ViewPager inside it: once a drag is mostly horizontal, the layout
 * leaves the gesture to the pager instead of taking it for a pull-to-refresh.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mStartX = 0f
    private var mStartY = 0f
    private var mPagerDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x
                mStartY = ev.y
                mPagerDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mPagerDragging) return false
                val distanceX = abs(ev.x - mStartX)
                val distanceY = abs(ev.y - mStartY)
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mPagerDragging = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mPagerDragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
