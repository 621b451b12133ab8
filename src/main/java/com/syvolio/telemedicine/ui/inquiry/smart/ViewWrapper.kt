/*
 * Exposes a view's layout width and height as floats, so callers can read and set them.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.view.View

/**
 * <pre>
 *     desc        : 用于修改view的Height和Width属性的工具类
 * </pre>
 */
class ViewWrapper(private val target: View) {

    /**
     * Setters cut fractions by toInt, so 120.7 becomes 120, and then request a new layout.
     */
    fun getTrueWidth(): Float = target.layoutParams.width.toFloat()

    fun setTrueWidth(width: Float) {
        target.layoutParams.width = width.toInt()
        target.requestLayout()
    }

    fun getTrueHeight(): Float = target.layoutParams.height.toFloat()

    fun setTrueHeight(height: Float) {
        target.layoutParams.height = height.toInt()
        target.requestLayout()
    }

}
