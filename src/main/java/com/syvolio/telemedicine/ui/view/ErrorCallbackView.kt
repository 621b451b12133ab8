package com.syvolio.telemedicine.ui.view

import com.syvolio.telemedicine.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir error page built from view_callback_error.
 */
class ErrorCallbackView: Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_callback_error
    }
}
