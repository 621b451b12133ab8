/*
 * Shows the rows of an ERP approval detail list, where each row's layout depends on a document
 * type code. The init block registers one layout per code with the multi-item base adapter, and
 * convert dispatches on the item's localDetailType to a helper for the same code. Every helper
 * follows the same steps: get the data binding of the row's view, hide its title and all-goods
 * views, then give the whole item to the binding's data variable so the layout's expressions fill
 * the fields.
 */
package com.garneno.mdt.erpInfo.approval

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.AppovalDetailItemsAll
import com.garneno.mdt.databinding.ItemErpApprovalPurchaseGoodsBinding
import com.garneno.mdt.databinding.ItemErpBranchPriceAdjustmentGoodsBinding
import com.garneno.mdt.databinding.ItemErpCommodityGlInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpDistributionOutboundInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpFirstBusinessOrgdocDocumentsBinding
import com.garneno.mdt.databinding.ItemErpPriceAdjustmentGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchaseOrderGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchasePaymentGoodsBinding
import com.garneno.mdt.databinding.ItemErpPurchaseRefundInvoicingGoodsBinding
import com.garneno.mdt.databinding.ItemErpUnifiedRetailPriceControlGoodsBinding

/**
 * Starts with an empty backing list, so rows are supplied later through the base adapter. The
 * layout for each row is picked from its item type, which is matched against the codes registered
 * in init.
 */
class ErpApprovalDetailItemAdapter (): BaseMultiItemQuickAdapter<AppovalDetailItemsAll, BaseViewHolder>(
    ArrayList()
) {

    /**
     * Keep this list in step with the branches in convert. A new type needs a layout here, a
     * branch there and a helper that binds the matching binding class. The order of the calls has
     * no effect.
     */
    init {
        addItemType(5, R.layout.item_erp_purchase_payment_goods)
        addItemType(7, R.layout.item_erp_purchase_order_goods)
        addItemType(9, R.layout.item_erp_approval_purchase_goods)
        addItemType(11, R.layout.item_erp_price_adjustment_goods)
        addItemType(13, R.layout.item_erp_first_business_orgdoc_documents)
        addItemType(17, R.layout.item_erp_distribution_outbound_invoicing_goods)
        addItemType(23, R.layout.item_erp_branch_price_adjustment_goods)
        addItemType(19, R.layout.item_erp_purchase_refund_invoicing_goods)
        addItemType(21, R.layout.item_erp_commodity_gl_invoicing_goods)
        addItemType(25, R.layout.item_erp_unified_retail_price_control_goods)
    }

    /**
     * Called by the base adapter for each row it shows. The helper's binding class must match the
     * layout registered for the same code, because DataBindingUtil.bind is given the row's root
     * view, and a mismatched class would fail with a class cast.
     */
    override fun convert(helper: BaseViewHolder, item: AppovalDetailItemsAll) {
        // A code with no branch here leaves the row as inflated, with no data bound. The branches
        // test localDetailType, not the type the base adapter used to choose the layout, so the
        // two must agree for each helper to receive its own layout.
        when (item.localDetailType) {
            5 -> {
                coverPurchasePaymentGoods(helper, item)
            }
            7 -> {
                coverPurchaseOrderGoods(helper, item)
            }
            9 -> {
                coverApprovalPurchaseGoods(helper, item)
            }
            11 -> {
                coverPriceAdjustmentGoods(helper, item)
            }
            13 -> {
                coverFirstBusinessOrdDocDocuments(helper, item)
            }
            17 -> {
                coverDistributionOutboundInvoicingGoods(helper, item)
            }
            23 -> {
                coverBranchPriceAdjustmentGoods(helper, item)
            }
            19 -> {
                coverPurchaseRefundInvoicingGoods(helper, item)
            }
            21 -> {
                coverCommodityGLInvoicingGoods(helper, item)
            }
            25 -> {
                coverUnifiedRetailPriceControlGoods(helper, item)
            }
        }
    }

    //采购付款单 5
    private fun coverPurchasePaymentGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ) {
        // DataBindingUtil.bind returns the binding already attached to a recycled view, or creates
        // one for a fresh view, so repeated binds of the same row reuse it. The result is typed
        // nullable, and when it is null every following step is skipped.
        val vb: ItemErpPurchasePaymentGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpPurchasePaymentGoodsBinding>(
                it
            )
        }
        // The title and all-goods views are hidden on every bind, not only the first, so a
        // recycled row never shows them again.
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        // Setting data gives the whole item to the layout's binding expressions, which read the
        // fields to display. Data binding schedules the view update rather than applying it before
        // this line returns.
        vb?.data = item
    }
    //采购订单 7
    private fun coverPurchaseOrderGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ) {
        // Same three steps as the payment helper, using the purchase order binding for code 7.
        val vb: ItemErpPurchaseOrderGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpPurchaseOrderGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }
    //采购订单 9
    private fun coverApprovalPurchaseGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ) {
        // Code 9 has its own layout and binding, separate from code 7, even though its label is
        // the same.
        val vb:ItemErpApprovalPurchaseGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpApprovalPurchaseGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }
    //移动调价单 11
    private fun coverPriceAdjustmentGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ) {
        val vb:ItemErpPriceAdjustmentGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpPriceAdjustmentGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }

    //新品档案/帖证档案 13
    private fun coverFirstBusinessOrdDocDocuments(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll,
    ) {
        val vb: ItemErpFirstBusinessOrgdocDocumentsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpFirstBusinessOrgdocDocumentsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }
    //配送出库单 17
    private fun coverDistributionOutboundInvoicingGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ){
        val vb: ItemErpDistributionOutboundInvoicingGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpDistributionOutboundInvoicingGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }

    //门店调价单 23
    private fun coverBranchPriceAdjustmentGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ){
        // Code 23 is registered and dispatched before 19 and 21. This order is harmless because
        // both init and the when match exact values.
        val vb: ItemErpBranchPriceAdjustmentGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpBranchPriceAdjustmentGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }
    //统签统价 25
    private fun coverUnifiedRetailPriceControlGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ){
        val vb: ItemErpUnifiedRetailPriceControlGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpUnifiedRetailPriceControlGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }

    //总部进销单 21
    private fun coverCommodityGLInvoicingGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ){
        // The helpers for 21 and 19 appear in the reverse order of their branches in convert. Only
        // the binding class paired with each code matters.
        val vb: ItemErpCommodityGlInvoicingGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpCommodityGlInvoicingGoodsBinding>(
                it
            )
        }
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }

    //总部采购退货单 19
    private fun coverPurchaseRefundInvoicingGoods(
        holder: BaseViewHolder,
        item: AppovalDetailItemsAll
    ){
        val vb: ItemErpPurchaseRefundInvoicingGoodsBinding? = holder.itemView.let {
            DataBindingUtil.bind<ItemErpPurchaseRefundInvoicingGoodsBinding>(
                it
            )
        }
        // If the binding is null, these hides and the data assignment are all skipped, and the row
        // keeps whatever it showed before.
        vb?.tvAllGoods?.visibility = View.GONE
        vb?.tvTitle?.visibility = View.GONE
        vb?.data = item
    }
}
