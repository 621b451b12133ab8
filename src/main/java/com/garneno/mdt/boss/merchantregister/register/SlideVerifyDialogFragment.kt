/*
 * Shows a dialog with a slide-to-verify bar and a cancel button. When the bar reports completion,
 * the dialog calls the listener registered through setOnValidCompletedListener and closes half a
 * second later.
 */
package com.garneno.mdt.boss.merchantregister.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garneno.mdt.R
import com.garneno.mdt.common.base.ImmersionDialogFragment
import com.garneno.mdt.common.view.SeekBarFrameLayout

class SlideVerifyDialogFragment : ImmersionDialogFragment() {

    /**
     * Set through setOnValidCompletedListener; if it is not set when the slider completes,
     * nothing is invoked.
     */
    private lateinit var listener: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_slide_verify, container, false)
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<SeekBarFrameLayout>(R.id.seekBar).setOnValidationCompleted {
            // Reading an unset lateinit property throws, so the listener is called only after this
            // check.
            if (this::listener.isInitialized) listener.invoke()
            // The listener runs first; the dialog stays open for another 500 ms before it is
            // dismissed.
            rootView.postDelayed({
                dismiss()
            }, 500)
        }
        return rootView
    }

    /**
     * Call this before the slider completes; a later call replaces the earlier listener.
     */
    fun setOnValidCompletedListener(listener: () -> Unit) {
        this.listener = listener
    }

}
