/*
 * Renders an order's goods and their batches as one flat list of four row kinds, each mapped to a
 * layout in the init block by the type code its entity returns. convert binds each row through
 * data binding after casting the entity to the class that matches its type, so every entity must
 * report the type of its own class. Tapping an add row inserts an empty batch row for that product
 * just before it. Batch rows carry editable number, quantity and date fields, whose listeners are
 * set again on every bind.
 */
package com.garneno.mdt.boss.orderprint

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerBatch
import com.garneno.mdt.common.bean.MerItem
import com.garneno.mdt.databinding.ItemOrderBatchGoodNewBinding
import com.garneno.mdt.databinding.ItemOrderBatchNoNewBinding
import com.garneno.mdt.databinding.ItemOrderBatchShowBinding
import com.garneno.rzui.picker.showDatePicker

import java.math.BigDecimal

class OrderBatchAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Row type codes returned by the nested entity classes, registered with a layout in init, and
     * used by convert to pick how a row is bound.
     */
    companion object {
        const val TYPE_GOODS = 1
        const val TYPE_BATCH = 2
        const val TYPE_ADD = 3
        const val TYPE_BATCH_SHOW = 4
    }

    init {
        addItemType(TYPE_GOODS, R.layout.item_order_batch_good_new)
        addItemType(TYPE_BATCH, R.layout.item_order_batch_no_new)
        addItemType(TYPE_ADD, R.layout.item_order_batch_no_add)
        addItemType(TYPE_BATCH_SHOW, R.layout.item_order_batch_show)
    }

    /**
     * A null entity binds nothing, and an unregistered type falls through to the empty branch.
     */
    override fun convert(helper: BaseViewHolder, t: MultiItemEntity?) {
        t?.let {
            when (t.itemType) {
                TYPE_BATCH_SHOW -> DataBindingUtil.bind<ItemOrderBatchShowBinding>(helper.itemView)?.let {
                    it.data = t as OrderProdBatchShow
                    it.executePendingBindings()
                }
                TYPE_ADD -> (t as OrderBatchAddItem).let {
                    // adapterPosition is read when the row is tapped, not when it is bound, so the
                    // insert lands where the add row sits at that moment, even after earlier rows
                    // were added.
                    helper.itemView.setOnClickListener { _ ->
                        addBatch(t.prod, helper.adapterPosition)
                    }
                }
                TYPE_BATCH -> (t as OrderBatchProdBatch).let { item ->
                    DataBindingUtil.bind<ItemOrderBatchNoNewBinding>(helper.itemView)?.let { b ->
                        b.data = item
                        b.executePendingBindings()
                        // Consume editor actions so the keyboard action does nothing
                        b.etBatchNo.setOnEditorActionListener { _, _, _ -> true }
                        b.etBatchNum.setOnEditorActionListener { _, _, _ -> true }
                        // The label's current text is passed as the picker's starting date, and
                        // the chosen string replaces it; the expiry date field below works the
                        // same way.
                        b.tvBatchProduceDate.setOnClickListener {
                            showDatePicker(mContext, title = "选择生产日期", currDate = b.tvBatchProduceDate.text.toString()) { _, s ->
                                b.tvBatchProduceDate.text = s
                            }
                        }
                        b.tvBatchExpiredDate.setOnClickListener {
                            showDatePicker(mContext, title = "选择有效期至", currDate = b.tvBatchExpiredDate.text.toString()) { _, s ->
                                b.tvBatchExpiredDate.text = s
                            }
                        }
                        // Views are recycled, so the watcher from an earlier bind is removed
                        // first; otherwise each rebind would add another watcher to the same
                        // field.
                        if (b.etBatchNum.tag != null && b.etBatchNum.tag is TextWatcher) {
                            b.etBatchNum.removeTextChangedListener(b.etBatchNum.tag as TextWatcher)
                        }
                        // Caps the batch quantity at 99999; unparsable input counts as 0
                        val textWatcher = object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                var decimal = BigDecimal(0)
                                try {
                                    decimal = BigDecimal(s.toString())
                                } catch (e: Exception) {
                                }
                                // Example: typing 123456 parses above 99999 and is replaced with
                                // 99999. That setText fires this watcher again, which now reads
                                // 99999, which is not greater, so it stops there. Text that fails
                                // to parse, such as a lone dot, is left as it is.
                                if (decimal.compareTo(BigDecimal(99999)) > 0) {
                                    b.etBatchNum.setText("99999")
                                }
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }
                        }
                        b.etBatchNum.addTextChangedListener(textWatcher)
                        // Stores the watcher as the quantity field's tag, so the check above can
                        // find and remove it on the next bind.
                        helper.setTag(R.id.etBatchNum, textWatcher)
                    }
                }
                TYPE_GOODS -> DataBindingUtil.bind<ItemOrderBatchGoodNewBinding>(helper.itemView)?.let {
                    val item = t as OrderBatchProdItem
                    it.data = item.prod
                    // The bottom divider shows only when the product has no child rows. hasChild
                    // defaults to true, so the divider stays hidden unless the creator passes
                    // false.
                    it.vBottom.visibility = if (item.hasChild) View.GONE else View.VISIBLE
                    it.executePendingBindings()
                }
                else -> {}
            }
        }
    }

    /**
     * Inserts at the add row's own position, which pushes the add row down: with the add row at 3,
     * the new batch goes to 3 and the add row moves to 4. The whole list is then redrawn, not just
     * the inserted row.
     */
    private fun addBatch(prod: MerItem,position: Int) {
        data.add(position, OrderBatchProdBatch(prod, MerBatch()))
        notifyDataSetChanged()
    }

    class OrderBatchProdItem(var prod: MerItem, val hasChild: Boolean = true) : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_GOODS
        }
    }

    /**
     * The whole entity, including showError, is the batch row's binding data, so the layout can
     * read any of these fields.
     */
    class OrderBatchProdBatch(var prod: MerItem, var batch: MerBatch,var showError : Boolean = false) : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_BATCH
        }
    }

    class OrderBatchAddItem(var prod: MerItem) : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_ADD
        }
    }

    /**
     * Read-only batch row; first and last reach its layout only through binding.
     */
    class OrderProdBatchShow(var batch: MerBatch, var first :Boolean,var last : Boolean) : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_BATCH_SHOW
        }
    }
}
