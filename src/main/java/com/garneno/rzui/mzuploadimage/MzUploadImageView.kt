/*
 * Shows a grid of upload pictures by setting itself up as a RecyclerView around an
 * UploadImageAdapter. The constructor reads the column count, spacing, edge flag, picture limit
 * and show-only flag from XML attributes, then builds the layout manager, the spacing decoration
 * and the adapter from them. After construction, only maxCount can still change, and it is pushed
 * into the adapter.
 */
package com.garneno.rzui.mzuploadimage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garneno.rzui.R
import com.garneno.rzui.uploadimage.GridSpacingItemDecoration
import com.garneno.rzui.utils.SizeUtils

class MzUploadImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * While the constructor runs, the adapter is still null, so only the field is stored. Later
     * assignments also update the adapter's limit and rebind every cell.
     */
    var maxCount = 5
        set(value) {
            adapter?.run {
                (this as UploadImageAdapter).maxCount = value
                this.notifyDataSetChanged()
            }
            field = value
        }// 多少张图
    private var lineCount = 3// 多少列
    private var space = 15f// 多少间距,单位dp
    private var includeEdge = false// 是否包含边缘间距
    private var isShowOnly = false// 是否只展示模式(无删除按钮,无新增按钮)

    init {
        val t = context.theme.obtainStyledAttributes(attrs, R.styleable.MdtUploadImageView, 0, 0)
        try {
            maxCount = t.getInt(R.styleable.MdtUploadImageView_uiv_maxCount, maxCount)
            lineCount = t.getInt(R.styleable.MdtUploadImageView_uiv_lineCount, lineCount)
            space = t.getFloat(R.styleable.MdtUploadImageView_uiv_space, space)
            includeEdge = t.getBoolean(R.styleable.MdtUploadImageView_uiv_spaceIncludeEdge, includeEdge)
            isShowOnly = t.getBoolean(R.styleable.MdtUploadImageView_uiv_isShowOnly, isShowOnly)
        } finally {
            t.recycle()
        }
        // This must run after the attributes are read, because lineCount, space, includeEdge,
        // maxCount and isShowOnly are only used here.
        initView(context)
    }

    private fun initView(context: Context) {
        setBackgroundColor(Color.WHITE)
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, lineCount)
        // The decoration gets the same span count as the grid. The dp spacing is converted to
        // pixels once here, so later changes to space would have no effect.
        addItemDecoration(GridSpacingItemDecoration(lineCount, SizeUtils.dp2px(context, space), includeEdge))
        adapter = UploadImageAdapter(context, mutableListOf(), maxCount, isShowOnly)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

}
