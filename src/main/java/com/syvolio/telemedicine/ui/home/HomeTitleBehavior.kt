/*
 * Links a title TextView and the QR ImageView to a vertically scrolling target inside a
 * CoordinatorLayout. On each nested scroll start, it measures how far the title must travel from
 * the toolbar's center to tv_title_measure's center. On each pre-scroll and fling, it maps the
 * target's scrollY, capped at deltaY, to a title shift and shrink and to a shrink of the icon. One
 * class serves both kinds of child by checking the child's type.
 */
package com.syvolio.telemedicine.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.DimenUtil

/**
 * 首页标题随滚动联动的自定义Behavior
 */
class HomeTitleBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>() {

    private var offsetX = 0
    private var offsetY = 0
    private var ivPivotX = 0f
    private var ivPivotY = 0f
    private val deltaY = 200f // 滑动的最大距离
    private val maxTextSize = 24f // TextView最大尺寸
    private val minTextSize = 19f // TextView最小尺寸
    private var isFirst = true

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        val toolbar = coordinatorLayout.findViewById<View>(R.id.toolbar)
        val tvTitleMeasure = coordinatorLayout.findViewById<TextView>(R.id.tv_title_measure)
        val ivQRCode = coordinatorLayout.findViewById<ImageView>(R.id.iv_qr_code)
        // The pivot is computed on the first scroll start only, and every later start reuses it.
        if (isFirst) {
            // 设置二维码缩放中心点坐标为右上
            ivPivotX = ivQRCode.pivotX + ivQRCode.width / 2
            ivPivotY = ivQRCode.pivotY - ivQRCode.height / 2
            isFirst = false
        }
        // 标题位移距离 = 第一个标题中心点X坐标 - 第二个标题中心点X坐标
        offsetX = ((toolbar.x + toolbar.width / 2) - (tvTitleMeasure.x + tvTitleMeasure.width / 2)).toInt()
        // 标题位移距离 = 第二个标题中心点Y坐标减去标题距离顶部的距离 - 第一个标题中心点Y坐标
        offsetY = (tvTitleMeasure.y + tvTitleMeasure.height / 2 - (toolbar.y + toolbar.height / 2) - DimenUtil.getStatusBarHeight(tvTitleMeasure.context) / 2).toInt()
        // Only vertical nested scrolls are accepted, and the later callbacks depend on that.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // dy is ignored and consumed is left untouched, so the target still scrolls normally.
        scrollAndScaleTitle(child, target)
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        scrollAndScaleTitle(child, target)
        return true
    }

    private fun scrollAndScaleTitle(child: View, target: View) {
        // scrollY is clamped to deltaY here: 100 stays 100, while 300 becomes 200.
        val targetY = if (target.scrollY > deltaY) deltaY else target.scrollY.toFloat()
        if (child is TextView) {
            // With offsetX 114, a scrollY of 100 gives -57; a scrollY of 300 gives -171, which is
            // clamped to -114.
            child.scrollX = (-(offsetX / deltaY * target.scrollY)).toInt().coerceAtLeast(-offsetX)
            child.scrollY = (offsetY / deltaY * target.scrollY).toInt().coerceAtMost(offsetY)
            // The scale falls from 1 at rest to 19/24 (about 0.79) at deltaY; at a scrollY of 100
            // it is about 0.896.
            child.scaleX = 1 - (1 - minTextSize / maxTextSize) * (targetY / deltaY)
            child.scaleY = 1 - (1 - minTextSize / maxTextSize) * (targetY / deltaY)
        } else if (child is ImageView) {
            // The shrink fraction is capped at 0.3, so the icon never goes below 0.7; a scrollY of
            // 40 gives 0.2 and a scale of 0.8.
            val scaleX = if (targetY / deltaY <= 0.3) {
                targetY / deltaY
            } else {
                0.3f
            }
            child.pivotY = ivPivotY
            child.pivotX = ivPivotX
            child.scaleX = 1 - scaleX
            child.scaleY = 1 - scaleX
        }
    }
}
