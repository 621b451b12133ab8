/*
 * Renders an approval process as a list with three row types: node headers, approver rows and rows
 * without a node. The type of each item picks both the layout registered in init and the binder
 * that convert calls. Each binder attaches data binding to the recycled item view. Node rows show
 * the node name and a status dot and label taken from nodeStatus. Approver rows show the name, an
 * optional remark and time, and a tick when approved, and the connecting line is hidden on the
 * last approver.
 */
package com.garneno.mdt.erpInfo.approval

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.ApprovalNodeItem
import com.garneno.mdt.common.bean.ErpApprovalState
import com.garneno.mdt.common.utils.approvalTimeFormat
import com.garneno.mdt.common.utils.timeFormatConversion
import com.garneno.mdt.databinding.ItemApprovalNodeBinding
import com.garneno.mdt.databinding.ItemApprover0Binding
import com.garneno.mdt.databinding.ItemApprover1Binding

class ErpApprovalProcessAdapter(data: MutableList<ApprovalNodeItem>) :
    BaseMultiItemQuickAdapter<ApprovalNodeItem, BaseViewHolder>(data) {
    /**
     * These keys must match the values convert switches on: 1 is a node, 0 is no node, and 2 is an
     * approver using item_approver1.
     */
    init {
        addItemType(1, R.layout.item_approval_node)
        addItemType(0, R.layout.item_approver0)
        addItemType(2, R.layout.item_approver1)
    }

    /**
     * A type other than 0, 1 or 2 binds nothing, so the row shows its layout as inflated or as
     * last bound.
     */
    override fun convert(helper: BaseViewHolder, item: ApprovalNodeItem) {
        when (item.type) {
            0 -> {/*无节点*/
                coverEmpty(helper, item)
            }
            1 -> {/*节点*/
                coverNode(helper, item)
            }
            2 -> {/*审批人*/
                coverApprover(helper, item)
            }
        }
    }

    private fun coverNode(helper: BaseViewHolder, item: ApprovalNodeItem) {
        // If the view already has a binding attached, that binding is returned instead of a new
        // one.
        val viewBinding = DataBindingUtil.bind<ItemApprovalNodeBinding>(helper.itemView)
        // When approvalNode is null, no view in the row is set.
        item.approvalNode?.let { node ->
            viewBinding?.tvApproverNum?.text = node.nodeName
            // Pending and passed each set a dot, a color and a label. Any other status clears the
            // dot with resource 0 and empties the label, but the text color keeps its last value.
            when (node.nodeStatus) {
                ErpApprovalState.pendingApproval.stateKey -> {/*待审批*/
                    viewBinding?.ivDot?.setImageResource(R.drawable.ic_dot_grey)
                    viewBinding?.tvApprovalStatus?.setTextColor(Color.parseColor("#999999"))
                    viewBinding?.tvApprovalStatus?.text = "待审批"
                }
                ErpApprovalState.pass.stateKey -> {/*审批通过*/
                    viewBinding?.ivDot?.setImageResource(R.drawable.ic_dot_green)
                    viewBinding?.tvApprovalStatus?.setTextColor(Color.parseColor("#181810"))
                    viewBinding?.tvApprovalStatus?.text = "已同意"
                }
                else -> {
                    viewBinding?.ivDot?.setImageResource(0)
                    viewBinding?.tvApprovalStatus?.text = ""
                }
            }
        }
    }

    private fun coverApprover(helper: BaseViewHolder, item: ApprovalNodeItem) {
        val viewBinding = DataBindingUtil.bind<ItemApprover1Binding>(helper.itemView)

        // isLastNode is nullable, and only true hides the line; both null and false show it.
        if (item.isLastNode == true) {
            viewBinding?.vLine?.visibility = View.GONE
        } else {
            viewBinding?.vLine?.visibility = View.VISIBLE
            //关闭硬件加速
            viewBinding?.vLine?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val approverinfo = item.approverInfo

        viewBinding?.rtvName?.text = approverinfo?.approverName

        // TextUtils.isEmpty treats null and "" alike, so a missing approverInfo also hides the
        // remark.
        if (TextUtils.isEmpty(approverinfo?.remark)) {
            viewBinding?.rtvRemark?.visibility = View.GONE
        } else {
            viewBinding?.rtvRemark?.visibility = View.VISIBLE
            viewBinding?.rtvRemark?.text = approverinfo?.remark
        }
        if (approverinfo?.approvalTime != null) {
            viewBinding?.tvTime?.visibility = View.VISIBLE
            // The output format comes from approvalTimeFormat applied to the same time value, and
            // timeFormatConversion then uses it.
            viewBinding?.tvTime?.text = timeFormatConversion(
                approverinfo?.approvalTime,
                conversFormat = approvalTimeFormat(approverinfo?.approvalTime)
            )
        } else {
            viewBinding?.tvTime?.visibility = View.GONE
        }

        // A null approverInfo falls to else and clears the icon, just as a pending status does.
        when (approverinfo?.approvalStatus) {
            ErpApprovalState.pendingApproval.stateKey -> {/*待审批*/
                viewBinding?.ivState?.setImageResource(0)
            }
            ErpApprovalState.pass.stateKey -> {/*审批通过*/
                viewBinding?.ivState?.setImageResource(R.drawable.ic_tick_green)

            }
            else -> {
                viewBinding?.ivState?.setImageResource(0)
            }
        }
    }

    /**
     * item is not read; only the line's layer type is set.
     */
    private fun coverEmpty(helper: BaseViewHolder, item: ApprovalNodeItem) {
        val viewBinding = DataBindingUtil.bind<ItemApprover0Binding>(helper.itemView)
        //关闭硬件加速
        viewBinding?.vLine?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

}
