/*
 * Adds a clear icon to the right end of an EditText and empties the field when a touch is released
 * over that icon. The TextWatcher calls handleClearButton after every edit, and onFocusChanged
 * checks again whenever focus moves. Both go through setHideRightClearDrawable, and onTouchEvent
 * takes a non-null rightClearDrawable to mean the icon is showing.
 */
package com.garneno.mdt.common.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.garneno.mdt.R

class CustomEditText(context: Context, attr: AttributeSet) : EditText(context, attr) {
    private var imgCloseButton: Drawable? = null
    private var rightClearDrawable: Drawable? = null

    init {
        imgCloseButton = ContextCompat.getDrawable(context, R.mipmap.icon_clear)
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        imgCloseButton!!.setBounds(0, 0, imgCloseButton!!.minimumWidth, imgCloseButton!!.minimumHeight)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp5)
        addTextChangedListener(TextWatchImpl())
        setHideRightClearDrawable(false)// 默认隐藏
    }

    private fun setHideRightClearDrawable(visible: Boolean) {
        rightClearDrawable = if (visible) imgCloseButton else null
        // Indexes 0, 1 and 3 are left, top and bottom, so only the right slot changes and any
        // other drawables are kept.
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1], rightClearDrawable, compoundDrawables[3]
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val width = width
        // totalPaddingRight covers the icon, the compound padding and the view's right padding;
        // with width 300 and totalPaddingRight 60, a release at x 250 clears the text.
        val right = totalPaddingRight
        if (rightClearDrawable != null && isEnabled && event.action == MotionEvent.ACTION_UP) {
            // 判断触摸区域是否落在右侧删除按钮上
            if (x > width - right && x < width && event.y < height) {
                // This fires afterTextChanged, so handleClearButton then hides the icon for the
                // now-empty field.
                setText("")// 清除文本
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Text made only of whitespace counts as empty, and passing isEnabled keeps the icon off a
        // disabled field.
        if (focused && "" != text.toString().trim { it <= ' ' } && text.toString().trim { it <= ' ' }.isNotEmpty()) {
            setHideRightClearDrawable(isEnabled)// 当输入框不为空且可用时，显示删除按钮图标
        } else {
            setHideRightClearDrawable(false)// 当没有焦点或输入框为空时，隐藏删除按钮图标
        }
    }

    fun handleClearButton(){
        // Unlike onFocusChanged this ignores focus, so text set in code can show the icon on an
        // unfocused field.
        if ("" != text.toString().trim { it <= ' ' } && text.toString().trim { it <= ' ' }.isNotEmpty()) {
            setHideRightClearDrawable(isEnabled)
        } else {
            setHideRightClearDrawable(false)
        }
    }
    private inner class TextWatchImpl : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            handleClearButton()// 当输入框为空时，不显示右侧删除按钮图标，反之，显示删除按钮图标
        }

    }
}
