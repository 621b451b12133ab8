/*
 * Sets up a grid of image cells for picking and uploading photos. XML attributes are read first,
 * then used to build the grid layout manager, the spacing decoration and an UploadImageAdapter.
 * maxCount stays in step with the adapter after creation, while column count, add icon, spacing
 * and show-only flag are fixed once init has run.
 */
package com.garneno.rzui.uploadimage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garneno.rzui.R
import com.garneno.rzui.utils.SizeUtils

/**
 * 功能描述：图片上传适配
 */
class MdtUploadImageView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Setting it pushes the new limit to the adapter and rebinds every cell; during init the
     * adapter is still null, so the XML value is only stored and later handed to the adapter's
     * constructor.
     */
    var maxCount = 12
        set(value) {
            if (adapter != null) {
                (adapter as UploadImageAdapter).apply {
                    maxCount = value
                    notifyDataSetChanged()
                }
            }
            field = value
        }
    private var lineCount = 4
    private var addDrawable: Int = R.drawable.ic_upload_image_add
    private var space: Float = 15f
    private var includeEdge = false
    private var isShowOnly = false

    init {
        // Attributes must be read before the layout manager, decoration and adapter are built,
        // since each takes these values.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MdtUploadImageView, 0, 0)
        try {
            maxCount = a.getInt(
                R.styleable.MdtUploadImageView_uiv_maxCount,
                maxCount
            )
            lineCount = a.getInt(
                R.styleable.MdtUploadImageView_uiv_lineCount,
                lineCount
            )
            addDrawable = a.getResourceId(
                R.styleable.MdtUploadImageView_uiv_addIcon,
                addDrawable
            )
            space = a.getFloat(
                R.styleable.MdtUploadImageView_uiv_space,
                space
            )
            includeEdge = a.getBoolean(
                R.styleable.MdtUploadImageView_uiv_spaceIncludeEdge,
                includeEdge
            )
            isShowOnly = a.getBoolean(
                R.styleable.MdtUploadImageView_uiv_isShowOnly,
                isShowOnly
            )
        } finally {
            a.recycle()
        }

        setBackgroundColor(Color.WHITE)
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, lineCount)
        addItemDecoration(
            GridSpacingItemDecoration(lineCount, SizeUtils.dp2px(context, space), includeEdge)
        )
        adapter = UploadImageAdapter(
            context, maxCount = maxCount,
            addDrawable = addDrawable, isShowOnly = isShowOnly
        )
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    constructor(context: Context) : this(context, null, 0)

    /**
     * LayoutInflater calls this two-argument form when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Returning false keeps the grid from handling touches itself, so it does not scroll by drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
