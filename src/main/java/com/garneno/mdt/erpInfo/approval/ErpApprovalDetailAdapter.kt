/*
 * Renders an approval detail screen as a multi-type list: each AppovalDetailItem's type picks a
 * layout registered in init, and convert sends it to the binder for that type. Every binder reads
 * from the single shared mAppovalDetails, not from the item, so details must be supplied through
 * the constructor or setAppovalDetails before rows are bound. Base rows bind approvalInfo and
 * goods rows bind appovalFirstItem. The process row flattens the approval nodes into a child list
 * for ErpApprovalProcessAdapter. The branch price adjustment row can open a bottom popup that
 * lists the organisations involved.
 */
package com.garneno.mdt.erpInfo.approval

import android.view.View
import android.widget.Checkable

import androidx.databinding.DataBindingUtil

import com.afollestad.materialdialogs.LayoutMode
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.AppovalDetailItem
import com.garneno.mdt.common.bean.AppovalDetails
import com.garneno.mdt.common.bean.AppovalOrgData
import com.garneno.mdt.common.bean.ApprovalNode
import com.garneno.mdt.common.bean.ApprovalNodeItem
import com.garneno.mdt.common.bean.ErpApprovalState
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.timeFormatConversion
import com.garneno.mdt.databinding.ItemApprovalAdditionalBinding
import com.garneno.mdt.databinding.ItemApprovalBaseInfoBinding
import com.garneno.mdt.databinding.ItemApprovalProcessBinding
import com.garneno.mdt.databinding.ItemErpApprovalPurchaseBaseBinding
import com.garneno.mdt.databinding.ItemErpApprovalPurchaseGoodsBinding
import com.garneno.mdt.databinding.ItemErpBranchPriceAdjustmentBaseBinding
import com.garneno.mdt.databinding.ItemErpBranchPriceAdjustmentGoodsBinding
import com.garneno.mdt.databinding.ItemErpCommodityGlInvoicingBaseBinding
import com.garneno.mdt.databinding.ItemErpCommodityGlInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpDistributionOutboundInvoicingBaseBinding
import com.garneno.mdt.databinding.ItemErpDistributionOutboundInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpFirstBusinessGoodsBaseBinding
import com.garneno.mdt.databinding.ItemErpFirstBusinessOrgdocBaseBinding
import com.garneno.mdt.databinding.ItemErpFirstBusinessOrgdocDocumentsBinding
import com.garneno.mdt.databinding.ItemErpPriceAdjustmentBaseBinding
import com.garneno.mdt.databinding.ItemErpPriceAdjustmentGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchaseOrderBaseBinding
import com.garneno.mdt.databinding.ItemErpPurchaseOrderGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchasePaymentGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchasePaymentReqBaseBinding
import com.garneno.mdt.databinding.ItemErpPurchaseRefundInvoicingBaseBinding
import com.garneno.mdt.databinding.ItemErpPurchaseRefundInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpUnifiedRetailPriceControlBaseBinding
import com.garneno.mdt.databinding.ItemErpUnifiedRetailPriceControlGoodsBinding
import com.garneno.rzui.bottomdialog.showBottomPopupMode

import java.util.LinkedList

/**
 * Description: ERP审批中心详情内容填充适配器
 */
