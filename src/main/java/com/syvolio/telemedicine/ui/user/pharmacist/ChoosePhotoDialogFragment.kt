/*
 * Shows a bottom sheet with camera, album and cancel choices, and reports the first two to a
 * listener the host sets through setOnClickListener. onStart makes the window full width at the
 * bottom with a transparent background. Each button dismisses the sheet before any callback runs,
 * and with no listener set, camera and album only close it.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syvolio.telemedicine.R

/**
 * 选择照片来源：拍照或相册
 */
class ChoosePhotoDialogFragment : DialogFragment() {

    /**
     * A plain field, so a fragment re-created by the system has no listener until the host sets
     * one again.
     */
    private var mOnClickListener: OnClickListener? = null

    override fun onStart() {
        super.onStart()
        // A full-width sheet at the bottom; the layout draws its own background.
        val dialogWindow = dialog?.window
        dialogWindow?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // The changed attributes are assigned back so the window applies them.
            dialogWindow.attributes = this
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_choose_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog closes before the host acts on the choice.
        view.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            dismiss()
            mOnClickListener?.onCameraClick()
        }
        view.findViewById<TextView>(R.id.tv_album).setOnClickListener {
            dismiss()
            mOnClickListener?.onAlbumClick()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    interface OnClickListener {
        fun onCameraClick()

        fun onAlbumClick()
    }
}
