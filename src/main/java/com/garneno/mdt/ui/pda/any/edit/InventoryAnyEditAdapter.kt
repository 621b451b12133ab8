/*
 * Binds one row per InventoryGoodBatch and writes its actualnum in place, from the minus and plus
 * buttons or from typed text. After each accepted change it calls onCountChangeListener so the
 * owner can recompute totals. Rows are recycled, so each bind first removes the TextWatcher kept
 * in the count field's tag. It then adds a new watcher tied to the current item, and an old item
 * never receives another row's typing.
 */
package com.garneno.mdt.ui.pda.any.edit

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGoodBatch
import com.garneno.mdt.common.bean.InventoryNumberForamt
import com.garneno.mdt.databinding.ItemInventoryEditBinding
import java.math.BigDecimal
import java.util.regex.Pattern

class InventoryAnyEditAdapter : BaseQuickAdapter<InventoryGoodBatch, BaseViewHolder>(R.layout.item_inventory_edit) {

    /**
     * Must be assigned before any button press or valid text change, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCountChangeListener: () -> Unit

    override fun convert(helper: BaseViewHolder, item: InventoryGoodBatch?) {
        val binding = DataBindingUtil.bind<ItemInventoryEditBinding>(helper.itemView)
        binding?.apply {
            data = item
            ivMinus.setOnClickListener {
                // A null or unparsable actualnum counts as 0.
                val number = try {
                    BigDecimal(item?.actualnum ?: "0")
                } catch (e: Exception) {
                    BigDecimal(0)
                }
                // Minus never goes below zero. A count of 0.5 stays 0.5 because it is under 1,
                // while 1.5 becomes 0.5.
                if (number >= BigDecimal(1)) {
                    val result = number - BigDecimal(1)
                    item?.actualnum = InventoryNumberForamt.subZeroAndDot(result)
                    // Rebinding the row runs convert again, which shows the new value and replaces
                    // the watcher.
                    notifyItemChanged(helper.bindingAdapterPosition)
                    onCountChangeListener.invoke()
                }
            }
            ivPlus.setOnClickListener {
                val number = try {
                    BigDecimal(item?.actualnum ?: "0")
                } catch (e: Exception) {
                    BigDecimal(0)
                }
                // Plus has no upper bound, unlike typed input, which the check below limits to six
                // integer digits.
                val result = number + BigDecimal(1)
                item?.actualnum = InventoryNumberForamt.subZeroAndDot(result)
                notifyItemChanged(helper.bindingAdapterPosition)
                onCountChangeListener.invoke()
            }
            // This removes the watcher left by an earlier bind of this recycled view before a new
            // one is attached.
            if (etCount.tag is TextWatcher) {
                etCount.removeTextChangedListener(etCount.tag as TextWatcher)
            }
            val textWatcherNew: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or invalid text is ignored, so actualnum keeps its last valid value.
                    // Typing "12.345" after "12.34" leaves actualnum at "12.34".
                    if (!StringUtils.isEmpty(s.toString())) {
                        if (isValidTwoPointFloat(s.toString())) {
                            // The watcher is detached while setText rewrites the field so the
                            // rewrite does not re-enter afterTextChanged. It is then reattached,
                            // and the cursor is moved to the end.
                            etCount.removeTextChangedListener(this)
                            etCount.setText(s)
                            item?.actualnum = s.toString()
                            etCount.setSelection(s!!.length)
                            onCountChangeListener.invoke()
                            etCount.addTextChangedListener(this)
                            helper.setTag(R.id.et_count, this)
                        }
                    }
                }
            }
            etCount.addTextChangedListener(textWatcherNew)
            helper.setTag(R.id.et_count, textWatcherNew)
        }
    }

    /**
     * Checks for a non-empty number with up to six integer digits and up to two decimals,
     * ignoring a trailing dot.
     */
    private fun isValidTwoPointFloat(str: String?): Boolean {
        var str = str
        // A trailing dot is stripped only for the check, so a half-typed "12." passes and is
        // stored as typed.
        str = str?.replace("[.]$".toRegex(), "")
        return if (str != null) {
            val regex =
                "^([0-9]{1,6})(\\.[0-9]{1,2})?$"
            str.length > 0 && Pattern.matches(regex, str)
        } else false
    }
}
