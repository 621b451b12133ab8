package com.syvolio.telemedicine.widget

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The entry the code loads images through (the name of Glide's generated API). The module adds no
 * options of its own, so it hands out Glide's own request manager.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
