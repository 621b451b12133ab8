/*
 * A centered, picture-topped dialog with a message, one positive button and an optional close
 * icon. newInstance puts the image id, text and close flag into the arguments Bundle, and passes
 * the header view and callbacks through setters. onCreate reads the Bundle back into fields.
 * onViewCreated binds those fields to the inflated layout. onStart then sizes the window after it
 * exists.
 */
package com.garneno.rzui.picture

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garneno.rzui.R
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 *<pre>
 *   desc: 基本的带图片的弹框
 *</pre>
 */
class BasicPictureDialog : DialogFragment() {

    /**
     * Drawable id shown in iv_top when no header view is set; it is 0 when the Bundle lacks the
     * key, because getInt defaults to 0.
     */
    private var imgResource = 0
    private var mContext: Context? = null
    /**
     * Optional header view that replaces the picture. It and the two callbacks live only in fields
     * set before showing, while the other values are also kept in the arguments Bundle.
     */
    private var selfView: View? = null
    private var showClose = false
    /**
     * Run after dismissal, by the positive button and the close icon respectively; both default to
     * doing nothing.
     */
    private var doPositive: () -> Unit = {}
    private var doNegative: () -> Unit = {}
    private var content: String? = ""
    private var positiveText: String? = ""

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    /**
     * Window attributes are changed after super.onStart, once the dialog window exists: centered,
     * 290 dp converted to pixels by DensityUtil, and height wrapping the content.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = DensityUtil.dp2px(290F)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // An ARGB value of 0 gives a fully transparent window background, so no default dialog
        // background is drawn around the layout.
        window?.setBackgroundDrawable(
            ColorDrawable(0)
        )
    }

    fun setSelfView(selfView: View?) {
        this.selfView = selfView
    }

    fun setDoPositive(doPositive: () -> Unit = {}) {
        this.doPositive = doPositive
    }

    fun setDoNegative(doNegative: () -> Unit = {}) {
        this.doNegative = doNegative
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the defaults above stay: image 0, empty text and a hidden close icon.
        when (val arguments = arguments) {
            null -> {
            }
            else -> {
                imgResource = arguments.getInt("imgResource")
                // getString yields null if the key is missing, which the nullable field allows.
                content = arguments.getString("content")
                positiveText = arguments.getString("positiveText")
                showClose = arguments.getBoolean("showClose")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_basic_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A supplied header view hides iv_top and is added into fl_top; otherwise iv_top shows
        // imgResource.
        if (selfView == null) {
            view.findViewById<ImageView>(R.id.iv_top).setImageResource(imgResource)
        } else {
            view.findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
            view.findViewById<FrameLayout>(R.id.fl_top).addView(selfView)
        }
        view.findViewById<TextView>(R.id.tv_content).text = this.content
        view.findViewById<ImageView>(R.id.iv_close).visibility =
            if (showClose) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_positive).text = this.positiveText
        // Dismisses first, allowing state loss so a click after the state is saved does not throw,
        // then runs the caller's action.
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            dismissAllowingStateLoss()
            doPositive()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            doNegative()
        }
    }

    companion object {

        /**
         * isCancelable decides whether back press and outside touch close the dialog; the
         * arguments are attached before the instance is returned, so onCreate can read them.
         */
        @JvmStatic
        fun newInstance(
            imgResource: Int,
            content: String,
            positiveText: String,
            showClose: Boolean,
            selfView: View?,
            doNegative: () -> Unit,
            doPositive: () -> Unit,
            cancelable: Boolean,
        ): BasicPictureDialog {
            val dialog = BasicPictureDialog()
            val args = Bundle()
            args.putInt("imgResource", imgResource)
            args.putString("content", content)
            args.putString("positiveText", positiveText)
            args.putBoolean("showClose", showClose)
            dialog.setSelfView(selfView)
            dialog.setDoNegative(doNegative)
            dialog.setDoPositive(doPositive)
            dialog.isCancelable = cancelable
            dialog.arguments = args
            return dialog
        }
    }
}
