/*
 * Shows a one-line notice with optional left and right icons, configured from XML. The init block
 * reads content, colors and icon ids into fields with fallbacks from color resources, then
 * initView inflates the layout into this bar and applies them. An icon view is made visible only
 * when its attribute gave a non-zero id. Later setters change the views directly without touching
 * the fields.
 */
package com.garneno.rzui.noticebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.garneno.rzui.R

class MdtNoticeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var mContent: String? = null
    private var mBackgroundColor: Int? = null
    private var mContentColor: Int? = null
    private var mLeftIcon: Int? = null
    private var mRightIcon: Int? = null

    var mLeftIconView: ImageView? = null
    var mRightIconView: ImageView? = null
    var mContentView: TextView? = null
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MdtNoticeBar, 0, 0).apply {
            try {
                mContent = getString(R.styleable.MdtNoticeBar_notice_content)
                // When the attribute is absent the color falls back to a color resource, so both
                // color fields are always non-null by the time initView runs.
                mBackgroundColor = getColor(
                    R.styleable.MdtNoticeBar_notice_backgroundColor, ContextCompat.getColor(
                        context, R.color.mdt_notice_bar_background_def
                    )
                )
                mContentColor = getColor(
                    R.styleable.MdtNoticeBar_notice_contentColor, ContextCompat.getColor(
                        context, R.color.mdt_notice_bar_content_def
                    )
                )
                // getResourceId returns 0 for a missing icon attribute, which initView treats as
                // no icon.
                mLeftIcon = getResourceId(R.styleable.MdtNoticeBar_notice_leftIcon, 0)
                mRightIcon = getResourceId(R.styleable.MdtNoticeBar_notice_rightIcon, 0)
            } finally {
                recycle()
            }
        }

        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout here and returns this bar, so
        // setBackgroundColor below colors the bar itself.
        LinearLayout.inflate(context, R.layout.mdt_notice_bar, this).apply {
            mContentView = findViewById(R.id.tv_content)
            mLeftIconView = findViewById(R.id.iv_left_icon)
            mRightIconView = findViewById(R.id.iv_right_icon)
            setBackgroundColor(mBackgroundColor!!)

            mContentView?.apply {
                // A missing notice_content shows an empty string.
                text = mContent ?: ""
                setTextColor(mContentColor!!)
            }

            // The condition holds only for a non-null, non-zero id; otherwise the view's
            // visibility from the layout is left as it is.
            if (mLeftIcon != null && (mLeftIcon == null || mLeftIcon != 0)) {
                mLeftIconView?.apply {
                    visibility = View.VISIBLE
                }

                mLeftIconView?.setImageResource(mLeftIcon!!)
            }

            if (mRightIcon != null && (mRightIcon == null || mRightIcon != 0)) {
                mRightIconView?.apply {
                    visibility = View.VISIBLE
                }
                mRightIconView?.setImageResource(mRightIcon!!)
            }
        }
    }

    /**
     * Each call replaces the previous listener on the right icon.
     */
    fun setOnRightIconClickListener(block: () -> Unit) {
        mRightIconView?.setOnClickListener { block() }
    }

    fun setContent(content:String){
        mContentView?.apply {
            text = content
        }
    }

    /**
     * Only the image changes; visibility is left alone, so an icon view hidden at setup stays
     * hidden.
     */
    fun setLeftIcon(@DrawableRes icon:Int){
        mLeftIconView?.apply {
            setImageResource(icon)
        }
    }

    fun setRightIcon(@DrawableRes icon:Int){
        mRightIconView?.apply {
            setImageResource(icon)
        }
    }
}
