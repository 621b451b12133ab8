/*
 * Shows a progress popup in one of two layouts, chosen by mProgressStyle when onCreate runs: a
 * spinner with an optional message, or a horizontal bar with count and percent text. Before
 * onCreate, each setter stores its value in a field. onCreate inflates the layout, replays those
 * fields onto the ProgressBar, and from then on the setters write to the bar directly. In
 * horizontal style each change calls onProgressChanged, which posts message 0; the handler then
 * rewrites the count and percent text from the bar's current values.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.syvolio.telemedicine.R
import java.text.NumberFormat

/**
 * 自定义进度对话框
 */
class CustomProgressDialog(context: Context) : CustomDialog(context) {

    companion object {
        /** spinner [*]*/
        const val STYLE_SPINNER = 0

        /** horizontal [==] */
        const val STYLE_HORIZONTAL = 1
    }

    private var mProgress: ProgressBar? = null
    private var mMessageView: TextView? = null
    private var mProgressStyle = STYLE_SPINNER
    private var mProgressNumber: TextView? = null
    private var mProgressNumberFormat: String? = "%d/%d"
    private var mProgressPercent: TextView? = null
    private var mProgressPercentFormat: NumberFormat? = null
    /**
     * These values are buffered until the bar exists. onCreate replays each one only when it is
     * above zero, so a buffered zero or negative value is dropped.
     */
    private var mMax = 0
    private var mProgressVal = 0
    /**
     * Every increment made before creation is added up here, so two calls of 5 replay as one
     * increment of 10.
     */
    private var mIncrementBy = 0
    private var mIndeterminate = false
    private var mHasStarted = false
    private var mViewUpdateHandler: Handler? = null
    private var mMessage: CharSequence? = null

    init {
        // With zero fraction digits, 0.25 formats as 25% in typical locales.
        mProgressPercentFormat = NumberFormat.getPercentInstance()
        mProgressPercentFormat?.maximumFractionDigits = 0
    }

    override fun onCreate() {
        mHasStarted = true
        val inflater = LayoutInflater.from(mContext)
        if (mProgressStyle == STYLE_HORIZONTAL) {
            // The handler exists only in horizontal style, so in spinner style onProgressChanged
            // does nothing.
            mViewUpdateHandler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // The handler reads the bar itself rather than the buffered fields, so one
                    // message reflects every change made before it ran. For example, progress 30
                    // and max 120 give "30/120" and 0.25, which is shown in bold as 25%.
                    val progress = mProgress?.progress ?: 0
                    val max = mProgress?.max ?: 0
                    mProgressNumberFormat?.let {
                        mProgressNumber?.text = String.format(it, progress, max)
                    } ?: run {
                        mProgressNumber?.text = ""
                    }
                    mProgressPercentFormat?.let {
                        val percent = progress.toDouble() / max
                        val tempString = SpannableString(it.format(percent))
                        tempString.setSpan(
                            StyleSpan(Typeface.BOLD), 0,
                            tempString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mProgressPercent?.text = tempString
                    } ?: run {
                        mProgressPercent?.text = ""
                    }
                }
            }
            val view = inflater.inflate(
                R.layout.view_xpopup_custom_progress_dialog_horizontal, null
            )
            mProgress = view.findViewById(R.id.progress)
            mProgressNumber = view.findViewById(R.id.progress_number)
            mProgressPercent = view.findViewById(R.id.progress_percent)
            setView(view)
        } else {
            val view = inflater.inflate(R.layout.view_xpopup_custom_progress_dialog_spinner, null)
            mProgress = view.findViewById(R.id.progress)
            mMessageView = view.findViewById(R.id.message)
            setView(view)
        }
        // Max is replayed before progress so that the bar does not clamp a buffered progress to
        // its default max. With max 500 and progress 300, setting progress first would cap it.
        if (mMax > 0) {
            setMax(mMax)
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal)
        }
        if (mIncrementBy > 0) {
            incrementProgressBy(mIncrementBy)
        }
        // The message and the indeterminate state are always replayed, even when they are null or
        // false. onProgressChanged then posts the first text refresh.
        setMessage(mMessage)
        setIndeterminate(mIndeterminate)
        onProgressChanged()
        super.onCreate()
    }

    override fun onDismiss() {
        super.onDismiss()
        // After dismissal, setProgress calls are buffered again and replayed on the next onCreate.
        mHasStarted = false
    }

    fun setProgress(value: Int) {
        // This setter is gated on mHasStarted, while the other setters test whether the bar
        // exists.
        if (mHasStarted) {
            mProgress?.progress = value
            onProgressChanged()
        } else {
            mProgressVal = value
        }
    }

    fun getProgress(): Int {
        return mProgress?.progress ?: run {
            return mProgressVal
        }
    }


    fun setMax(max: Int) {
        mProgress?.let {
            it.max = max
            onProgressChanged()
        } ?: run {
            mMax = max
        }
    }

    fun getMax(): Int {
        return mProgress?.max ?: mMax
    }

    fun incrementProgressBy(diff: Int) {
        mProgress?.let {
            it.incrementProgressBy(diff)
            onProgressChanged()
        } ?: run {
            mIncrementBy += diff
        }
    }

    fun setIndeterminate(indeterminate: Boolean) {
        mProgress?.let {
            it.isIndeterminate = indeterminate
        } ?: run {
            mIndeterminate = indeterminate
        }
    }

    fun isIndeterminate(): Boolean {
        return mProgress?.isIndeterminate ?: mIndeterminate
    }

    /**
     * In horizontal style the message goes to CustomDialog. In spinner style it goes into this
     * dialog's own message view, and a null message hides that view.
     */
    override fun setMessage(message: CharSequence?) {
        mProgress?.let {
            if (mProgressStyle == STYLE_HORIZONTAL) {
                super.setMessage(message)
            } else {
                message?.let {
                    mMessageView?.visibility = View.VISIBLE
                    mMessageView?.text = message
                } ?: run {
                    mMessageView?.visibility = View.GONE
                }
            }
        } ?: run {
            mMessage = message
        }
    }

    /**
     * 设置进度条类型
     */
    fun setProgressStyle(style: Int) {
        // The style is read only in onCreate, so it must be set before the popup is created to
        // have any effect.
        mProgressStyle = style
    }

    fun setProgressNumberFormat(format: String?) {
        mProgressNumberFormat = format
        onProgressChanged()
    }

    fun setProgressPercentFormat(format: NumberFormat?) {
        mProgressPercentFormat = format
        onProgressChanged()
    }

    private fun onProgressChanged() {
        if (mProgressStyle == STYLE_HORIZONTAL) {
            mViewUpdateHandler?.let {
                // Posting is skipped while a refresh is still queued, so a run of rapid updates
                // collapses into one text rewrite.
                if (!it.hasMessages(0)) {
                    it.sendEmptyMessage(0)
                }
            }
        }
    }
}
