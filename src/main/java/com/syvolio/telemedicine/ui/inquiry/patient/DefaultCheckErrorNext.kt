/*
 * Wraps an optional continuation and runs it when invoked, or does nothing if it is null.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

class DefaultCheckErrorNext(private val next: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        next?.invoke()
    }

}
