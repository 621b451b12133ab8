/*
 * Builds a centered popup whose title, title icon, message, custom view and two buttons are each
 * shown only when their value is set. The setters only store values in fields, usually filled from
 * Builder.build(), and onCreate reads those fields once to set up the views. Values must therefore
 * be set before the popup is created, because later setter calls do not update views that already
 * exist. A highlight string colors its first match inside the message, and each button click hands
 * its listener call to dismissWith. The popup slides and fades in from the bottom.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.syvolio.telemedicine.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

open class MdtCenterDialog(val mContext: Context) : CenterPopupView(mContext) {
    /**
     * Each of these fields stays null until its setter runs, and a null value makes onCreate hide
     * the matching view.
     */
    private var mTitle: CharSequence? = null
    private var mTitleIcon: Drawable? = null
    private var mMessage: CharSequence? = null
    private var mMessageHighLight: CharSequence? = null
    private var mNegative: CharSequence? = null
    private var mPositive: CharSequence? = null
    private var mPositiveListener: OnClickListener? = null
    private var mNegativeListener: OnClickListener? = null
    private var mView: View? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_mdt_center_dialog
    }

    /**
     * Each block below follows the same rule: a null field collapses its view with GONE, so it
     * takes no space, and a set field makes the view VISIBLE and fills it.
     */
    override fun onCreate() {
        super.onCreate()
        if (mTitle == null)
            findViewById<TextView>(R.id.v_title).visibility = View.GONE
        else {
            findViewById<TextView>(R.id.v_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_title).text = mTitle
        }
        if (mTitleIcon == null)
            findViewById<ImageView>(R.id.v_title_icon).visibility = View.GONE
        else {
            findViewById<ImageView>(R.id.v_title_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.v_title_icon).setImageDrawable(mTitleIcon)
        }
        if (mMessage == null)
            findViewById<TextView>(R.id.v_message).visibility = View.GONE
        else {
            findViewById<TextView>(R.id.v_message).visibility = View.VISIBLE
            // A null or blank highlight leaves the message unstyled, so a message and a
            // whitespace-only highlight show as plain text.
            if (mMessageHighLight.isNullOrBlank()) findViewById<TextView>(R.id.v_message).text = mMessage
            else {
                // The !! is needed because mMessage is a mutable property, so Kotlin cannot
                // smart-cast it even inside this non-null branch. For example, with message "Call
                // 120 now" and highlight "120", indexOf gives 5 and the end is 8, so characters 5
                // to 7 are colored. Only the first occurrence is matched, and a missing highlight
                // gives -1, so the text is set without a span.
                val builder = SpannableString(mMessage!!)
                // 变色的起始位置
                val startIndex: Int = mMessage.toString().indexOf(mMessageHighLight.toString())
                // 变色的结束位置
                val endIndex: Int = startIndex + mMessageHighLight.toString().length
                // 变色处理
                if (startIndex >= 0) {
                    // The span uses a fixed hex color. EXCLUSIVE_INCLUSIVE only matters if text is
                    // later inserted at the span's end, which would then take the color too.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1E9FFF")),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.v_message).text = builder
            }

        }
        if (mView == null)
            findViewById<FrameLayout>(R.id.v_container).visibility = View.GONE
        else {
            findViewById<FrameLayout>(R.id.v_container).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.v_container).addView(mView)
        }

        if (mPositive == null) findViewById<Button>(R.id.v_btn_positive).visibility = View.GONE
        else {
            findViewById<Button>(R.id.v_btn_positive).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btn_positive).text = mPositive
            // Inside this lambda, this refers to the enclosing dialog and not the button, so the
            // listener receives the popup itself.
            findViewById<Button>(R.id.v_btn_positive).setOnClickListener {
                dismissWith {
                    // A null listener with non-null text gives a button that only dismisses the
                    // popup.
                    mPositiveListener?.onClick(this)
                }
            }
        }
        if (mNegative == null) {
            // The vertical divider is hidden together with the negative button, so a lone positive
            // button is drawn without a divider.
            findViewById<View>(R.id.v_divider_v).visibility = View.GONE
            findViewById<Button>(R.id.v_btn_negative).visibility = View.GONE
        } else {
            findViewById<View>(R.id.v_divider_v).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btn_negative).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btn_negative).text = mNegative
            findViewById<Button>(R.id.v_btn_negative).setOnClickListener {
                dismissWith {
                    mNegativeListener?.onClick(this)
                }
            }
        }
    }

    /**
     * Overrides the popup's animation, so showing and dismissing translate and fade from the
     * bottom edge.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(
            popupContentView,
            PopupAnimation.TranslateAlphaFromBottom
        )
    }

    fun setTitle(title: CharSequence?) {
        mTitle = title
    }

    /**
     * Unlike the other setters, this writes straight to the title view instead of storing a value.
     * It does nothing when no title has been set, and it does not change the title visibility.
     */
    fun setTitleSize(titleSize : Float, isBold: Boolean) {
        if(mTitle != null) {
            findViewById<TextView>(R.id.v_title).textSize = titleSize
            findViewById<TextView>(R.id.v_title).typeface = if(isBold) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }

    fun setTitleIcon(icon: Drawable?) {
        mTitleIcon = icon
    }

    fun setMessage(message: CharSequence?) {
        mMessage = message
    }

    fun setMessageHighLight(messageHighLight: CharSequence?) {
        mMessageHighLight = messageHighLight
    }

    /**
     * Text decides whether the button appears, and the listener decides what runs after a click; a
     * listener with null text is never reachable.
     */
    fun setPositiveButton(text: CharSequence?, l: OnClickListener?) {
        mPositive = text
        mPositiveListener = l
    }

    fun setNegativeButton(text: CharSequence?, l: OnClickListener?) {
        mNegative = text
        mNegativeListener = l
    }

    fun setView(view: View?) {
        mView = view
    }

    /**
     * Receives the popup that was clicked, so callers can act on it without holding their own
     * reference.
     */
    interface OnClickListener {
        fun onClick(dialog: BasePopupView)
    }

    /**
     * Collects dialog values independently of any dialog, so one Builder can produce several
     * dialogs with the same settings.
     */
    class Builder(val context: Context) {
        private var title: CharSequence? = null
        private var titleIcon: Drawable? = null
        private var message: CharSequence? = null
        private var messageHighLight: CharSequence? = null
        private var negative: CharSequence? = null
        private var positive: CharSequence? = null
        private var positiveListener: OnClickListener? = null
        private var negativeListener: OnClickListener? = null
        private var view: View? = null

        /**
         * Copies every collected value, null ones included, into a new dialog. The dialog is not
         * shown here, so the caller still has to show it.
         */
        fun build(): MdtCenterDialog {
            val dialog = MdtCenterDialog(context)
            dialog.setTitle(title)
            dialog.setTitleIcon(titleIcon)
            dialog.setMessage(message)
            dialog.setMessageHighLight(messageHighLight)
            dialog.setPositiveButton(positive, positiveListener)
            dialog.setNegativeButton(negative, negativeListener)
            dialog.setView(view)
            return dialog
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * The Int overloads resolve text through the Builder's context at call time, so later
         * locale changes do not affect values already stored.
         */
        fun setTitle(titleResId: Int): Builder {
            title = context.getString(titleResId)
            return this
        }


        fun setTitleIcon(icon: Drawable?): Builder {
            titleIcon = icon
            return this
        }

        fun setTitleIcon(iconResId: Int): Builder {
            // ContextCompat.getDrawable can return null for this id, and in that case the icon is
            // hidden like an unset one.
            titleIcon = ContextCompat.getDrawable(context, iconResId)
            return this
        }

        fun setMessageHighLight(messageHighLight: CharSequence?): Builder {
            this.messageHighLight = messageHighLight
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setMessage(messageResId: Int): Builder {
            message = context.getString(messageResId)
            return this
        }

        fun setPositiveButton(text: CharSequence?, l: OnClickListener?): Builder {
            positive = text
            positiveListener = l
            return this
        }

        fun setPositiveButton(textId: Int, l: OnClickListener?): Builder {
            positive = context.getString(textId)
            positiveListener = l
            return this
        }

        /**
         * The lambda overloads wrap the function in an OnClickListener, so the dialog only ever
         * deals with one listener type.
         */
        fun setPositiveButton(text: CharSequence?, l: (BasePopupView) -> Unit): Builder {
            positive = text
            positiveListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setPositiveButton(textId: Int, l: (BasePopupView) -> Unit): Builder {
            positive = context.getString(textId)
            positiveListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setNegativeButton(text: CharSequence?, l: OnClickListener?): Builder {
            negative = text
            negativeListener = l
            return this
        }

        fun setNegativeButton(textId: Int, l: OnClickListener?): Builder {
            negative = context.getString(textId)
            negativeListener = l
            return this
        }

        fun setNegativeButton(text: CharSequence?, l: (BasePopupView) -> Unit): Builder {
            negative = text
            negativeListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setNegativeButton(textId: Int, l: (BasePopupView) -> Unit): Builder {
            negative = context.getString(textId)
            negativeListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setView(view: View?): Builder {
            this.view = view
            return this
        }
    }
}
