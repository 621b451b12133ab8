/*
 * Runs the optional next callback when invoked and does nothing if it is null.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

class WesternRepeatEfficacyNext(
    private val next: (() -> Unit)?
) : () -> Unit{
    override fun invoke() {
        next?.invoke()
    }
}
