/*
 * The adapter shows a flat list of goods rows, each followed by its batch rows, all linked by the
 * item's order_item_id. convert binds each row through data binding and, for batch rows, wires the
 * click handlers. The add and delete buttons call addBatch and removeBatch, which scan the list
 * for the goods row and count its batch rows, then insert or remove a MerBatch row and refresh the
 * whole list. Choosing a batch number either copies number and dates from a picked option or
 * switches the row to manual entry; date fields are set through a date picker.
 */
package com.garneno.mdt.boss.orderprint

import android.os.Handler
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerBatch
import com.garneno.mdt.common.bean.MerItem
import com.garneno.mdt.databinding.ItemOrderBatchGoodsBinding
import com.garneno.mdt.databinding.ItemOrderBatchNoBinding
import com.garneno.rzui.picker.showDatePicker
import com.garneno.rzui.picker.showOptionDialog
import androidx.databinding.DataBindingUtil

/**
 * 订单批次明细列表Adapter
 */
class OrderItemBatchAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Type keys tie each layout registered in init to the getItemType of OrderBatchProdItem and
     * OrderBatchProdBatch, so convert can cast by type.
     */
    companion object {
        const val TYPE_GOODS = 1
        const val TYPE_BATCH = 2
    }

    /**
     * Each type must map to the layout whose binding class convert asks for, or the bind and cast
     * in convert would not match.
     */
    init {
        addItemType(
                TYPE_GOODS,
                R.layout.item_order_batch_goods
        )
        addItemType(
                TYPE_BATCH,
                R.layout.item_order_batch_no
        )
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Null entries are skipped, so no binding or listeners are set for them.
        if (item == null) return
        when (item.itemType) {
            TYPE_GOODS -> {
                val binding = DataBindingUtil.bind<ItemOrderBatchGoodsBinding?>(helper.itemView)
                // The goods row binds only the MerItem; it has no click handlers here.
                binding?.data = (item as OrderBatchProdItem).prod
                binding?.executePendingBindings()
            }
            TYPE_BATCH -> {
                val prodBatch = item as OrderBatchProdBatch
                val batch = prodBatch.batch
                val binding = DataBindingUtil.bind<ItemOrderBatchNoBinding?>(helper.itemView)
                binding?.data = prodBatch
                binding?.executePendingBindings()
                // Hides add on the tapped row and shows delete before the new row is inserted with
                // showAdd true, so the add button moves to the newest row.
                binding?.tvBatchAdd?.setOnClickListener {
                    batch.showAdd = false
                    batch.showDel = true
                    addBatch(prodBatch)
                }
                binding?.tvBatchDel?.setOnClickListener {
                    removeBatch(prodBatch)
                }
                binding?.tvBatchNo?.setOnClickListener {
                    //批号选择
                    val list = prodBatch.prod.batchSelList
                    // An option with no t and the name 手动输入 means manual entry: the row is made
                    // editable and cleared, and the focus and keyboard wait 500 ms, presumably for
                    // the rebind from notifyDataSetChanged. Any other option copies its t fields
                    // into the batch.
                    showOptionDialog(mContext, "选择批号", list.toMutableList()) { option, _, _ ->
                        if (option?.t == null && option?.showName == "手动输入") {
                            batch.isEditNo = true
                            batch.batchNumber = ""
                            batch.produceDate = ""
                            batch.expiredDate = ""
                            Handler().postDelayed({
                                binding.etBatchNo.requestFocus()
                                KeyboardUtils.showSoftInput(binding.etBatchNo)
                            }, 500)
                        } else {
                            batch.isEditNo = false
                            batch.batchNumber = option?.t!!.batchNumber
                            batch.produceDate = option?.t!!.produceDate
                            batch.expiredDate = option?.t!!.expiredDate
                        }
                        // The whole list is refreshed so the rebound row shows the changed batch
                        // fields.
                        notifyDataSetChanged()
                    }
                }
                // The icon opens the same batch-number dialog as the text, with the same result
                // handling.
                binding?.ivBatchNo?.setOnClickListener {
                    //批号选择
                    val list = prodBatch.prod.batchSelList
                    showOptionDialog(mContext, "选择批号", list.toMutableList()) { option, _, _ ->
                        if (option?.t == null && option?.showName == "手动输入") {
                            batch.isEditNo = true
                            batch.batchNumber = ""
                            batch.produceDate = ""
                            batch.expiredDate = ""
                            Handler().postDelayed({
                                binding.etBatchNo.requestFocus()
                                KeyboardUtils.showSoftInput(binding.etBatchNo)
                            }, 500)
                        } else {
                            batch.isEditNo = false
                            batch.batchNumber = option?.t!!.batchNumber
                            batch.produceDate = option?.t!!.produceDate
                            batch.expiredDate = option?.t!!.expiredDate
                        }
                        notifyDataSetChanged()
                    }
                }
                binding?.tvBatchProduceDate?.setOnClickListener {
                    // The field's current text is passed as currDate so the picker opens on it;
                    // the callback only sets the view's text.
                    val s: String = binding.tvBatchProduceDate.text.toString()
                    showDatePicker(mContext,
                            currDate = s,
                            title = "选择生产日期"
                    ) { _, value ->
                        binding.tvBatchProduceDate.setText(value)
                    }
                }
                binding?.tvBatchExpiredDate?.setOnClickListener {
                    // Same as the produce date, for the expiry date.
                    val s: String = binding.tvBatchExpiredDate.text.toString()
                    showDatePicker(mContext,
                            currDate = s,
                            title = "选择有效期至"
                    ) { _, value ->
                        binding.tvBatchExpiredDate.setText(value)
                    }
                }
            }
        }
    }

    /**
     * 添加批号
     */
    private fun addBatch(batchProdBatch: OrderBatchProdBatch) {
        //找到当前批号所在索引
        var goodsIndex = -1
        // One pass finds the goods row index and counts that item's batch rows by order_item_id.
        var batchSize = 0
        data?.forEachIndexed { index, multiItemEntity ->
            if (multiItemEntity is OrderBatchProdItem) {
                if (multiItemEntity.prod.order_item_id == batchProdBatch.prod.order_item_id) {
                    goodsIndex = index
                }
            }
            if (multiItemEntity is OrderBatchProdBatch) {
                if (multiItemEntity.prod.order_item_id == batchProdBatch.prod.order_item_id) {
                    batchSize++
                }
            }
        }
        // A row is added only if the goods row exists and already has at least one batch.
        if (goodsIndex >= 0 && batchSize > 0) {//判断是否可添加
            // The new row goes right after the last batch, assuming batches follow their goods
            // row. Example: goods at 3 with batches at 4 and 5 in a list of 6: 3+2 == 5, so it is
            // appended; otherwise it is inserted at goodsIndex+batchSize+1. isEditNo is true when
            // the item has no batch selection list.
            if (goodsIndex + batchSize == data.size - 1) {
                data.add(
                        OrderBatchProdBatch(
                                batchProdBatch.prod,
                                MerBatch(isEditNo = !batchProdBatch.prod.showBatchSel, showAdd = true, showDel = true)
                        )
                )
            } else {
                data.add(
                        goodsIndex + batchSize + 1,
                        OrderBatchProdBatch(
                                batchProdBatch.prod,
                                MerBatch(isEditNo = !batchProdBatch.prod.showBatchSel, showAdd = true, showDel = true)
                        )
                )
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 删除批号
     */
    private fun removeBatch(batchProdBatch: OrderBatchProdBatch) {
        //找到当前批号所在索引
        var goodsIndex = -1
        var batchSize = 0
        data?.forEachIndexed { index, multiItemEntity ->
            if (multiItemEntity is OrderBatchProdItem) {
                if (multiItemEntity.prod.order_item_id == batchProdBatch.prod.order_item_id) {
                    goodsIndex = index
                }
            }
            if (multiItemEntity is OrderBatchProdBatch) {
                if (multiItemEntity.prod.order_item_id == batchProdBatch.prod.order_item_id) {
                    batchSize++
                }
            }
        }
        // The last batch row of an item is never removed.
        if (batchSize > 1) {//判断是否可删除
            // Removal matches the tapped row object, since the class does not override equals.
            data.remove(batchProdBatch)
            batchSize -= 1
            //重新获取批号size，刷新批号显示状态
            if (goodsIndex >= 0) {
                // Re-flags the rows left after the goods row. Example: 3 batches, one deleted,
                // batchSize 2: both rows show delete and only index 1 shows add; with one left,
                // delete is hidden and add shown.
                repeat(batchSize) { index ->
                    (data[goodsIndex + index + 1] as? OrderBatchProdBatch)?.let { batch ->
                        batch.batch.showDel = batchSize > 1
                        batch.batch.showAdd = index + 1 == batchSize
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * List entry for a goods row, rendered with the goods layout.
     */
    class OrderBatchProdItem(var prod: MerItem) : MultiItemEntity {
        override fun getItemType() = TYPE_GOODS
    }

    /**
     * List entry for one batch of an item; showError defaults to false and is not read in this
     * adapter.
     */
    class OrderBatchProdBatch(var prod: MerItem, var batch: MerBatch, var showError: Boolean = false) : MultiItemEntity {
        override fun getItemType() = TYPE_BATCH
    }
}
