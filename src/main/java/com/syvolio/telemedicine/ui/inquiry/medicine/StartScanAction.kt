/*
 * Starts a ZXing barcode scan with ScanBarCodeActivity as the capture screen, limited to
 * one-dimensional formats and without a beep. The result returns to the search activity's
 * onActivityResult.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.google.zxing.integration.android.IntentIntegrator
import com.syvolio.telemedicine.ui.scan.ScanBarCodeActivity

internal class StartScanAction(private val activity: MedicineSearchActivity) : () -> Unit {

    override fun invoke() {
        IntentIntegrator(activity).apply {
            setCaptureActivity(ScanBarCodeActivity::class.java)
            setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            setBeepEnabled(false)
            initiateScan()
        }
    }
}
