/*
 * Shows a centered popup with two image buttons, one reporting type 1 and the other type 2, plus a
 * close button. The selection callback runs before dismiss(), and the close button dismisses
 * without any callback. The popup animates in from the bottom.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class MedicineTypeDialog(val mContext: Context) : CenterPopupView(mContext) {
    private var mSelectListener: OnSelectListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_medicine_type_dialog
    }

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(
            popupContentView,
            PopupAnimation.TranslateAlphaFromBottom
        )
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.v_btn_type_western).setOnClickListener {
            // The listener is null-checked, so a dialog with no listener still closes on
            // selection.
            mSelectListener?.onSelect(this, 1)
            dismiss()
        }
        findViewById<ImageView>(R.id.v_btn_type_chinese).setOnClickListener {
            mSelectListener?.onSelect(this, 2)
            dismiss()
        }
        findViewById<ImageView>(R.id.v_btn_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both overloads return this, so a caller can chain the call before showing the dialog.
     */
    fun setOnSelectListener(l: OnSelectListener?): MedicineTypeDialog {
        mSelectListener = l
        return this
    }

    /**
     * Wraps the lambda in an OnSelectListener, so onCreate only ever calls through that interface.
     */
    fun setOnSelectListener(l: (BasePopupView, Int) -> Unit): MedicineTypeDialog {
        mSelectListener = object : OnSelectListener {
            override fun onSelect(dialog: BasePopupView, type: Int) {
                l(dialog, type)
            }
        }
        return this
    }

    interface OnSelectListener {
        fun onSelect(dialog: BasePopupView, type: Int)
    }

}
