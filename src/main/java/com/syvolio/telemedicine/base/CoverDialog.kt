/*
 * Builds a full-screen AlertDialog from the loading layout with its spinner image and background
 * view hidden, so it covers the screen without the loading visuals. Instances come only from
 * create, which returns it as a plain AlertDialog.
 */
package com.syvolio.telemedicine.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.syvolio.telemedicine.R

class CoverDialog private constructor(val mContext: Context) : AlertDialog(mContext, R.style.LoadingDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mdt_dialog_loading)
        // Runs when the dialog is first shown. Widening the window to match its parent in both
        // directions is what makes it cover the whole screen.
        val attr = window!!.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<View>(R.id.refreshing_drawable_img).visibility = View.GONE
        findViewById<View>(R.id.iv_bg).visibility = View.GONE
    }

    companion object {
        fun create(context: Context): AlertDialog {
            return CoverDialog(context)
        }
    }

}
