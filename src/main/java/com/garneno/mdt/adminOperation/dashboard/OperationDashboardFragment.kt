/*
 * Builds a fixed set of grid menu entries, each with a title, subtitle, icon, tinted background
 * and optional click action, and can lay out a filtered subset as a two-column grid inside
 * llEntrance. handleGridEntrance keeps only the inventory-check and data-analysis entries whose
 * switches in a MenuSwitchInfo are on. It inflates one card per kept entry and packs the cards
 * into horizontal rows of two. The data-analysis card's click calls into the fragment-scoped
 * DataAnalysisViewModel.
 */
package com.garneno.mdt.adminOperation.dashboard

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.bean.MenuSwitchInfoData
import com.garneno.mdt.common.utils.singleClick
import com.garneno.mdt.databinding.FragmentOperationDashboardBinding
import com.garneno.mdt.ui.dashboard.DashboardFragment.GridMenuItemInfo
import com.garneno.mdt.ui.dataanalysis.DataAnalysisViewModel
import java.util.LinkedList

class OperationDashboardFragment : BaseBindingImmersionFragment<FragmentOperationDashboardBinding>(R.layout.fragment_operation_dashboard) {

    /**
     * 数据分析ViewModel 查询数据分析开通状态
     */
    private val mDataAnalysisViewModel: DataAnalysisViewModel by viewModels()

    /**
     * Built once, on first access. List order is the order cards appear in the grid.
     * handleGridEntrance matches only the first two titles, so the other entries never pass its
     * filter.
     */
    val gridMenuList: LinkedList<GridMenuItemInfo> by lazy {
        LinkedList(
            listOf(
                //库存盘点
                GridMenuItemInfo(
                    titel = "库存盘点",
                    subheading = "连锁移动判断",
                    resId = R.drawable.ic_work_gl_inventory_check,
                    onClick = {
                    }
                ).apply {
                    // Tints this item's own drawable when it has one and is skipped when
                    // gradientDrawable is null. Because the list is lazy, this runs only once per
                    // fragment instance.
                    gradientDrawable?.setColor(Color.parseColor("#FCF8FF"))
                },
                //数据分析
                GridMenuItemInfo(
                    titel = "数据分析",
                    subheading = "门店经营数据",
                    resId = R.drawable.ic_work_gl_data_analysis,
                    onClick = {
                        mDataAnalysisViewModel.getDataAnalysisOpenState()
                    }).apply {
                    // The click lambda captures the view model delegate, which resolves the view
                    // model only when the card is actually tapped.
                    gradientDrawable?.setColor(Color.parseColor("#FFFBF3"))
                },
                //移动审批
                GridMenuItemInfo(
                    titel = "移动审批",
                    subheading = "ERP移动审批",
                    resId = R.drawable.ic_work_approval
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#F1FDF9"))
                },
                //移动请货
                GridMenuItemInfo(
                    titel = "移动请货",
                    subheading = "一键请货",
                    resId = R.drawable.ic_work_apply_goods
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#F5F6FD"))
                },
                //移动入库
                GridMenuItemInfo(
                    titel = "移动入库",
                    subheading = "移动快速入库",
                    resId = R.drawable.ic_work_storage
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#FFFBF3"))
                },
                //在线直播
                GridMenuItemInfo(
                    titel = "在线直播",
                    subheading = "随时随地直播",
                    resId = R.drawable.ic_work_live_broadcast
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#FCF8FF"))
                },

                )
        )
    }


    override fun initView() {
        mBinding.apply {
        }
    }

    // 按开关显示库存盘点、数据分析入口，每行两个
    private fun handleGridEntrance(data: MenuSwitchInfoData.MenuSwitchInfo) {
        // Cards are collected first so that llEntrance is only cleared and rebuilt when at least
        // one entry is enabled.
        val gridListView = LinkedList<View>()
        val inventoryCheck = data.inventoryCheckSwitch
        val isDataAnalysisSwitch = data.dataAnalysisSwitch
        gridMenuList.forEach {
            // Entries are matched by exact title text. Changing a title string in gridMenuList
            // without changing it here silently drops that card.
            if ((it.titel == "库存盘点" && inventoryCheck) ||
                (it.titel == "数据分析" && isDataAnalysisSwitch)
            ) {
                // attachToRoot is false, so llEntrance only supplies layout-param context. The
                // card is added later to a row layout, not to llEntrance directly.
                val gridView =
                    layoutInflater.inflate(R.layout.item_grid_work, mBinding.llEntrance, false)
                it.titel?.let { titel ->
                    gridView.findViewById<TextView>(R.id.tv_gl_item_title).text = titel
                }
                it.subheading?.let { subheading ->
                    gridView.findViewById<TextView>(R.id.tv_gl_item_subheading).text = subheading
                }
                it.resId?.let { id ->
                    gridView.findViewById<ImageView>(R.id.iv_arr).setImageResource(id)
                }
                it.gradientDrawable?.let { drawable ->
                    gridView.background = drawable
                }
                // Entries without an onClick get no click handler. Enabled cards are those
                // entries, which both define one.
                it.onClick?.let { onClick ->
                    gridView.singleClick(onClick)
                }
                gridListView.add(gridView)
            }
        }
        if (gridListView.isNotEmpty()) {
            mBinding.llEntrance.visibility = View.VISIBLE
            // Clears rows from any earlier call so that repeated calls rebuild the grid instead of
            // appending duplicate rows.
            mBinding.llEntrance.removeAllViewsInLayout()
            var parentLinearLayout: LinearLayout? = null
            // A new row starts at even indexes. For three cards, indexes 0 and 2 open rows, giving
            // rows [0, 1] and [2].
            gridListView.forEachIndexed { index, view ->
                if ((index + 1) % 2 == 1) {
                    parentLinearLayout = LinearLayout(context)
                    parentLinearLayout?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    parentLinearLayout?.orientation = LinearLayout.HORIZONTAL
                    // With weightSum 2 and each card weighted 1, every card takes half the row, so
                    // a lone last card stays half width instead of stretching.
                    parentLinearLayout?.weightSum = 2f
                    mBinding.llEntrance.addView(parentLinearLayout)
                }
                // Zero width with weight 1 lets the row's weight split decide the card's width.
                val linearLayoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                // A 4dp margin on every side gives 8dp between neighbouring cards and 4dp at the
                // outer edges.
                val space = SizeUtils.dp2px(4f)
                linearLayoutParams.setMargins(
                    space,
                    space,
                    space,
                    space
                )
                view.layoutParams = linearLayoutParams
                parentLinearLayout?.addView(view)
            }
        } else {
            // Both switches off means no cards, so the whole entrance area is hidden.
            mBinding.llEntrance.visibility = View.GONE
        }
    }


    override fun initData() {
    }
}
