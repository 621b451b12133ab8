package com.syvolio.telemedicine.ui.inquiry.medicine

import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.lxj.xpopup.core.BasePopupView

internal class CartAmountListener(private val chinese: MedicineChinese, private val activity: MedicineSearchActivity) : (BasePopupView, Float) -> Unit {

    override fun invoke(p1: BasePopupView, p2: Float) {
        // The amount is written into the shared item before the refresh, so the warnings see the
        // new value.
        chinese.amount = p2
        activity.updateSelectListWarningInfo()
    }
}
