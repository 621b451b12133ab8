/*
 * A dialog fragment that shows one drawable with a close button, centred in a fixed-width window.
 * newInstance stores the image id in the argument bundle and sets cancelability. onCreate reads
 * the id back into imgResource, onCreateView inflates the layout, onViewCreated puts the image
 * into it and wires the close button, and onStart sizes and styles the window once the dialog
 * exists. Keeping the id in arguments lets a recreated fragment get it back.
 */
package com.garneno.rzui.picture

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.garneno.rzui.R
import com.scwang.smartrefresh.layout.util.DensityUtil

class PictureDialog : DialogFragment(){
    /**
     * Stays 0 when the bundle has no "imgResource" entry, since Bundle.getInt returns 0 for a
     * missing key.
     */
    private var imgResource: Int = 0

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so its window can be read here; the safe calls turn each
        // step into a no-op if there is no dialog.
        val window = dialog?.window
        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.CENTER
        // Width is fixed at 290 dp converted to pixels, while height follows the content.
        windowParams?.width = DensityUtil.dp2px(290f)
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes are written back so the window applies them.
        window?.attributes = windowParams
        //去掉dialog默认的padding
        window?.setBackgroundDrawable(ColorDrawable(0))
        //设置动画
        window?.setWindowAnimations(R.style.DialogPictureAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Reads the id stored by newInstance; with no arguments imgResource keeps its default
            // of 0.
            imgResource = getInt("imgResource")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // imgResource is already set here because onCreate runs before onViewCreated.
        view.findViewById<ImageView>(R.id.iv_picture).setImageResource(imgResource)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * @param  imgResource 弹窗显示的图片资源
         */
        @JvmStatic
        fun newInstance(@DrawableRes imgResource: Int, cancelable: Boolean): PictureDialog {
            val fragment = PictureDialog()
            val bundle = Bundle()
            bundle.putInt("imgResource", imgResource)
            // Cancelability is set directly on the fragment rather than stored in the bundle.
            fragment.isCancelable = cancelable
            fragment.arguments = bundle
            return fragment
        }
    }
}
