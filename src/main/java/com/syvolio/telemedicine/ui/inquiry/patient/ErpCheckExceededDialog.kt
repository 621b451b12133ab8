/*
 * Invoking shows PatientInfoHelper.erpMerNumExceededDialog on the activity and hands it the block
 * wrapped as an ErpCheckBlockRunner.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

class ErpCheckExceededDialog(
    private val activity: PatientInfoInputErpActivity,
    private val block: () -> Unit
) : () -> Unit{
    override fun invoke() {
        PatientInfoHelper.erpMerNumExceededDialog(activity, ErpCheckBlockRunner(block))
    }
}
