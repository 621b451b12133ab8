package com.syvolio.telemedicine.ui.inquiry.patient

class DefaultCheckErrorNext(
    private val next: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null next makes this call a no-op.
        next?.invoke()
    }
}
