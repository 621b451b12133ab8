/*
 * LoadSir loading state that builds its view in code and plays an animated GIF in it. onCreateView
 * returns 0, so the view comes from onBuildView, which also keeps the context when it is a
 * BaseActivity. onViewCreate then inflates the loading layout into that LinearLayout and posts the
 * Glide load.
 */
package com.syvolio.telemedicine.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.kingja.loadsir.callback.Callback

class LoadingCallbackView : Callback() {
    override fun onCreateView() = 0

    private var mContext: BaseActivity? = null
    override fun onBuildView(context: Context): View? {
        // This stays null for any other context type, and then the GIF is never loaded.
        mContext = context as? BaseActivity
        return LinearLayout(context)
    }

    override fun onViewCreate(context: Context, view: View) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val loadLayout = view as LinearLayout
        val loadingView =
            LayoutInflater.from(context).inflate(R.layout.mdt_dialog_loading, null)
        val imvLoading = loadingView.findViewById<ImageView>(R.id.refreshing_drawable_img)
        loadLayout.addView(loadingView, params)
        try {
            imvLoading.post{
                // The check runs when the posted block executes, so a screen that was destroyed or
                // began finishing in the meantime is skipped before Glide is called with it.
                if (mContext != null && !mContext!!.isDestroyed && !mContext!!.isFinishing)
                    Glide.with(context)
                        .asGif()
                        .load(R.drawable.mdt_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imvLoading)
            }
        } catch (e: Exception) {
        }
    }
}
