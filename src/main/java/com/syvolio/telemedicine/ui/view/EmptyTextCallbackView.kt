/*
 * LoadSir empty-state callback that shows text supplied by the caller. The constructor text goes
 * into emptyStr, and onViewCreate copies it into the layout's message TextView; if that view is
 * absent, nothing is set.
 */
package com.syvolio.telemedicine.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvolio.telemedicine.R
import com.kingja.loadsir.callback.Callback

class EmptyTextCallbackView(text: String) : Callback() {

    var emptyStr: String? = ""

    init {
        emptyStr = text
    }

    override fun onCreateView(): Int {
        return R.layout.view_callback_empty_text
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val msg = view?.findViewById<TextView>(R.id.v_callback_empty_msg)
        msg?.text = emptyStr
    }

}
