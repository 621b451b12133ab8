/*
 * A single shared ImageEngine. Each callback first checks the context with assertValidRequest and
 * then builds a Glide request sized for its purpose: the full image, a bounded image, an album
 * cover or a grid thumbnail. pauseRequests and resumeRequests forward to Glide's request manager
 * for the same context.
 */
package com.garneno.rzui.uidemo.uploadImage

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * The image loader PictureSelector uses for its gallery, backed by Glide. Requests are skipped
 * once the activity of the context is gone.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Created on the first call to createGlideEngine. Kotlin's lazy is synchronized by
         * default, so concurrent first calls still share one instance.
         */
        private val instance: GlideEngine by lazy { GlideEngine() }

        /**
         * Lets Java code call GlideEngine.createGlideEngine() without going through Companion.
         */
        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // The image is decoded at the caller's bounds instead of the ImageView's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Requests 180 by 180, and the multiplier halves this to 90 by 90. Cropping comes before
        // the 8 px corners, so the corners are cut from the square crop.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Every grid cell loads a 200 by 200 centre crop, whatever the source proportions.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // This acts on every Glide request tied to this context, not on a single image.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
