/*
 * Shows a rounded video cover in one of two inflated layouts, a landscape one for DIRECTION_W and
 * a portrait one for DIRECTION_H, and hides the other. The constructor reads show_close and then
 * calls initView to bind the children and set close-button visibility. setVideo must come after
 * that: it chooses the layout from the resolution string, loads the cover with Glide and wires the
 * buttons. Play opens VideoBrowseActivity with the URL, close hides this view and runs the
 * caller's callback, and both ignore repeat taps within 800 ms.
 */
package com.garneno.mdt.common.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.employee.task.mediabrowse.VideoBrowseActivity
import com.garneno.rzui.utils.SizeUtils

class SalonVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var mContentH: ConstraintLayout? = null
    var mVideoViewH: ImageView? = null
    var mPlayViewH: ImageView? = null
    var mCloseViewH: ImageView? = null
    var mContentW: ConstraintLayout? = null
    var mVideoViewW: ImageView? = null
    var mPlayViewW: ImageView? = null
    var mCloseViewW: ImageView? = null
    private var mShowClose = true
    /**
     * Stays DIRECTION_W until setVideo picks an orientation.
     */
    var mDirection: String = DIRECTION_W
    var mVideoUrl: String? = null
    var mResolution: String? = ""

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SalonVideoView,
            0, 0
        )
        try {
            // An absent attribute yields false, so the close buttons start hidden.
            mShowClose = typedArray.getBoolean(R.styleable.SalonVideoView_show_close, false)

        } finally {
            // Recycling in finally returns the TypedArray even if reading it fails.
            typedArray.recycle()
        }
        // Runs after mShowClose is read, since initView uses it for close-button visibility.
        initView()
    }

    private fun initView() {
        // Passing this as parent attaches the layout, so root is this view and both orientation
        // containers exist at once.
        val root = inflate(context, R.layout.item_salon_video, this)
        mContentH = root.findViewById(R.id.cl_h)
        mVideoViewH = root.findViewById(R.id.iv_video_h)
        mPlayViewH = root.findViewById(R.id.iv_play_h)
        mCloseViewH = root.findViewById(R.id.iv_close_h)
        mContentW = root.findViewById(R.id.cl_w)
        mVideoViewW = root.findViewById(R.id.iv_video_w)
        mPlayViewW = root.findViewById(R.id.iv_play_w)
        mCloseViewW = root.findViewById(R.id.iv_close_w)
        mCloseViewW = root.findViewById(R.id.iv_close_w)
        if (mShowClose) {
            mCloseViewH?.visibility = View.VISIBLE
            mCloseViewW?.visibility = View.VISIBLE
        } else {
            mCloseViewH?.visibility = View.GONE
            mCloseViewW?.visibility = View.GONE
        }
    }

    companion object {
        const val DIRECTION_W = "w"
        const val DIRECTION_H = "h"
    }

    fun setVideo(url: String? = "", resolution: String? = "", coverImgUrl: String? = "",closeBlock: () -> Unit = {}) {
        // Reads resolution as width*height split on a literal "*", using the first two parts:
        // "1920*1080" gives DIRECTION_W, "720*1280" gives DIRECTION_H, and a square gives
        // DIRECTION_W. Empty, unsplittable, non-numeric or throwing input also falls back to
        // DIRECTION_W.
        mDirection = try {
            if (!TextUtils.isEmpty(resolution)) {
                val split = resolution!!.split("*")
                if (split.size >= 2) {
                    val w = split[0]
                    val h = split[1]
                    //宽高均为数字
                    if (w.toFloatOrNull() != null && h.toFloatOrNull() != null) {
                        if (w.toFloat() >= h.toFloat()) DIRECTION_W else DIRECTION_H
                    } else {
                        //无法解析为数字
                        DIRECTION_W
                    }
                } else {
                    //无法分割
                    DIRECTION_W
                }
            } else {
                //取默认展示图片的样式
                DIRECTION_W
            }
        } catch (e: Exception) {
            DIRECTION_W
        }
        mResolution = resolution
        mVideoUrl = url
        // A null or empty cover falls back to the video URL as the image source.
        val coverUrl = if (coverImgUrl.isNullOrEmpty()) {
            url
        } else {
            coverImgUrl
        }
        // Nothing here hides the view, so after a close, a call with an empty url leaves it GONE.
        if (!TextUtils.isEmpty(url)) visibility = View.VISIBLE
        if (mDirection == DIRECTION_W) {
            mContentH!!.visibility = View.GONE
            mContentW!!.visibility = View.VISIBLE
            mVideoViewW?.also {
                // ALL caches both the source and the transformed images, and the crop runs before
                // the 2 dp corner rounding.
                Glide.with(it.context).load(coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(it.context, 2f))
                        )
                    ).into(it)
            }
            // Taps at 1000 ms and 1500 ms: the second is ignored because 500 is not over 800,
            // while one at 1900 ms passes. Checkable views skip the check, and the time is read
            // and written through the clicked view's lastClickTime.
            mPlayViewW?.setOnClickListener {
                // 800ms 内的重复点击不响应
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    VideoBrowseActivity.start(context, Uri.parse(url))
                }
            }
            mCloseViewW?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    // This visibility belongs to the SalonVideoView itself, so the whole card is
                    // hidden, not just the button.
                    visibility = View.GONE
                    closeBlock.invoke()
                }
            }
        } else {
            mContentH!!.visibility = View.VISIBLE
            mContentW!!.visibility = View.GONE
            mVideoViewH?.also {
                Glide.with(it.context).load(coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(it.context, 2f))
                        )
                    ).into(it)
            }
            // Each call replaces these listeners, so they use the url and closeBlock of the latest
            // call; the buttons of the other orientation keep whatever listeners an earlier call
            // set.
            mPlayViewH?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    VideoBrowseActivity.start(context, Uri.parse(url))
                }
              }
            mCloseViewH?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    visibility = View.GONE
                    closeBlock.invoke()
                }
             }
        }
    }
}