class ErpApprovalDetailAdapter(var mAppovalDetails: AppovalDetails? = null) :
    BaseMultiItemQuickAdapter<AppovalDetailItem, BaseViewHolder>(ArrayList<AppovalDetailItem>()) {

    /**
     * Registers types 1 to 25, skipping 15. convert has a branch for exactly these codes, so a new
     * row type needs an entry here and a branch there.
     */
    init {
        addItemType(1, R.layout.item_approval_base_info)
        addItemType(2, R.layout.item_approval_additional)
        addItemType(3, R.layout.item_approval_process)
        addItemType(
            4,
            R.layout.item_erp_purchase_payment_req_base
        )
        addItemType(
            5,
            R.layout.item_erp_purchase_payment_goods
        )
        addItemType(
            6,
            R.layout.item_erp_purchase_order_base
        )
        addItemType(
            7,
            R.layout.item_erp_purchase_order_goods
        )
        addItemType(
            8,
            R.layout.item_erp_approval_purchase_base
        )
        addItemType(
            9,
            R.layout.item_erp_approval_purchase_goods
        )
        addItemType(
            10,
            R.layout.item_erp_price_adjustment_base
        )
        addItemType(
            11,
            R.layout.item_erp_price_adjustment_goods
        )
        addItemType(
            12,
            R.layout.item_erp_first_business_orgdoc_base
        )
        addItemType(
            13,
            R.layout.item_erp_first_business_orgdoc_documents
        )
        addItemType(
            14,
            R.layout.item_erp_first_business_goods_base
        )
        addItemType(
            16,
            R.layout.item_erp_distribution_outbound_invoicing_base
        )
        addItemType(
            17,
            R.layout.item_erp_distribution_outbound_invoicing_goods
        )
        addItemType(
            18,
            R.layout.item_erp_purchase_refund_invoicing_base
        )
        addItemType(
            19,
            R.layout.item_erp_purchase_refund_invoicing_goods
        )
        addItemType(
            20,
            R.layout.item_erp_commodity_gl_invoicing_base
        )
        addItemType(
            21,
            R.layout.item_erp_commodity_gl_invoicing_goods
        )
        addItemType(
            22,
            R.layout.item_erp_branch_price_adjustment_base
        )
        addItemType(
            23,
            R.layout.item_erp_branch_price_adjustment_goods
        )
        addItemType(
            24,
            R.layout.item_erp_unified_retail_price_control_base
        )
        addItemType(
            25,
            R.layout.item_erp_unified_retail_price_control_goods
        )
    }

    /**
     * Only swaps the reference and sends no change notification, so rows already on screen keep
     * the old values until they are bound again.
     */
    fun setAppovalDetails(mAppovalDetails: AppovalDetails) {
        this.mAppovalDetails = mAppovalDetails
    }

    /**
     * Both child ids are registered on every row type, so the host's item-child click listener
     * receives taps on "all goods" and "expand" in any layout that has them. A type with no branch
     * below is left with its layout defaults.
     */
    override fun convert(helper: BaseViewHolder, item: AppovalDetailItem) {
        helper.addOnClickListener(R.id.tv_all_goods, R.id.tv_expansion)
        when (item.type) {
            1 -> {
                coverApprovalBaseInfo(helper, item)
            }
            2 -> {
                coverApprovalAdditional(helper, item)
            }
            3 -> {
                coverApprovalProcess(helper, item)
            }
            4 -> {
                coverPurchasePaymentReqBase(helper, item)
            }
            5 -> {
                coverPurchasePaymentGoods(helper, item)
            }
            6 -> {
                coverPurchaseOrderReqBase(helper, item)
            }
            7 -> {
                coverPurchaseOrderGoods(helper, item)
            }
            8 -> {
                coverPurchaseApprovalReqBase(helper, item)
            }
            9 -> {
                coverPurchaseApprovalGoods(helper, item)
            }
            10 -> {
                coverPriceAdjustmentBase(helper, item)
            }
            11 -> {
                coverPriceAdjustmentGoods(helper, item)
            }
            12 -> {
                coverFirstBusinessOrgDocBase(helper, item)
            }
            13 -> {
                coverFirstBusinessOrgDocDocuments(helper, item)
            }
            14 -> {
                coverFirstBusinessGoodsBase(helper, item)
            }
            16 -> {
                coverDistributionOutboundInvoicingBase(helper, item)
            }
            17 -> {
                coverDistributionOutboundInvoicingGoods(helper, item)
            }
            18 -> {
                coverPurchaseRefundInvoicingBase(helper, item)
            }
            19 -> {
                coverPurchaseRefundInvoicingGoods(helper, item)
            }
            20 -> {
                coverCommodityGLInvoicingBase(helper, item)
            }
            21 -> {
                coverCommodityGLInvoicingGoods(helper, item)
            }
            22 -> {
                coverBranchPriceAdjustmentBase(helper, item)
            }
            23 -> {
                coverBranchPriceAdjustmentGoods(helper, item)
            }
            24 -> {
                coverUnifiedRetailPriceControlBase(helper, item)
            }
            25 -> {
                coverUnifiedRetailPriceControlGoods(helper, item)
            }
        }
    }

    private fun coverApprovalBaseInfo(helper: BaseViewHolder, item: AppovalDetailItem) {
        // DataBindingUtil.bind returns the binding already attached to a recycled itemView, or
        // creates one, so rebinding does not inflate again.
        val binding: ItemApprovalBaseInfoBinding? = DataBindingUtil.bind(helper.itemView)
        // If the details or their basic info are null, nothing on this row is updated.
        mAppovalDetails?.approvalBasicInfo?.let {
            // The status key picks the stamp image. An unknown status sets resource 0, which
            // clears the image so a recycled row does not keep an earlier stamp.
            when (it.currentStatus) {
                ErpApprovalState.pendingApproval.stateKey -> binding?.ivState?.setImageResource(R.drawable.mark_pending)
                ErpApprovalState.pass.stateKey -> binding?.ivState?.setImageResource(R.drawable.mark_pass)
                ErpApprovalState.REFUSE.stateKey -> binding?.ivState?.setImageResource(R.drawable.mark_reject)
                else -> binding?.ivState?.setImageResource(0)
            }
            // A null part becomes "-": applicant "A" with a null bill type name gives "A的-".
            binding?.tvNameType?.let { textView ->
                textView.text = "${it.applicantName ?: "-"}的${it.billTypeName ?: "-"}"
            }
            binding?.tvOrg?.let { textView ->
                textView.text = "${it.orgName ?: "-"}/${it.departmentName ?: "-"}"
            }
            // The application time goes through timeFormatConversion with the yyyy/MM/dd HH:mm
            // pattern and is prefixed with the label.
            binding?.tvTime?.let { textView ->
                textView.text = "申请时间：${
                    timeFormatConversion(
                        withConversionTime = it.applicationTime,
                        conversFormat = "yyyy/MM/dd HH:mm"
                    )
                }"
            }
        }
    }

    private fun coverApprovalAdditional(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemApprovalAdditionalBinding? = DataBindingUtil.bind(helper.itemView)
        mAppovalDetails?.approvalBasicInfo?.let { basicInfo ->
            binding?.let {
                // The whole basic-info object is handed to the layout, which picks its own fields.
                it.data = basicInfo
            }
        }
    }

    /**
     * Builds a flat list of node headers (type 1), approvers (type 2) and separators (type 0) for
     * the nested list.
     */
    private fun coverApprovalProcess(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemApprovalProcessBinding? = DataBindingUtil.bind(helper.itemView)
        val sortedApprover: MutableList<ApprovalNodeItem> = mutableListOf()
        // Nodes with a null nodeNum are dropped, and the rest are sorted ascending. sortedBy is
        // stable, so equal numbers keep their incoming order. Null process info gives an empty
        // list.
        val sortedNode = LinkedList<ApprovalNode?>(
            mAppovalDetails?.approvalProcessInfo
                ?.filter { it.nodeNum != null }
                ?.sortedBy { it.nodeNum } ?: listOf()
        )
        // Example: node 1 with approver c and node 2 with approvers a and b produce header1, c,
        // separator, header2, a, b. Only a and b are flagged as belonging to the last node.
        sortedNode.forEachIndexed { index, approvalNode ->
            val nodeItem = ApprovalNodeItem(1).apply {
                this.approvalNode = approvalNode
            }
            // True only on the final iteration. It marks that node's approvers and suppresses the
            // trailing separator.
            val lastNode = sortedNode.size == index + 1
            sortedApprover.add(nodeItem)
            approvalNode?.approverList?.forEach { approver ->
                val approverItem = ApprovalNodeItem(2).apply {
                    approverInfo = approver
                    this.isLastNode = lastNode
                }
                sortedApprover.add(approverItem)
            }
            // Separators go only between nodes, never after the last one.
            if (!lastNode) {
                val intervalItem = ApprovalNodeItem(0)
                sortedApprover.add(intervalItem)
            }
        }
        // A new child adapter is built on every bind, so no state carries over from a previous
        // bind of a recycled row.
        val approverAdapter = ErpApprovalProcessAdapter(sortedApprover)
        binding?.let {
            it.rvApproverList.adapter = approverAdapter
            approverAdapter.setNewData(sortedApprover)
            // Forces the pending binding to run now instead of on the next frame, so the row is
            // complete when it is measured.
            it.executePendingBindings()
        }
    }

    /**
     * If the details are null, null is bound and the layout shows its empty state.
     */
    private fun coverPurchasePaymentReqBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchasePaymentReqBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    /**
     * Goods rows bind appovalFirstItem rather than the item passed to convert, so they all show
     * the same first entry from the details.
     */
    private fun coverPurchasePaymentGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchasePaymentGoodsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverPurchaseOrderReqBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchaseOrderBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            // Rewrites the shared approvalInfo in place, turning "Y" into "是" and "N" into "否". On
            // a later bind the value is already a label, so no branch matches. Any other value is
            // shown as it is, and other rows reading this field see the label.
            when(mAppovalDetails?.approvalInfo?.needAdvancePayment){
                "Y"->mAppovalDetails?.approvalInfo?.needAdvancePayment="是"
                "N"->mAppovalDetails?.approvalInfo?.needAdvancePayment="否"
            }
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverPurchaseOrderGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchaseOrderGoodsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverPurchaseApprovalReqBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpApprovalPurchaseBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverPurchaseApprovalGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpApprovalPurchaseGoodsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverPriceAdjustmentBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPriceAdjustmentBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverPriceAdjustmentGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPriceAdjustmentGoodsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverFirstBusinessOrgDocBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpFirstBusinessOrgdocBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverFirstBusinessOrgDocDocuments(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpFirstBusinessOrgdocDocumentsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverFirstBusinessGoodsBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpFirstBusinessGoodsBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            // The same in-place Y/N to label rewrite is applied to both drug flags before binding.
            when(mAppovalDetails?.approvalInfo?.basicDrug){
                "Y"->mAppovalDetails?.approvalInfo?.basicDrug="是"
                "N"->mAppovalDetails?.approvalInfo?.basicDrug="否"
            }
            when(mAppovalDetails?.approvalInfo?.importedDrug){
                "Y"->mAppovalDetails?.approvalInfo?.importedDrug="是"
                "N"->mAppovalDetails?.approvalInfo?.importedDrug="否"
            }
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverDistributionOutboundInvoicingBase(
        helper: BaseViewHolder,
        item: AppovalDetailItem
    ) {
        val binding: ItemErpDistributionOutboundInvoicingBaseBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverDistributionOutboundInvoicingGoods(
        helper: BaseViewHolder,
        item: AppovalDetailItem
    ) {
        val binding: ItemErpDistributionOutboundInvoicingGoodsBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverPurchaseRefundInvoicingBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchaseRefundInvoicingBaseBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverPurchaseRefundInvoicingGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpPurchaseRefundInvoicingGoodsBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverCommodityGLInvoicingBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpCommodityGlInvoicingBaseBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverCommodityGLInvoicingGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpCommodityGlInvoicingGoodsBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    private fun coverBranchPriceAdjustmentBase(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpBranchPriceAdjustmentBaseBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
            // The check is posted with a 100 ms delay so that tvOrg has a text layout. A positive
            // ellipsis count on its last line means the organisation text was cut short.
            it.tvOrg.postDelayed({
                //仅当机构文本被省略且机构列表非空时显示“查看全部”
                var hasViewMoreOrg = binding.tvOrg.layout.getEllipsisCount(binding.tvOrg.lineCount - 1) > 0
                // Truncation alone is not enough: the "view all" link also needs a non-empty
                // orgList to show.
                hasViewMoreOrg = hasViewMoreOrg&&
                        !mAppovalDetails?.approvalInfo?.orgList.isNullOrEmpty()
                // The link is hidden with GONE otherwise, so it takes no space.
                binding.llViewAllOrg.visibility = if (hasViewMoreOrg) View.VISIBLE else View.GONE
            }, 100)
            val tvViewAllOrg = binding.tvViewAllOrg
            // 防重复点击：间隔 800ms 内的再次点击被忽略
            tvViewAllOrg.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is stored per view. The 800 ms gap is enforced only for
                // non-Checkable views; a Checkable view passes every click. orgList is read when
                // the click happens, from whatever details are current then.
                if (currentTimeMillis - tvViewAllOrg.lastClickTime > 800L || tvViewAllOrg is Checkable) {
                    tvViewAllOrg.lastClickTime = currentTimeMillis
                    // Each bind sets a new listener, replacing the one from the previous bind of
                    // this view.
                    showOrgDialog(mAppovalDetails?.approvalInfo?.orgList)
                }
            }
        }
    }

    /**
     * Same first-entry binding as the other goods rows.
     */
    private fun coverBranchPriceAdjustmentGoods(helper: BaseViewHolder, item: AppovalDetailItem) {
        val binding: ItemErpBranchPriceAdjustmentGoodsBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    /**
     * Same approvalInfo binding as the other base rows, with no field rewriting.
     */
    private fun coverUnifiedRetailPriceControlBase(
        helper: BaseViewHolder,
        item: AppovalDetailItem
    ) {
        val binding: ItemErpUnifiedRetailPriceControlBaseBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.approvalInfo
        }
    }

    private fun coverUnifiedRetailPriceControlGoods(
        helper: BaseViewHolder,
        item: AppovalDetailItem
    ) {
        val binding: ItemErpUnifiedRetailPriceControlGoodsBinding? =
            DataBindingUtil.bind(helper.itemView)
        binding?.let {
            it.data = mAppovalDetails?.appovalFirstItem
        }
    }

    /**
     * A null or empty list returns without showing a popup.
     */
    fun showOrgDialog(containsOrg: List<AppovalOrgData>?){
        if (containsOrg.isNullOrEmpty()) return
        var content=""
        // Each organisation name becomes one line ending in a newline, so orgs X and Y give
        // "X\nY\n". A null orgName is rendered as the text "null" by the string template.
        containsOrg.forEach {
            content = "$content${it.orgName}\n"
        }
        // Uses the adapter's mContext and opens a cancellable bottom popup titled "涉及机构", with a
        // 0.9 peek height ratio and the MATCH_PARENT layout mode.
        showBottomPopupMode(
            context = mContext,
            title = "涉及机构",
            content = content,
            peekHeightRatio = 0.9f,
            isCancelable = true,
            layoutMode = LayoutMode.MATCH_PARENT
        )
    }
}
