/*
 * Takes a string from its caller and passes it, with the activity, to
 * PreOpenOrderDrugsActivity.launch, which opens that screen.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity

class ErpCheckLaunchPreOpenOrder(
    private val activity: PatientInfoInputErpActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        PreOpenOrderDrugsActivity.launch(activity, it)
    }
}
