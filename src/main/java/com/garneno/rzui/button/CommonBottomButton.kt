/*
 * Builds a bottom bar with up to two text buttons, inflating mdt_bottom_button into itself and
 * reading its setup from the MdtBottomButton styleable. The init block reads the two texts and the
 * line and shadow flags, then initView binds the child views and sets their visibility. A button
 * with empty text is hidden, the split view shows only when both buttons are visible, and the
 * shadow and line follow their flags. The text setters reapply the same hide and split rules at
 * runtime, while the enable and click setters only forward to the two TextViews.
 */
package com.garneno.rzui.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garneno.rzui.R

class CommonBottomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mainBtn: TextView? = null
    private var boardBtn: TextView? = null
    private var vShadow: View? = null
    private var vLine: View? = null
    private var vSplit: View? = null
    /**
     * Always set to a non-null value from the attribute in init, false when the attribute is
     * absent; read with == true.
     */
    private var showLine: Boolean? = false
    private var showShadow: Boolean? = false
    private var mainBtnText: String? = null
    private var boardBtnText: String? = null

    init {
        // Both default-style arguments are 0, so only attributes from the XML tag and the theme
        // are read here.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MdtBottomButton, 0, 0)
        try {
            mainBtnText = typedArray.getString(R.styleable.MdtBottomButton_mainBtnText)
            boardBtnText = typedArray.getString(R.styleable.MdtBottomButton_boardBtnText)
            showLine = typedArray.getBoolean(R.styleable.MdtBottomButton_showLine, false)
            showShadow = typedArray.getBoolean(R.styleable.MdtBottomButton_showShadow, false)
        } finally {
            // The finally block recycles the TypedArray even if a read throws; it must not be
            // touched after this.
            typedArray.recycle()
        }
        // Must run after the attributes are read, since initView uses mainBtnText, boardBtnText
        // and both flags.
        initView()
    }

    private fun initView() {
        // With this as the root, the layout is attached to this FrameLayout, and the returned view
        // is this.
        val rootView = inflate(context, R.layout.mdt_bottom_button, this)
        mainBtn = rootView.findViewById(R.id.tvMainBtn)
        boardBtn = rootView.findViewById(R.id.tvBoardBtn)
        vShadow = rootView.findViewById(R.id.vShadow)
        vLine = rootView.findViewById(R.id.vLine)
        vSplit = rootView.findViewById(R.id.vSplit)
        mainBtn?.apply {
            // Empty means null or zero length, so text of a single space still shows the button.
            if (StringUtils.isEmpty(mainBtnText)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = mainBtnText
            }
        }
        boardBtn?.apply {
            if (StringUtils.isEmpty(boardBtnText)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = boardBtnText
            }
        }

        // The split line is only shown when both buttons are visible
        if (mainBtn?.visibility == VISIBLE && boardBtn?.visibility == VISIBLE) {
            vSplit?.visibility = VISIBLE
        } else {
            vSplit?.visibility = GONE
        }

        vShadow?.visibility = if (showShadow == true) VISIBLE else GONE
        vLine?.visibility = if (showLine == true) VISIBLE else GONE
    }

    /**
     * Disabling leaves the button visible; a disabled TextView does not run the listener set by
     * setMainBtnClick.
     */
    fun setMainBtnEnable(enable: Boolean) {
        mainBtn?.isEnabled = enable
    }

    fun setBoardBtnEnable(enable: Boolean) {
        boardBtn?.isEnabled = enable
    }

    /**
     * Each call replaces the previous listener rather than adding a second one.
     */
    fun setMainBtnClick(action: () -> Unit) {
        mainBtn?.setOnClickListener { action() }
    }

    fun setBoardBtnClick(action: () -> Unit) {
        boardBtn?.setOnClickListener { action() }
    }

    /**
     * Only the view changes; the mainBtnText field keeps the XML value. For example, calling this
     * with "" while the board button shows hides the main button and then the split.
     */
    fun setMainBtnText(mainBtnText: String?) {
        mainBtn?.apply {
            if (StringUtils.isEmpty(mainBtnText)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = mainBtnText
            }
        }

        // Recomputed because the main button's visibility may have just changed.
        if (mainBtn?.visibility == VISIBLE && boardBtn?.visibility == VISIBLE) {
            vSplit?.visibility = VISIBLE
        } else {
            vSplit?.visibility = GONE
        }
    }

    /**
     * Mirrors setMainBtnText for the board button; the boardBtnText field is not updated.
     */
    fun setBoardBtnText(boardBtnText: String?) {
        boardBtn?.apply {
            if (StringUtils.isEmpty(boardBtnText)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = boardBtnText
            }
        }

        if (mainBtn?.visibility == VISIBLE && boardBtn?.visibility == VISIBLE) {
            vSplit?.visibility = VISIBLE
        } else {
            vSplit?.visibility = GONE
        }
    }
}
