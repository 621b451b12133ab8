/*
 * Wraps a block as a no-argument function that runs it when invoked.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

class ErpCheckBlockRunner(
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
