/*
 * Builds a top bar from XML attributes: the init block reads the attributes into private fields,
 * then initView inflates the bar's layout into this view and applies those fields to the title,
 * back, close and two right-side views. Attribute reading must finish before initView, since
 * initView only consults the fields. After that, the public setters change the inflated views
 * directly, and only setFirstRightTextViewIcon updates a field again and reapplies the
 * text-or-icon rule.
 */
package com.garneno.rzui.navigationbar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garneno.rzui.R

class MdtToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var mTitle: String? = null
    private var mBackgroundColor: Int = Color.parseColor("#ffffff")
    private var mTitleColor: Int = Color.parseColor("#181818")
    private var mBackIcon: Int? = null
    private var mHintBackIcon: Boolean = false
    private var mCloseIcon: Int? = null
    private var mFirstRightText: String? = null
    private var mFirstRightTextColor: Int = Color.parseColor("#1E9FFF")
    private var mFirstRightIcon: Int? = null
    private var mSecondRightText: String? = null
    private var mSecondRightTextColor: Int = Color.parseColor("#1E9FFF")
    private var mSecondRightIcon: Int? = null

    /**
     * Each view reference stays null until initView looks it up, and stays null if the layout
     * lacks that id.
     */
    var mTitleView: TextView? = null
    var mBackView: ImageView? = null
    var mCloseView: ImageView? = null
    var mFirstRightTextView: TextView? = null
    var mSecondRightTextView: TextView? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MdtToolBar, 0, 0).apply {
            try {
                mTitle = getString(R.styleable.MdtToolBar_bindingTitle)
                // A non-null title attribute overrides bindingTitle; if neither is set the title
                // stays null.
                mTitle = getString(R.styleable.MdtToolBar_title) ?: mTitle
                mBackgroundColor = getColor(R.styleable.MdtToolBar_backgroundColor, mBackgroundColor)
                mTitleColor = getColor(R.styleable.MdtToolBar_titleTextColor, mTitleColor)
                // With no backIcon attribute the bundled left-arrow drawable is used, so the back
                // view shows an image unless hintBackIcon hides it.
                mBackIcon = getResourceId(R.styleable.MdtToolBar_backIcon, R.drawable.m_ic_arrow_left_black)
                mHintBackIcon = getBoolean(R.styleable.MdtToolBar_hintBackIcon, mHintBackIcon)
                mCloseIcon = getResourceId(R.styleable.MdtToolBar_closeIcon, 0)
                mFirstRightText = getString(R.styleable.MdtToolBar_firstRightText)
                mFirstRightTextColor = getColor(R.styleable.MdtToolBar_firstRightTextColor, mFirstRightTextColor)
                // A resource reference yields a non-zero id; otherwise the attribute is read as a
                // plain integer with 0 as the fallback, so an unset attribute ends up as 0,
                // meaning no icon.
                if (getResourceId(R.styleable.MdtToolBar_firstRightIcon, 0) != 0) {
                    mFirstRightIcon = getResourceId(R.styleable.MdtToolBar_firstRightIcon, 0)
                } else {
                    mFirstRightIcon = getInt(R.styleable.MdtToolBar_firstRightIcon, 0)
                }

                mSecondRightText = getString(R.styleable.MdtToolBar_secondRightText)
                mSecondRightTextColor = getColor(R.styleable.MdtToolBar_secondRightTextColor, mSecondRightTextColor)
                mSecondRightIcon = getResourceId(R.styleable.MdtToolBar_secondRightIcon, 0)
            } finally {
                // Recycling in finally releases the typed array even if a read throws.
                recycle()
            }
        }

        initView()
    }

    private fun initView() {
        // With this as root the layout is attached here and inflate returns this bar, so the calls
        // inside apply run on the bar itself, including setBackgroundColor.
        LinearLayout.inflate(context, R.layout.mdt_toolbar, this).apply {
            mTitleView = findViewById(R.id.tv_title)
            mBackView = findViewById(R.id.iv_back)
            mCloseView = findViewById(R.id.iv_close)
            mSecondRightTextView = findViewById(R.id.tv_second_right)
            mFirstRightTextView = findViewById(R.id.tv_first_right)
            setBackgroundColor(mBackgroundColor)
            mTitleView?.apply {
                text = mTitle
                setTextColor(mTitleColor)
            }

            mBackView?.apply {
                // hintBackIcon = true removes the back view from layout with GONE; the icon is
                // still set either way.
                this.visibility = if (mHintBackIcon) View.GONE else View.VISIBLE
                this.setImageResource(mBackIcon ?: 0)
            }

            mCloseView?.apply {
                // getResourceId returns 0 when closeIcon is absent, which hides the close view.
                this.visibility = if (mCloseIcon == null || mCloseIcon == 0) View.GONE else View.VISIBLE
                this.setImageResource(mCloseIcon ?: 0)
            }

            // Text wins over icon: a non-empty firstRightText shows text even if firstRightIcon is
            // set; with neither, INVISIBLE keeps the view's space, unlike GONE.
            mFirstRightTextView?.apply {
                if (!TextUtils.isEmpty(mFirstRightText)) {
                    text = mFirstRightText
                    setTextColor(mFirstRightTextColor)
                    visibility = View.VISIBLE

                } else if (mFirstRightIcon != null && mFirstRightIcon != 0) {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(mFirstRightIcon ?: 0, 0, 0, 0)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }

            mSecondRightTextView?.apply {
                if (!TextUtils.isEmpty(mSecondRightText)) {
                    text = mSecondRightText
                    setTextColor(mSecondRightTextColor)
                    visibility = View.VISIBLE
                } else if (mSecondRightIcon != null && mSecondRightIcon != 0) {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(mSecondRightIcon ?: 0, 0, 0, 0)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }

        }
    }

    /**
     * Returns the bar for chaining; mTitle is not changed, so geTitle reads from the view.
     */
    fun setTitle(title: String): MdtToolBar {
        mTitleView?.text = title
        return this
    }

     fun setBindingTitle(title: String){
        mTitleView?.text = title
    }

    fun geTitle(): String? {
        return mTitleView?.text?.toString()
    }

    /**
     * Each call replaces any earlier listener; nothing happens before initView has found the back
     * view.
     */
    fun setOnBackClickListener(block: () -> Unit) {
        if (mBackView != null) {
            mBackView!!.setOnClickListener { block() }
        }
    }

    /**
     * Reapplies the same rule as initView, so with firstRightText non-empty the new icon is stored
     * but not shown; icon 0 with no text makes the view INVISIBLE.
     */
    fun setFirstRightTextViewIcon(icon: Int) {
        mFirstRightIcon = icon
        mFirstRightTextView?.apply {
            if (!TextUtils.isEmpty(mFirstRightText)) {
                text = mFirstRightText
                setTextColor(mFirstRightTextColor)
                visibility = View.VISIBLE

            } else if (mFirstRightIcon != null && mFirstRightIcon != 0) {
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(mFirstRightIcon ?: 0, 0, 0, 0)
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }
}
