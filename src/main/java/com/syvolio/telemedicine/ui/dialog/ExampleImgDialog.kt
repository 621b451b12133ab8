/*
 * Shows a centred popup with a tip above an example image and an OK button that dismisses it.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.view_xpopup_example.view.*

class ExampleImgDialog(context: Context, val tips: String?, val imageResource: Int) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_example
    }

    override fun onCreate() {
        super.onCreate()
        // A null tip shows as empty text.
        tv_tips.text = if (tips != null) tips else ""
        v_image.setImageResource(imageResource)
        v_ok.setOnClickListener {
            dismiss()
        }
    }
}
