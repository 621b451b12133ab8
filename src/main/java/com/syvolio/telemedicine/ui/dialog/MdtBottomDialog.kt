/*
 * Shows a bottom-sheet popup with an optional title, title icon, message, custom content view and
 * up to two buttons. Values are held in private fields, filled either by the setters or by the
 * nested Builder, and applied to the inflated layout only in onCreate. Any element left null is
 * hidden with GONE. A button tap dismisses the popup first and then runs that button's listener,
 * passing the dialog itself.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.android.synthetic.main.view_xpopup_mdt_bottom_dialog.view.*

open class MdtBottomDialog(val mContext: Context) : BottomPopupView(mContext) {

    // Callback for both buttons; it receives the dialog as a BasePopupView so the caller can act
    // on it after it has been dismissed.
    interface OnClickListener {
        fun onClick(dialog: BasePopupView)
    }

    // A null in any of these text, icon or view fields makes onCreate hide the matching view. A
    // listener may be null while its text is set, and then the button still shows and only
    // dismisses.
    private var mTitle: CharSequence? = null
    private var mMessage: CharSequence? = null
    private var mTitleIcon: Drawable? = null
    private var mPositive: CharSequence? = null
    private var mNegative: CharSequence? = null
    private var mPositiveListener: OnClickListener? = null
    private var mNegativeListener: OnClickListener? = null
    private var mView: View? = null

    // The v_* view references used in onCreate come from this layout.
    override fun getImplLayoutId(): Int = R.layout.view_xpopup_mdt_bottom_dialog

    // Each section sets visibility explicitly in both branches, so the result depends only on the
    // fields and not on the layout's default visibility.
    override fun onCreate() {
        super.onCreate()
        /*=============== title ===============*/
        if (mTitle == null) {
            v_title.visibility = View.GONE
        } else {
            v_title.visibility = View.VISIBLE
            v_title.text = mTitle
        }
        /*=============== title icon ===============*/
        if (mTitleIcon == null) {
            v_title_icon.visibility = View.GONE
        } else {
            v_title_icon.visibility = View.VISIBLE
            v_title_icon.setImageDrawable(mTitleIcon)
        }
        /*=============== message ===============*/
        if (mMessage == null) {
            v_message.visibility = View.GONE
        } else {
            v_message.visibility = View.VISIBLE
            v_message.text = mMessage
        }
        /*=============== content view ===============*/
        if (mView == null) {
            v_container.visibility = View.GONE
        } else {
            v_container.visibility = View.VISIBLE
            // The supplied view must not already have a parent, because ViewGroup.addView throws
            // IllegalStateException for a child that is still attached elsewhere.
            v_container.addView(mView)
        }
        /*=============== positive ===============*/
        if (mPositive == null) {
            v_btn_positive.visibility = View.GONE
        } else {
            v_btn_positive.visibility = View.VISIBLE
            v_btn_positive.text = mPositive
            v_btn_positive.setOnClickListener {
                // The listener is handed to dismissWith, so it runs once the dismissal finishes
                // rather than while the popup is still visible.
                dismissWith { mPositiveListener?.onClick(this@MdtBottomDialog) }
            }
        }
        /*=============== negative ===============*/
        if (mNegative == null) {
            v_btn_negative.visibility = View.GONE
        } else {
            v_btn_negative.visibility = View.VISIBLE
            v_btn_negative.text = mNegative
            v_btn_negative.setOnClickListener {
                // The negative button follows the same rule as the positive one: dismiss first,
                // then call the listener if one is set.
                dismissWith { mNegativeListener?.onClick(this@MdtBottomDialog) }
            }
        }
    }

    // These setters only store values. onCreate reads them when the layout is built, so calling a
    // setter later does not change views that are already configured.
    fun setTitle(title: CharSequence?) {
        mTitle = title
    }

    fun setTitleIcon(icon: Drawable?) {
        mTitleIcon = icon
    }

    fun setMessage(message: CharSequence?) {
        mMessage = message
    }

    // Text and listener are set together, so calling this again replaces both. Passing null text
    // hides the button even when a listener is given.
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

    // Gathers the same values as the dialog's setters. Each build call creates a new dialog, but a
    // custom view given here is shared by every dialog built from this builder.
    class Builder(val context: Context) {

        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var titleIcon: Drawable? = null
        private var positive: CharSequence? = null
        private var negative: CharSequence? = null
        private var positiveListener: OnClickListener? = null
        private var negativeListener: OnClickListener? = null
        private var view: View? = null

        /**
         * The nested class can assign the dialog's private fields directly, so the values are
         * copied in before the popup is shown and onCreate runs.
         */
        fun build(): MdtBottomDialog = MdtBottomDialog(context).apply {
            mTitle = title
            mTitleIcon = titleIcon
            mMessage = message
            mPositive = positive
            mNegative = negative
            mPositiveListener = positiveListener
            mNegativeListener = negativeListener
            mView = view
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setTitle(titleResId: Int): Builder {
            // The resource id is turned into a string at once, using the builder's context.
            title = context.getString(titleResId)
            return this
        }

        fun setTitleIcon(icon: Drawable?): Builder {
            titleIcon = icon
            return this
        }

        fun setTitleIcon(@DrawableRes iconResId: Int): Builder {
            // The drawable is loaded at once through ContextCompat, which works across API levels.
            titleIcon = ContextCompat.getDrawable(context, iconResId)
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

        fun setPositiveButton(@StringRes textId: Int, l: OnClickListener?): Builder {
            positive = context.getString(textId)
            positiveListener = l
            return this
        }

        /**
         * The lambda is wrapped in an OnClickListener so the dialog keeps a single listener type
         * for both forms of the call.
         */
        fun setPositiveButton(text: CharSequence?, l: (dialog: BasePopupView) -> Unit): Builder {
            positive = text
            positiveListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setPositiveButton(@StringRes textId: Int, l: (dialog: BasePopupView) -> Unit): Builder {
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

        fun setNegativeButton(@StringRes textId: Int, l: OnClickListener?): Builder {
            negative = context.getString(textId)
            negativeListener = l
            return this
        }

        /**
         * Same lambda wrapping as the positive variant, stored as the negative listener.
         */
        fun setNegativeButton(text: CharSequence?, l: (dialog: BasePopupView) -> Unit): Builder {
            negative = text
            negativeListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        fun setNegativeButton(@StringRes textId: Int, l: (dialog: BasePopupView) -> Unit): Builder {
            negative = context.getString(textId)
            negativeListener = object : OnClickListener {
                override fun onClick(dialog: BasePopupView) {
                    l(dialog)
                }
            }
            return this
        }

        /**
         * The view is attached to the container only in onCreate, so it must still be free of a
         * parent at that point.
         */
        fun setView(view: View?): Builder {
            this.view = view
            return this
        }

    }
}
