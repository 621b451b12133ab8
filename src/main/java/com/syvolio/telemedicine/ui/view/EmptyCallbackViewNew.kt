/*
 * LoadSir callback that shows the view_callback_empty_new layout as its state page.
 */
package com.syvolio.telemedicine.ui.view

import com.syvolio.telemedicine.R
import com.kingja.loadsir.callback.Callback

class EmptyCallbackViewNew : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_callback_empty_new
    }
}
