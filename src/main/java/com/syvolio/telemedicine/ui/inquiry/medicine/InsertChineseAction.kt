/*
 * Amount-popup callback that stores the chosen amount on a Chinese medicine and inserts it through
 * the presenter at mErpMerPosition, then animates from the row's increase button when
 * mIsShowCarCode is set.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.view.View
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.lxj.xpopup.core.BasePopupView

internal class InsertChineseAction(private val chinese: MedicineChinese,
                                   private val activity: MedicineSearchActivity,
                                   private val view: View)
    : (BasePopupView, Float) -> Unit {
    override fun invoke(popup: BasePopupView, amount: Float) {
        chinese.amount = amount
        activity.mPresenter.insertChineseMedicine(chinese, activity.mErpMerPosition)

        // Unlike AddResultAction, this runs right after the insert call without waiting for a
        // success result.
        if (activity.mIsShowCarCode) {
            val location = intArrayOf(0, 0)
            view.findViewById<View>(R.id.increase).getLocationOnScreen(location)
            activity.showAddToCartAnimation(location)
        }
    }
}
