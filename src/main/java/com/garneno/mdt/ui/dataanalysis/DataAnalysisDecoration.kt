/*
 * Gives each grid cell offsets worked out from its column, so all columns come out the same width.
 */
package com.garneno.mdt.ui.dataanalysis

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 经营分析网格的间距：数据格之间及两侧留 horizontalSpace，每格下方留 verticalSpace；
 * 占满整行的分组标题与页脚不加间距。
 */
class DataAnalysisDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // Items that are not in a GridLayoutManager grid, and items spanning the whole row, keep
        // zero offsets.
        if (lp.spanSize >= spanCount) return
        val column = lp.spanIndex
        // With spanCount 2 and a space of 20, column 0 gets left 20 and right 10, and column 1
        // gets left 10 and right 20. Each cell gives up 30, and the gap between the two columns is
        // 10 + 10 = 20.
        outRect.left = horizontalSpace - column * horizontalSpace / spanCount
        outRect.right = (column + 1) * horizontalSpace / spanCount
        outRect.bottom = verticalSpace
    }
}
