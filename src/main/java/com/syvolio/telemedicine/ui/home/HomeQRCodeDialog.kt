/*
 * Shows a centered dialog with a QR code drawn from the "qrCode" argument and the pharmacy name
 * beneath it. newInstance puts both strings into the arguments bundle and stores the two callbacks
 * in fields. onCreate reads the strings back, onViewCreated renders the QR bitmap and wires the
 * two buttons, and onStart sizes the window. The save button dismisses the dialog and passes a
 * snapshot of the content layout to the positive callback. The close button dismisses it and calls
 * the negative callback.
 */
package com.syvolio.telemedicine.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.QRCodeUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 药房二维码弹窗
 */
class HomeQRCodeDialog : DialogFragment() {

    private var qrCode: String? = ""
    private var pharmacyName: String? = ""
    private var mContext: Context? = null

    private var doNegative: () -> Unit = {}

    private var doPositive: (Bitmap) -> Unit = {}

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart because the dialog's window exists by then; 290 dp becomes a pixel
        // width for the current density, while the height follows the content.
        val dialogWindow = dialog?.window
        dialogWindow?.attributes?.apply {
            gravity = Gravity.CENTER
            width = DensityUtil.dp2px(290f)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // The edited attributes must be assigned back for the window to apply them, and the
            // transparent background leaves only the inflated layout visible.
            dialogWindow.attributes = this
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // 确认按钮的回调
    fun setDoPositive(doPositive: (Bitmap) -> Unit = {}) {
        this.doPositive = doPositive
    }

    // 取消按钮的回调
    fun setDoNegative(doNegative: () -> Unit = {}) {
        this.doNegative = doNegative
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // These keys must match the ones written in newInstance; a missing key yields null,
            // which is why both fields are nullable.
            qrCode = getString("qrCode")
            pharmacyName = getString("pharmacyName")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_home_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An 800 by 800 pixel black-on-white bitmap is generated each time the view is created,
        // with the remaining arguments passed to QRCodeUtils as they are.
        val bitmap = QRCodeUtils.createQRCodeBitmap(qrCode, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
        view.findViewById<TextView>(R.id.tv_pharmacy_name).text = pharmacyName
        view.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(bitmap)
        view.findViewById<TextView>(R.id.tv_save_qr_code).setOnClickListener {
            dismissAllowingStateLoss()
            // The snapshot is taken from constraintLayout's current size and drawing, not from the
            // generated QR bitmap, so it also includes the pharmacy name.
            doPositive.invoke(getContentBitmap(constraintLayout))
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            doNegative.invoke()
        }
    }

    /**
     * 获取整个页面内容截屏
     */
    private fun getContentBitmap(view: ViewGroup): Bitmap {
        // Bitmap.createBitmap throws if either dimension is 0, so this must run only after the
        // layout has been measured and laid out, as it is on a button click.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // draw renders the group and all its children into the ARGB_8888 bitmap, so any
        // transparent areas stay transparent in the result.
        view.draw(canvas)
        return bitmap
    }

    companion object {
        @JvmStatic
        fun newInstance(
            qrCode: String?, pharmacyName: String,
            doNegative: () -> Unit,
            doPositive: (Bitmap) -> Unit
        ) = HomeQRCodeDialog().apply {
            val args = Bundle()
            args.putString("qrCode", qrCode)
            args.putString("pharmacyName", pharmacyName)
            // The callbacks go through the setters rather than the bundle, so only the two strings
            // travel in the arguments.
            setDoNegative(doNegative)
            setDoPositive(doPositive)
            arguments = args
        }
    }
}
