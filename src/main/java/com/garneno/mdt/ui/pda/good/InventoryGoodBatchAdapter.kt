/*
 * Binds inventory batch rows whose adapter positions sit one ahead of the data indices, so each
 * data index is taken as adapterPosition minus one. A batch becomes the checked one when the user
 * taps its row, focuses its count field or presses plus or minus. The other batches are cleared
 * only when more than one exists. A text watcher reverts edits that break the number format, and
 * the buttons change the count in steps of one.
 */
package com.garneno.mdt.ui.pda.good

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGoodBatch
import com.garneno.mdt.common.bean.InventoryNumberForamt
import com.garneno.mdt.databinding.ItemInventoryGoodBatchBinding
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * mStatus only decides whether original stock is shown; the default -1 hides it.
 */
class InventoryGoodBatchAdapter(var mStatus: Int = -1) :
    BaseQuickAdapter<InventoryGoodBatch, BaseViewHolder>(
        R.layout.item_inventory_good_batch
    ) {
    override fun convert(helper: BaseViewHolder, item: InventoryGoodBatch?) {
        // pos is this row's data index: the title view's visibility depends on pos being 0, and
        // the batch icon's on there being more than one batch.
        val pos = helper.adapterPosition - 1

        helper.setGone(R.id.cl_batch_title, pos == 0)
        helper.setGone(R.id.iv_batch, data.size > 1)

        if (item == null) {
            return
        }

        val binding = DataBindingUtil.bind<ItemInventoryGoodBatchBinding>(helper.itemView) ?: return

        binding.data = item
        // Original stock is shown only for statuses 3 and 4.
        binding.mShowOriginalStock = mStatus == 3 || mStatus == 4

        // Tapping an unchecked row makes it the only checked batch; tapping a checked row does
        // nothing.
        binding.clBatchContent.setOnClickListener {
            if (!item.isCheck) {
                checkItem(helper.adapterPosition - 1)
            }
        }

        // Focus sets this batch's icon and flag directly without rebinding its row; with a single
        // batch only the flag changes.
        binding.etCount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                helper.getView<ImageView>(R.id.iv_batch).setImageResource(R.drawable.icon_check_84x84)
                uncheckItem(helper.adapterPosition - 1)
                item.isCheck = true
            }
        }

        // A recycled view still holds the previous binding's watcher in its tag; removing it
        // leaves exactly one watcher, so old ones cannot write another batch's counts into this
        // row.
        if (binding.etCount.tag is TextWatcher) {
            binding.etCount.removeTextChangedListener(binding.etCount.tag as TextWatcher)
        }

        // Reverts input that is not a number with at most two decimals
        val textWatcher: TextWatcher = object : TextWatcher {
            // Text as it was just before the current edit, kept as the value to restore.
            private var before = ""
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                before = s.toString()
            }

            // Empty text is accepted so the field can be cleared; typing "12.345" over "12.34"
            // fails the check and restores "12.34".
            override fun afterTextChanged(s: Editable) {
                if (!StringUtils.isEmpty(s.toString())) {
                    val valid: Boolean = isValidTwoPointFloat(s.toString())
                    if (!valid) {
                        changeText(before)
                        return
                    }
                }
                helper.setText(R.id.tv_count, item.getShowCount())
                helper.setText(R.id.tv_diff, item.getDiffCount())
            }

            // Detaching the watcher stops setText from re-entering it, and re-tagging lets the
            // next rebind find and remove it.
            private fun changeText(s: String) {
                binding.etCount.removeTextChangedListener(this)
                binding.etCount.setText(s)
                binding.etCount.setSelection(s.length)
                binding.etCount.addTextChangedListener(this)
                helper.setTag(R.id.et_count, this)
            }
        }
        binding.etCount.addTextChangedListener(textWatcher)
        helper.setTag(R.id.et_count, textWatcher)

        binding.ivMinus.setOnClickListener {
            // A missing or unparsable count is treated as zero.
            var num = BigDecimal(0)
            try {
                num = BigDecimal(item.editnum ?: "0")
            } catch (ignored: Exception) {
            }
            // Subtracting only from 1 or more keeps the count non-negative: 1.5 becomes 0.5, while
            // 0.5 stays 0.5.
            if (num >= BigDecimal(1)) {
                num = num.subtract(BigDecimal(1))
            }
            item.isCheck = true
            item.editnum = InventoryNumberForamt.subZeroAndDot(num)
            notifyItemChanged(helper.adapterPosition)

            uncheckItem(helper.adapterPosition - 1)
        }

        binding.ivPlus.setOnClickListener {
            var num = BigDecimal(0)
            try {
                num = BigDecimal(item.editnum ?: "0")
            } catch (ignored: Exception) {
            }
            // Same parsing as minus, so an empty count becomes 1.
            num = num.add(BigDecimal(1))
            item.isCheck = true
            item.editnum = InventoryNumberForamt.subZeroAndDot(num)
            notifyItemChanged(helper.adapterPosition)

            uncheckItem(helper.adapterPosition - 1)
        }
    }

    /**
     * Checks exactly the batch at pos and redraws the whole list; with one batch or none nothing
     * changes.
     */
    private fun checkItem(pos: Int) {
        if (data.size > 1) {
            data.forEachIndexed { index, inventoryGoodBatch ->
                inventoryGoodBatch.isCheck = index == pos
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The batch at pos keeps its flag, so callers set it themselves.
     */
    private fun uncheckItem(pos: Int) {
        if (data.size > 1) {
            data.forEachIndexed { index, inventoryGoodBatch ->
                if (index != pos) {
                    inventoryGoodBatch.isCheck = false
                    // adapter positions are shifted by one against the data list
                    notifyItemChanged(index + 1)
                }
            }
        }
    }

    /**
     * Checks for up to six integer digits and up to two decimals, ignoring a trailing dot.
     */
    private fun isValidTwoPointFloat(string: String?): Boolean {
        var str = string
        // Stripping one trailing dot lets "12." pass while typing; null or a lone "." gives false,
        // and "1234567" fails on seven digits.
        str = str?.replace("[.]$".toRegex(), "")
        if (str != null) {
            if (str.isNotEmpty() && Pattern.matches("^([0-9]{1,6})(\\.[0-9]{1,2})?$", str)) {
                return true
            }
        }
        return false
    }
}
