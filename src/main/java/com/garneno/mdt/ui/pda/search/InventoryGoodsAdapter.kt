/*
 * Shows InventoryGood rows whose layout depends on the constructor flags and on mStatus. convert
 * sets visibility, the strike-through, the expand toggle and the bindings, while convertPayloads
 * refreshes only the check mark. setEdit and setAllNoSelected change state and then redraw every
 * row.
 */
package com.garneno.mdt.ui.pda.search

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ItemInventoryGoodsBinding

class InventoryGoodsAdapter(
    private val mSource: Int = 0,
    private val showBtn: Boolean = false,
    private val showDiff: Boolean = false,
    private var isEdit: Boolean = false,
    var mStatus: Int = -1
) : BaseQuickAdapter<InventoryGood, BaseViewHolder>(R.layout.item_inventory_goods) {

    override fun convert(helper: BaseViewHolder, item: InventoryGood?) {
        // The adapter-wide edit flag is copied into each item on every bind, which is how setEdit
        // reaches the rows.
        item?.isEdit = isEdit
        helper.setGone(R.id.v_line, showBtn)
        helper.setGone(R.id.tv_pd, showBtn)
        //损益隐藏
        if (mStatus == 4 || mStatus == 3) {
            helper.setGone(R.id.tv_diff_title, showDiff)
            helper.setGone(R.id.tv_diff, showDiff)
        } else {
            helper.setVisible(R.id.tv_diff_title, showDiff)
            helper.setVisible(R.id.tv_diff, showDiff)
        }
        helper.setVisible(R.id.iv_profit_loss, showDiff)
        //原库存
        helper.setGone(
            R.id.tv_stock_last_time,
            !(mStatus != 4 || mSource != 0 || item?.showStock == item?.placenum)
        )

        //删除线
        val stockLastTime = helper.getView<TextView>(R.id.tv_stock_last_time)
        // tv_stock_last_time shows only when mStatus is 4, mSource is 0 and showStock differs from
        // placenum, e.g. 10 against 8. Assigning flags replaces all paint flags, so anti-aliasing
        // must be switched back on afterwards.
        stockLastTime.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        stockLastTime.paint.isAntiAlias = true

        helper.getView<View>(R.id.cl_more)

        helper.getView<ImageView>(R.id.iv_arr).setOnClickListener {
            item?.run {
                this.isExpand = !this.isExpand
                // The position is read at click time, so the row redrawn is the one the item
                // occupies now.
                notifyItemChanged(helper.adapterPosition)
            }
        }
        DataBindingUtil.bind<ItemInventoryGoodsBinding>(helper.itemView)?.also {
            it.source = this.mSource
            it.mShowOriginalStock = mStatus == 4 || mStatus == 3
            it.status = mStatus
            it.data = item
        }
        helper.getView<ImageView>(R.id.iv_check).isSelected =
            item?.isSelected == true
        helper.addOnClickListener(R.id.tv_pd)
    }


    override fun convertPayloads(
        helper: BaseViewHolder,
        item: InventoryGood?,
        payloads: List<Any>
    ) {
        (payloads as List<String>).forEach {
            // Only the isSelected payload is handled. It updates the check mark without rebinding
            // the row.
            if ("isSelected" == it) {
                helper.getView<ImageView>(R.id.iv_check).isSelected =
                    item?.isSelected == true
            }
        }
    }

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    /**
     * 把所有数据都设置成false
     */
    fun setAllNoSelected() {
        data.forEach { item ->
            item.isSelected = false
        }
        notifyDataSetChanged()
    }
}
