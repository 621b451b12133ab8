/*
 * Renders an order's detail screen as one RecyclerView of mixed rows, choosing a layout per
 * OrderDetailItem type. Most rows bind the shared mOrder through data binding, while product and
 * refund rows bind data carried by their own item. Because mOrder is read only when a row is
 * bound, setOrder must be called before the rows are bound or rebound. Taps on row children are
 * forwarded to the adapter's child-click listener through registered view ids. Expansion state
 * lives on the item or on mOrder, so it survives view recycling.
 */
package com.garneno.mdt.boss.orderdetail

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.OderDetailLog
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDetailItem
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.databinding.ItemOrderDetailFooterBinding
import com.garneno.mdt.databinding.ItemOrderDetailHeaderBinding
import com.garneno.mdt.databinding.ItemOrderDetailInfoBinding
import com.garneno.mdt.databinding.ItemOrderDetailInfoTitleBinding
import com.garneno.mdt.databinding.ItemOrderDetailMerBinding
import com.garneno.mdt.databinding.ItemOrderDetailRefundMerBinding
import com.garneno.mdt.databinding.ItemOrderDetailRefundOrderBinding
import com.garneno.mdt.databinding.ItemOrderDetailTurnoverBinding
import com.garneno.mdt.ui.order.OrderSourceLogoCache

