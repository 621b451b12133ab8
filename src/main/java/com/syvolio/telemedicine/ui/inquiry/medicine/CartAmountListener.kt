/*
 * Amount-popup callback that stores the entered amount on the Chinese medicine, then has the
 * search activity refresh its selection warnings; the popup itself is unused.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.lxj.xpopup.core.BasePopupView

internal class CartAmountListener(private val chinese: MedicineChinese, private val activity: MedicineSearchActivity) : (BasePopupView, Float) -> Unit {

    override fun invoke(popup: BasePopupView, amount: Float) {
        chinese.amount = amount
        activity.updateSelectListWarningInfo()
    }
}
