/*
 * The same picture dialog, except that the message is stored and restored as a CharSequence, so
 * styled spans reach the TextView intact. It uses the same flow: newInstance fills a Bundle plus
 * setters, onCreate restores the Bundle values, onViewCreated binds them to dialog_basic_picture2,
 * and onStart fixes the window size and background.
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
 *   desc: 基本的带图片的弹框2：几乎一样，区别在于 content 既可以设置普通字符串也可以设置富文本
 *</pre>
 */
class BasicPictureDialog2 : DialogFragment() {

    /**
     * Image resource for iv_top when no custom view is given; it is 0 if the argument is absent.
     */
    private var imgResource = 0
    private var mContext: Context? = null
    /**
     * The custom header and both callbacks are held only here, supplied through setters, and are
     * not part of the arguments Bundle.
     */
    private var selfView: View? = null
    private var showClose = false
    private var doPositive: () -> Unit = {}
    private var doNegative: () -> Unit = {}
    /**
     * CharSequence rather than String, so a Spanned message keeps its styling when shown.
     */
    private var content: CharSequence? = ""
    private var positiveText: String? = ""

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    /**
     * Runs after the window exists; it centers the window, sets its width to 290 dp in pixels and
     * lets its height follow the content.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = DensityUtil.dp2px(290F)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // Background color 0 is fully transparent, leaving only the layout visible.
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
        // Arguments are null only if none were attached; the field defaults are then kept.
        when (val arguments = arguments) {
            null -> {
            }
            else -> {
                imgResource = arguments.getInt("imgResource")
                // getCharSequence keeps spans that putCharSequence stored.
                content = arguments.getCharSequence("content")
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
        return inflater.inflate(R.layout.dialog_basic_picture2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either the image or the custom view fills the top area, never both: the view hides
        // iv_top and goes into fl_top.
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
        // Each click dismisses with state loss permitted, so there is no crash after
        // onSaveInstanceState, and then invokes its callback.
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
         * The content is put with putCharSequence to preserve rich text; the cancelable flag is
         * applied directly to the fragment, and not through the Bundle.
         */
        @JvmStatic
        fun newInstance(
            imgResource: Int,
            content: CharSequence,
            positiveText: String,
            showClose: Boolean,
            selfView: View?,
            doNegative: () -> Unit,
            doPositive: () -> Unit,
            cancelable: Boolean,
        ): BasicPictureDialog2 {
            val dialog = BasicPictureDialog2()
            val args = Bundle()
            args.putInt("imgResource", imgResource)
            args.putCharSequence("content", content)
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
