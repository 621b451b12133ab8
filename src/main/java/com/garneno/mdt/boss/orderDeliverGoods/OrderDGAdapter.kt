/*
 * Binds the deliver-goods list rows, choosing one of five layouts by each item's itemType: title,
 * key-value info, editable field, select row and goods row. Each row binds through data binding on
 * a recycled item view. The editable row also swaps input filters and text watchers for each item,
 * and the select row reports taps on ll_select through the adapter's child click listener.
 */
package com.garneno.mdt.boss.orderDeliverGoods

import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean
import com.garneno.mdt.databinding.ItemOrderDgEtBinding
import com.garneno.mdt.databinding.ItemOrderDgInfoBinding
import com.garneno.mdt.databinding.ItemOrderDgMerBinding
import com.garneno.mdt.databinding.ItemOrderDgSelectBinding
import com.garneno.mdt.databinding.ItemOrderDgTitleBinding

class OrderDGAdapter(data: MutableList<OrderDeliverGoodsItemBean>) :
    BaseMultiItemQuickAdapter<OrderDeliverGoodsItemBean, BaseViewHolder>(data) {

    /**
     * These type numbers must match the when in convert: 1 title, 2 info, 3 edit, 4 select, 5
     * goods.
     */
    init {
        addItemType(
            1,
            R.layout.item_order_dg_title
        )
        addItemType(
            2,
            R.layout.item_order_dg_info
        )
        addItemType(
            3,
            R.layout.item_order_dg_et
        )
        addItemType(
            4,
            R.layout.item_order_dg_select
        )
        addItemType(
            5,
            R.layout.item_order_dg_mer
        )
    }

    override fun convert(helper: BaseViewHolder, item: OrderDeliverGoodsItemBean?) {

        // A null or unlisted itemType binds nothing, so the recycled view keeps whatever it showed
        // before.
        when (item?.itemType) {
            1 -> {
                item?.let { convertTitle(helper, it) }
            }
            2 -> {
                item?.let { convertKeyValue(helper, it) }
            }
            3 -> {
                item?.let { convertKeyEt(helper, it) }
            }
            4 -> {
                item?.let { convertKeySelect(helper, it) }
            }
            5 -> {
                item?.let { convertGoods(helper, it) }
            }
        }
    }

    private fun convertTitle(holder: BaseViewHolder, item: OrderDeliverGoodsItemBean) {
        val binding: ItemOrderDgTitleBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            it.data = item.title
            it.executePendingBindings()
        }
    }

    private fun convertKeyValue(holder: BaseViewHolder, item: OrderDeliverGoodsItemBean) {
        val binding: ItemOrderDgInfoBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            it.data = item
            it.executePendingBindings()
        }
    }

    private fun convertKeyEt(holder: BaseViewHolder, item: OrderDeliverGoodsItemBean) {
        val binding: ItemOrderDgEtBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            it.data = item
            // The layout's own filters are saved on the item view the first time it binds, so a
            // recycled row can get them back after an etType 0 item replaced them.
            @Suppress("UNCHECKED_CAST")
            val layoutFilters = (holder.itemView.getTag(R.id.et_value) as? Array<InputFilter>)
                ?: it.etValue.filters.also { f -> holder.itemView.setTag(R.id.et_value, f) }
            if (item.etType == 0) {
                //限制输入字符长度为20
                it.etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20));
            } else {
                // Any etType other than 0 restores the saved filters, dropping a 20-char limit the
                // recycled row may still carry.
                it.etValue.filters = layoutFilters
            }
            (it.etValue.getTag(R.id.et_value) as? TextWatcher)?.let { old ->
                it.etValue.removeTextChangedListener(old)
            }
            // The EditText keeps its current watcher under the same tag key. The old one is
            // removed before this one is added and stored, or typing in a recycled row would still
            // write into the earlier item.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Text is passed with etType to item.editdata, and items without editdata drop
                    // it.
                    if (item.editdata != null) {
                        item.editdata?.saveEditData(s.toString(), item.etType)
                    }
                }
            }
            it.etValue.addTextChangedListener(watcher)
            it.etValue.setTag(R.id.et_value, watcher)
            it.executePendingBindings()
        }
    }

    private fun convertKeySelect(holder: BaseViewHolder, item: OrderDeliverGoodsItemBean) {
        val binding: ItemOrderDgSelectBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            it.data = item
            it.executePendingBindings()
        }
        // Taps on ll_select go to the child click listener, not the item click listener.
        holder.addOnClickListener(R.id.ll_select)
    }

    private fun convertGoods(helper: BaseViewHolder, item: OrderDeliverGoodsItemBean) {

        val binding: ItemOrderDgMerBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.let { goodsBinding ->
            goodsBinding.tvUnderlinedPrice?.run {
                // Assigning flags replaces every other paint flag, anti-alias included, so the
                // next line turns it back on.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //删除线
                paint.isAntiAlias = true//抗锯齿
            }
        }

        binding?.let {
            // Goods rows bind item.merItem rather than the item itself.
            it.data = item.merItem
            it.executePendingBindings()
        }
    }
}
