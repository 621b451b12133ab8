/*
 * Shows a bottom sheet wheel of remark strings and passes the one under the wheel to a listener on
 * submit. setRemark must be called before the popup is created; with no list, onCreate returns
 * before it sets up the wheel or the submit button.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.view_xpopup_select_remark_dialog.view.*

class SelectRemarkDialog(val mContext: Context): BottomPopupView(mContext) {

    private var mRemarks: List<String>? = null

    private var mListener: ((String)->Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_select_remark_dialog

    override fun onCreate() {
        super.onCreate()
        val remarks = mRemarks ?: return
        v_picker.apply {
            adapter = ArrayWheelAdapter(remarks)
            setTextSize(22f)
            setCyclic(false)
        }
        v_submit.setOnClickListener {
            // The wheel index addresses mRemarks directly, because the adapter was built from that
            // same list.
            mListener?.invoke(mRemarks!![v_picker.currentItem])
            dismiss()
        }
    }

    fun setRemark(remarks: List<String>): SelectRemarkDialog = apply {
        mRemarks = remarks
    }

    fun setOnSubmitListener(listener: (String)->Unit): SelectRemarkDialog = apply {
        mListener = listener
    }
}
