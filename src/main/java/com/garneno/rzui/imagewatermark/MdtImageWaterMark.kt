/*
 * Shows a titled carousel of image paths one at a time, through a child MdtImageWaterMarkView that
 * draws the watermark text. setData stores the title, watermark, paths, placeholder and activity,
 * then calls refreshView. refreshView resets mIndex to 0, hides the whole widget when there are no
 * paths, and shows the arrows only for two or more. The arrow listeners move mIndex with
 * wraparound and call updateImageByIndex, which hands the current path to the child. Tapping the
 * content opens MdtImagePreviewActivity at mIndex, but only when an activity is set.
 */
package com.garneno.rzui.imagewatermark

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garneno.rzui.R
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity

/**
 * Images, text and other values passed to the constructor are stored but not shown, because init
 * only inflates the layout and attaches listeners; nothing loads until setData calls refreshView.
 */
class MdtImageWaterMark @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private var mImages: List<String>? = null, private var mWaterMarkText: String? = null, private var mTitle: String? = null, private var mPlaceholder: Int? = 0, private var mActivity: Activity? = null) : FrameLayout(context, attrs, defStyleAttr) {
    private var clContent: MdtImageWaterMarkView? = null

    private var ivLeft: ImageView? = null

    private var ivRight: ImageView? = null

    /**
     * Position in mImages of the shown image; refreshView sets it to 0, and the arrow listeners
     * keep it between 0 and size minus one.
     */
    private var mIndex: Int = 0

    private var tvTitle: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        val view = inflate(context, R.layout.mdt_image_water_mark, this)

        ivLeft = view.findViewById(R.id.iv_arrow_left)
        ivLeft?.setOnClickListener {
            mImages?.let {image->
                mIndex--
                if(mIndex < 0) {
                    // Wraps from first to last: with 3 images, index 0 becomes -1 and then 2.
                    mIndex = image.size - 1
                }
                updateImageByIndex()
            }
        }

        ivRight = view.findViewById(R.id.iv_arrow_right)
        ivRight?.setOnClickListener {
            mImages?.let {images ->
                mIndex++
                if(mIndex == images.size) {
                    // Wraps from last to first: with 3 images, index 2 becomes 3, which equals
                    // size, so it becomes 0.
                    mIndex = 0;
                }

                updateImageByIndex()
            }
        }

        tvTitle = view.findViewById(R.id.tv_title)

        clContent = view.findViewById(R.id.cl_content)
        clContent?.setOnClickListener {
            mImages?.let {images ->
                var list = ArrayList<Uri>();
                for(image: String in images) {
                    list.add(Uri.parse(image))
                }

                // The preview opens only when an activity was supplied. Its watermark is read from
                // the child's field, so it shows the same text as the current image.
                if(mActivity != null) {
                    MdtImagePreviewActivity.start(mActivity!!,
                            list,
                            mIndex, waterMark = clContent?.mWaterMarkText);
                }
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(title: String? = "", waterMark: String? = "", images: List<String>? = null, placeholder: Int? = 0, activity: Activity) {
        mTitle = title
        mWaterMarkText = waterMark
        mImages = images
        mPlaceholder = placeholder
        mActivity = activity
        refreshView()
    }

    private fun refreshView() {
        mIndex = 0
        // A null or empty list collapses the widget to GONE and returns before updateImageByIndex,
        // so nothing indexes an empty list here.
        if(mImages == null || mImages!!.isEmpty()) {
            visibility = View.GONE
            return;
        } else {
            visibility = View.VISIBLE
        }

        tvTitle?.text = mTitle
        if(mImages!!.size > 1) {
            ivLeft?.visibility = View.VISIBLE
            ivRight?.visibility = View.VISIBLE
        } else {
            // With a single image the arrows are INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            ivLeft?.visibility = View.INVISIBLE
            ivRight?.visibility = View.INVISIBLE
        }

        updateImageByIndex()
    }

    /**
     * Called by refreshView and after every arrow tap; the child reloads the current path with the
     * stored watermark and placeholder.
     */
    private fun updateImageByIndex() {
        mImages?.let {
            clContent?.setData(it[mIndex], mWaterMarkText, mPlaceholder)
        }
    }
}
