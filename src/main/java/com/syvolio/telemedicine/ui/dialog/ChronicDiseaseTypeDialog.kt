/*
 * Center popup that slides up from the bottom with a fade and lets the user pick between two
 * inquiry scenes. Each of the two image buttons reports its fixed InquiryType.Scene to the
 * registered OnSelectListener, then dismisses. The close icon dismisses without reporting. A
 * listener must be set before the tap for the choice to be delivered.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.util.lastClickTime
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class ChronicDiseaseTypeDialog(val mContext: Context) : CenterPopupView(mContext) {

    /**
     * Internal, so code in the same module can also assign it directly; while it is null, taps
     * only dismiss.
     */
    internal var mSelectListener: OnSelectListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_chronic_disease_type_dialog
    }

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(popupContentView, PopupAnimation.TranslateAlphaFromBottom)
    }

    override fun onCreate() {
        super.onCreate()


        findViewById<ImageView>(R.id.v_btn_type_video).setOnClickListener { view ->
            // 防抖操作
            val currentTime = System.currentTimeMillis()
            // Debounce: a tap counts only if more than 800 ms have passed since the last accepted
            // tap on this view, so taps at 1000 and 1500 ms keep only the first. Checkable views
            // skip the check.
            if ((currentTime - view.lastClickTime > 800 || view is Checkable)) {
                view.lastClickTime = currentTime
                mSelectListener?.onSelect(this@ChronicDiseaseTypeDialog, InquiryType.Scene.VIDEO)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.v_btn_type_text).setOnClickListener { view ->
            // 防抖操作
            val currentTime = System.currentTimeMillis()
            // Same 800 ms rule, tracked separately through this button's own lastClickTime.
            if ((currentTime - view.lastClickTime > 800 || view is Checkable)) {
                view.lastClickTime = currentTime
                mSelectListener?.onSelect(this@ChronicDiseaseTypeDialog, InquiryType.Scene.TEXT)
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.v_btn_close).setOnClickListener { dismiss() }
    }

    /**
     * The only setter; it replaces any earlier listener and returns this for chaining.
     */
    fun setOnSelectListener(l: (dialog: BasePopupView, type: InquiryType.Scene) -> Unit): ChronicDiseaseTypeDialog {
        mSelectListener = OnSelectListener { dialog, type -> l(dialog, type) }
        return this
    }
    fun interface OnSelectListener {
        fun onSelect(dialog: BasePopupView, type: InquiryType.Scene)
    }
}