class NewOrderDetailAdapter(var mOrder: Order? = null) :
    BaseMultiItemQuickAdapter<OrderDetailItem, BaseViewHolder>(ArrayList()) {

    /**
     * Each type needs a registered layout or the base adapter cannot inflate it. ITEM_REFUND_TITLE
     * has no branch in convert, so its layout is shown with nothing bound.
     */
    init {
        addItemType(OrderDetailItem.ITEM_HEADER, R.layout.item_order_detail_header)
        addItemType(OrderDetailItem.ITEM_INFO_TITLE, R.layout.item_order_detail_info_title)
        addItemType(OrderDetailItem.ITEM_TURNOVER, R.layout.item_order_detail_turnover)
        addItemType(OrderDetailItem.ITEM_MER, R.layout.item_order_detail_mer)
        addItemType(OrderDetailItem.ITEM_INFO, R.layout.item_order_detail_info)
        addItemType(OrderDetailItem.ITEM_REFUND_TITLE, R.layout.item_order_detail_refund_title)
        addItemType(OrderDetailItem.ITEM_REFUND_ORDER, R.layout.item_order_detail_refund_order)
        addItemType(OrderDetailItem.ITEM_REFUND_MER, R.layout.item_order_detail_refund_mer)
        addItemType(OrderDetailItem.ITEM_FOOTER, R.layout.item_order_detail_footer)
    }

    /**
     * This only swaps the reference. Visible rows keep the old order until they are rebound.
     */
    fun setOrder(order: Order) {
        this.mOrder = order
    }

    /**
     * Dispatches on item.type. Unknown types fall through and leave the inflated view untouched.
     */
    override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
        when (item.type) {
            OrderDetailItem.ITEM_FOOTER -> covertFooter(helper, item)
            OrderDetailItem.ITEM_REFUND_MER -> covertRefundMer(helper, item)
            OrderDetailItem.ITEM_REFUND_ORDER -> covertRefundOrder(helper, item)
            OrderDetailItem.ITEM_INFO -> covertInfo(helper, item)
            OrderDetailItem.ITEM_MER -> covertMer(helper, item)
            OrderDetailItem.ITEM_HEADER -> covertHeader(helper, item)
            OrderDetailItem.ITEM_INFO_TITLE -> covertInfoTitle(helper, item)
            OrderDetailItem.ITEM_TURNOVER -> covertTurnover(helper, item)
            else -> {}
        }
    }

    private fun covertRefundOrder(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailRefundOrderBinding>(helper.itemView)
        if (binding != null) {
            binding.data = item.afterSalesItemList
            binding.executePendingBindings()
        }
    }

    private fun covertFooter(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailFooterBinding>(helper.itemView)
        // These ids are only reported through the adapter's item child click listener. The
        // listener decides what each tap does.
        helper.addOnClickListener(R.id.tv_look_shipping)
        helper.addOnClickListener(R.id.tv_edit_shipping)
        helper.addOnClickListener(R.id.tv_order_code)
        helper.addOnClickListener(R.id.tv_thirdPlatform_order_id)
        if (binding != null) {
            binding.order = mOrder
            binding.executePendingBindings()
        }
    }

    private fun covertRefundMer(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailRefundMerBinding>(helper.itemView)
        if (binding != null) {
            val tvUnderlinedPrice = binding.tvUnderlinedPrice
            // setFlags replaces every paint flag, including anti-aliasing. That is why
            // anti-aliasing is turned back on in the next line.
            tvUnderlinedPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            tvUnderlinedPrice.paint.setAntiAlias(true)
            binding.data = item.merItem
            binding.executePendingBindings()
        }
    }

    /**
     * Builds the freebies list by hand and toggles the medical-insurance amount breakdown, then
     * binds mOrder.
     */
    private fun covertInfo(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailInfoBinding>(helper.itemView)
        helper.addOnClickListener(R.id.tv_prescription)
        // ObjectUtils.isEmpty is true for both a null order or list and an empty list. The
        // non-null assertions in the else branch therefore cannot meet null.
        if (ObjectUtils.isEmpty(mOrder?.freebies_List)) {
            binding?.llFreebies?.visibility = View.GONE
        } else {
            binding?.llFreebies?.visibility = View.VISIBLE
            // A recycled holder still has the TextViews added on its previous bind. Clearing first
            // keeps them from piling up.
            binding?.llFreebiesContent?.removeAllViews()
            for (freebie in mOrder!!.freebies_List!!) {
                val textView = TextView(mContext)
                textView.text = freebie.getDisplayDesc()
                textView.textSize = 12f
                textView.setTextColor(Color.parseColor("#666666"))
                binding?.llFreebiesContent?.addView(textView)
            }
        }
        if (binding != null) {
            // The expand flag is kept on the item rather than the view, so a rebind restores the
            // arrow and panel state.
            if(mOrder!= null && mOrder!!.isYB()){
                binding.ivFinalAmountArrow.setImageResource(
                    if (item.isYbInfoExpanded) R.drawable.ic_arrow_gray2_up_small else R.drawable.ic_arrow_gray2_down_small
                )
                binding.clYbAmountInfo.visibility = if (item.isYbInfoExpanded) View.VISIBLE else View.GONE
                // The click updates the views directly, without notifying the adapter. Only this
                // row changes, and the flag on the item keeps the state for later binds.
                binding.clFinalAmount.setOnClickListener {
                    item.isYbInfoExpanded = !item.isYbInfoExpanded
                    binding.ivFinalAmountArrow.setImageResource(
                        if (item.isYbInfoExpanded) R.drawable.ic_arrow_gray2_up_small else R.drawable.ic_arrow_gray2_down_small
                    )
                    binding.clYbAmountInfo.visibility = if (item.isYbInfoExpanded) View.VISIBLE else View.GONE
                }
            }
            binding.order = mOrder
            binding.executePendingBindings()
        }
    }

    private fun covertMer(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailMerBinding>(helper.itemView)
        if (binding != null) {
            val tvUnderlinedPrice = binding.tvUnderlinedPrice
            if (tvUnderlinedPrice != null) {
                tvUnderlinedPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                tvUnderlinedPrice.paint.setAntiAlias(true)
            }
        }
        // Writes the quantity and discounted price directly, with "-" for a missing value. For
        // example, num 2 gives "x2" and null gives "x-".
        binding?.tvNum?.text = "x" + (item.merItem.num ?: "-")
        binding?.tvPrice?.text = "¥" + (item.merItem.preferential_price ?: "-")
        if (binding != null) {
            binding.data = item.merItem
            binding.executePendingBindings()
        }
    }

    private fun covertHeader(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailHeaderBinding>(helper.itemView)
        helper.addOnClickListener(R.id.iv_call)
        helper.addOnClickListener(R.id.iv_ship_call)
        if (binding != null) {
            binding.order = mOrder
            binding.executePendingBindings()
        }
    }

    private fun covertTurnover(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailTurnoverBinding>(helper.itemView)
        // A fresh TurnoverAdapter is built from item.logList on every bind.
        val adapter = TurnoverAdapter(item.logList)
        if (binding != null) {
            binding.rv.adapter = adapter
            (binding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.tvExpansion.visibility =
                if (item.isShowExpanded) View.VISIBLE else View.GONE
            binding.tvExpansion.setOnClickListener {
                // Expansion is tracked on the first log entry, so logList must not be empty when
                // this is tapped.
                val log = adapter.getItem(0) as OderDetailLog
                // Stores the state the row is about to take before expand or collapse flips it.
                // For example, if isExpanded is false, isTurnoverExpansion becomes true and
                // expand(0) runs.
                mOrder?.isTurnoverExpansion = !log.isExpanded
                binding.order = mOrder
                binding.executePendingBindings()

                if (log.isExpanded) {
                    adapter.collapse(0)
                } else {
                    adapter.expand(0)
                }
            }
            binding.order = mOrder
            binding.executePendingBindings()
        }
    }

    private fun covertInfoTitle(helper: BaseViewHolder, item: OrderDetailItem) {
        val binding = DataBindingUtil.bind<ItemOrderDetailInfoTitleBinding>(helper.itemView)
        if (binding != null) {
            binding.order = mOrder
            binding.executePendingBindings()
        }
        // The logo load runs even when binding is null, because it uses the holder's ImageView
        // directly.
        GlideUtils.loadOrderSourceLogo(
            mContext,
            OrderSourceLogoCache.get().getOrderSourceLogo(mOrder?.channelServiceCode),
            helper.getView<ImageView>(R.id.iv_order_source)
        )
    }
}
