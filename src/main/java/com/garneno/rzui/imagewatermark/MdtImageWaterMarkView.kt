/*
 * Displays one image path through Glide, with WaterMarkTransition stamping mWaterMarkText onto the
 * bitmap and a placeholder shown while loading and on error. setData stores the path, text and
 * placeholder id, then refreshView starts the load into the inflated iv_content.
 */
package com.garneno.rzui.imagewatermark

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garneno.rzui.R

class MdtImageWaterMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var mWaterMarkText: String? = null, var mPath: String? = null, var mPlaceholder: Int? = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var ivContent: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        val view = inflate(context, R.layout.mdt_image_water_mark_view, this)
        ivContent = view.findViewById(R.id.iv_content)
    }

    /**
     * Each load builds a new transformation from the current mWaterMarkText. Because its equality
     * and cache key depend on that text, a changed watermark gives a different cached result.
     */
    private fun loadImage(imageView: ImageView, url: String?, defaultId: Int? = 0) {
        val placeholder: Drawable = getPlaceholder(imageView.context, defaultId ?: 0)

        Glide.with(imageView)
                .asBitmap()
                .transform(WaterMarkTransition(imageView.context, mWaterMarkText))
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
    }

    /**
     * An id of 0 means no placeholder and gives a plain white drawable; a nonzero id that resolves
     * to null also falls back to white.
     */
    private fun getPlaceholder(context: Context, defaultId: Int): Drawable {
        val placeholder = GradientDrawable()
        placeholder.setColor(Color.WHITE)
        return if (defaultId == 0) {
            placeholder
        } else {
            ContextCompat.getDrawable(context, defaultId) ?: placeholder
        }
    }

    /**
     * Skips loading when the layout has no iv_content.
     */
    private fun refreshView() {
        if(ivContent != null) {
            loadImage(ivContent!!, mPath, mPlaceholder)
        }
    }

    fun setData(path: String, waterMark: String?, placeholder: Int? = 0) {
        mWaterMarkText = waterMark
        mPath = path;
        mPlaceholder = placeholder

        refreshView()
    }
}
