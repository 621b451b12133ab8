/*
 * An EditText that shows a clear icon in its right compound-drawable slot while its trimmed text
 * is non-empty. A TextWatcher re-checks the text after every edit, and losing focus hides the
 * icon. An ACTION_UP touch inside the right padding, while the icon is shown, clears the text and
 * runs the registered action.
 */
package com.garneno.rzui.etit

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.garneno.rzui.R

class CustomEditText(context: Context, attr: AttributeSet) : EditText(context, attr) {
    /**
     * Loaded once in init; the non-null assertions make a missing drawable fail during
     * construction.
     */
    private var imgCloseButton: Drawable?
    private var rightClearDrawable: Drawable? = null
    /**
     * Defaults to a no-op, so the clear tap works before any listener is registered.
     */
    private var clearClickAction: () -> Unit = {}

    init {
        imgCloseButton = ContextCompat.getDrawable(context,R.drawable.icon_clear)
        val intrinsicWidth = imgCloseButton!!.minimumWidth
        val intrinsicHeight = imgCloseButton!!.minimumHeight
        // Bounds are required because setCompoundDrawables draws with the bounds already set on
        // the drawable; here they come from its minimum size.
        imgCloseButton!!.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        this.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp5)
        addTextChangedListener(TextWatchImpl())
        setHideRightClearDrawable(false)
    }

    /**
     * True shows the icon and false removes it, while slots 0, 1 and 3 keep whatever drawables
     * they already had.
     */
    private fun setHideRightClearDrawable(isVisible: Boolean) {
        rightClearDrawable = if (isVisible) imgCloseButton else null

        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            rightClearDrawable,
            compoundDrawables[3]
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val editWidth = width.toFloat()
        val rightEndWidth = totalPaddingRight.toFloat()
        if (event.action == MotionEvent.ACTION_UP) {
            // The hit zone runs from width minus totalPaddingRight up to width, covering the icon
            // and its padding. For example, width 300 with totalPaddingRight 40 accepts x between
            // 260 and 300.
            if (rightClearDrawable != null && x > editWidth - rightEndWidth && x < editWidth) {
                // Only the bottom edge is checked; there is no lower limit on y.
                if (event.y < height) {
                    // setText triggers the watcher, which hides the icon before clearClickAction
                    // runs.
                    setText("")
                    clearClickAction()
                }
            }
        }
        // The event is always passed on, so focus and cursor handling still happen after a clear.
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // The trim drops every character up to a space, so text made only of whitespace counts
            // as empty; the inner isNotEmpty repeats the same test.
            if ("" != text.toString().trim { it <= ' ' }) {
                if (text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    setHideRightClearDrawable(true)
                    return
                }
            }
            setHideRightClearDrawable(false)
        } else {
            // Hidden on focus loss, but any later text change, including one made in code, can
            // show it again through the watcher.
            setHideRightClearDrawable(false)
        }
    }

    fun handleClearButton() {
        if ("" != text.toString().trim { it <= ' ' }) {
            if (text.toString().trim { it <= ' ' }.isNotEmpty()) {
                setHideRightClearDrawable(true)
                return
            }
        }
        setHideRightClearDrawable(false)
    }

    fun setClearClickListener(action: () -> Unit) {
        clearClickAction = action
    }

    private inner class TextWatchImpl : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Runs after every change, including setText calls, so text set in code also toggles the
         * icon.
         */
        override fun afterTextChanged(s: Editable) {
            handleClearButton()
        }
    }
}
