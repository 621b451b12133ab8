/*
 * A centered popup with an optional title, message, up to three buttons and a custom view, each
 * shown only when its value is non-null at creation. Values are stored by setters on the dialog,
 * or copied in by Builder.build, and applied once in onCreate, so they must be set before the
 * popup is shown. Each button click dismisses the popup first and then passes the dialog to that
 * button's listener. Builder takes text directly or from string resources and adapts lambdas into
 * the nested OnClickListener. It has no counterpart for setView, so a custom view can only be set
 * on the dialog itself.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.syvolio.telemedicine.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

open class CustomDialog(val mContext: Context) : CenterPopupView(mContext) {

    /**
     * Null hides the matching view in onCreate, while an empty string still shows it with no text.
     */
    private var mTitle: CharSequence? = null
    private var mMessage: CharSequence? = null
    private var mPositive: CharSequence? = null
    private var mNegative: CharSequence? = null
    private var mNeutral: CharSequence? = null
    /**
     * A listener may be null: the button still shows and still dismisses as long as its text is
     * non-null. Null text hides the button even when a listener is set.
     */
    private var mPositiveListener: OnClickListener? = null
    private var mNegativeListener: OnClickListener? = null
    private var mNeutralListener: OnClickListener? = null
    /**
     * Added into v_container in onCreate; while null, the container is hidden.
     */
    private var mView: View? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_custom_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // For example, setTitle("Notice") with no message leaves v_title visible and hides
        // v_message.
        if (mTitle == null) {
            findViewById<TextView>(R.id.v_title).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.v_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_title).text = mTitle
        }

        if (mMessage == null) {
            findViewById<TextView>(R.id.v_message).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.v_message).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_message).text = mMessage
        }

        if (mPositive == null) {
            findViewById<Button>(R.id.v_btn_positive).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.v_btn_positive).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btn_positive).text = mPositive
            // dismissWith runs the listener only after the dismiss, handing it this dialog so the
            // caller knows which popup was clicked.
            findViewById<Button>(R.id.v_btn_positive).setOnClickListener {
                dismissWith {
                    mPositiveListener?.onClick(this)
                }
            }
        }
        if (mNegative == null) {
            findViewById<Button>(R.id.v_btn_negative).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.v_btn_negative).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btn_negative).text = mNegative
            findViewById<Button>(R.id.v_btn_negative).setOnClickListener {
                dismissWith {
                    mNegativeListener?.onClick(this)
                }
            }
        }

        if (mNeutral == null) {
            // The neutral button is looked up as a TextView, unlike the two Button views above, so
            // the layout may use either type for it.
            findViewById<TextView>(R.id.v_btn_neutral).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.v_btn_neutral).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_btn_neutral).text = mNeutral
            findViewById<TextView>(R.id.v_btn_neutral).setOnClickListener {
                dismissWith {
                    mNeutralListener?.onClick(this)
                }
            }
        }

        if (mView == null) {
            findViewById<FrameLayout>(R.id.v_container).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.v_container).visibility = View.VISIBLE
            // The view is attached here, so it must not already have a parent; Android's addView
            // throws IllegalStateException when the child is still attached elsewhere.
            findViewById<FrameLayout>(R.id.v_container).addView(mView)
        }
    }

    /**
     * Content slides in from below while fading, even though the popup is positioned at the
     * center.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(getPopupContentView(), PopupAnimation.TranslateAlphaFromBottom)
    }

    fun setTitle(title: CharSequence?) {
        mTitle = title
    }

    /**
     * Open so subclasses can override it; build calls it with whatever message the builder holds,
     * including null.
     */
    open fun setMessage(message: CharSequence?) {
        mMessage = message
    }

    fun setPositiveButton(text: CharSequence?, l: OnClickListener?) {
        mPositive = text
        mPositiveListener = l
    }

    fun setNegativeButton(text: CharSequence?, l: OnClickListener?) {
        mNegative = text
        mNegativeListener = l
    }

    fun setNeutralButton(text: CharSequence?, l: OnClickListener?) {
        mNeutral = text
        mNeutralListener = l
    }

    fun setView(view: View?) {
        mView = view
    }


    /**
     * Holds the same values as the dialog. Each setter returns the builder for chaining, and a
     * later call for the same part overwrites the earlier text and listener.
     */
    class Builder(val context: Context) {

        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positive: CharSequence? = null
        private var negative: CharSequence? = null
        private var neutral: CharSequence? = null
        private var positiveListener: OnClickListener? = null
        private var negativeListener: OnClickListener? = null
        private var neutralListener: OnClickListener? = null


        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * The resource is resolved through context at call time, so the stored text is a fixed
         * string from then on.
         */
        fun setTitle(@StringRes titleResId: Int): Builder {
            title = context.getString(titleResId)
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes messageResId: Int): Builder {
            this.message = context.getString(messageResId)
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
         * The lambda is wrapped into an OnClickListener, so the listener is always non-null on
         * this path and receives the dismissed dialog.
         */
        fun setPositiveButton(text: CharSequence?, l: (dialog: BasePopupView) -> Unit): Builder {
            positive = text
            positiveListener = OnClickListener { dialog -> l(dialog) }
            return this
        }

        fun setPositiveButton(@StringRes textId: Int, l: (dialog: BasePopupView) -> Unit): Builder {
            positive = context.getString(textId)
            positiveListener = OnClickListener { dialog -> l(dialog) }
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

        fun setNegativeButton(text: CharSequence?, l: (dialog: BasePopupView) -> Unit): Builder {
            negative = text
            negativeListener = OnClickListener { dialog -> l(dialog) }
            return this
        }

        fun setNegativeButton(@StringRes textId: Int, l: (dialog: BasePopupView) -> Unit): Builder {
            negative = context.getString(textId)
            negativeListener = OnClickListener { dialog -> l(dialog) }
            return this
        }

        fun setNeutralButton(text: CharSequence?, l: OnClickListener?): Builder {
            neutral = text
            neutralListener = l
            return this
        }

        fun setNeutralButton(@StringRes textId: Int, l: OnClickListener?): Builder {
            neutral = context.getString(textId)
            neutralListener = l
            return this
        }

        fun setNeutralButton(text: CharSequence?, l: (dialog: BasePopupView) -> Unit): Builder {
            neutral = text
            neutralListener = OnClickListener { dialog -> l(dialog) }
            return this
        }

        fun setNeutralButton(@StringRes textId: Int, l: (dialog: BasePopupView) -> Unit): Builder {
            neutral = context.getString(textId)
            neutralListener = OnClickListener { dialog -> l(dialog) }
            return this
        }

        /**
         * Copies every field into a new dialog, nulls included, so parts never set stay hidden.
         * Each call creates a separate CustomDialog from the same values.
         */
        fun build(): CustomDialog {
            return CustomDialog(context).let {
                it.setTitle(title)
                it.setMessage(message)
                it.setPositiveButton(positive, positiveListener)
                it.setNegativeButton(negative, negativeListener)
                it.setNeutralButton(neutral, neutralListener)
                it
            }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed where an OnClickListener is
     * expected; onClick receives the popup that was just dismissed.
     */
    fun interface OnClickListener {
        fun onClick(dialog: BasePopupView)
    }
}
