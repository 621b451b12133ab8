/*
 * Shows a modal loading dialog, styled by R.style.LoadingDialog, whose image view plays an
 * animated GIF through Glide. Callers get it only through create, because the constructor is
 * private. The GIF is loaded in a posted task only if the context is an Activity that is neither
 * destroyed nor finishing.
 */
package com.syvolio.telemedicine.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvolio.telemedicine.R

class LoadingDialog private constructor(val mContext: Context) :
    AlertDialog(mContext, R.style.LoadingDialog) {

    companion object{
        /**
         * Returns the dialog typed as AlertDialog without showing it, so the caller must still
         * call show().
         */
        fun create(context: Context): AlertDialog {
            return LoadingDialog(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mdt_dialog_loading)
        val view = findViewById<ImageView>(R.id.refreshing_drawable_img)
        try {
            // A missing image view, or any exception thrown while the load is being scheduled, is
            // swallowed by the catch below, and the dialog then shows no animation.
            view!!.post{
                // Only load the gif while the owning activity is still alive
                val activity = mContext as? Activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    view.post {
                        Glide.with(context)
                            .asGif()
                            .load(R.drawable.mdt_loading)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(view)
                    }
                }
            }
        } catch (ignored: Exception) { }
    }
}
