/*
 * Shows prescribed medicines in one list with two row layouts, chosen by each item's view type.
 * Type 1 rows read the item's western data and show a category badge, name, spec and amount; type
 * 2 rows read its chinese data and show the name and a trimmed amount with its unit.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineWestern
import java.text.DecimalFormat

class DisplayMedicineAdapter : BaseMultiItemQuickAdapter<Medicine, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(1, R.layout.item_display_medicine_western) // 西药
        addItemType(2, R.layout.item_display_medicine_chinese) // 中药
    }

    override fun convert(helper: BaseViewHolder, medicine: Medicine?) {
        // Items whose view type is neither 1 nor 2 bind nothing.
        when (helper.itemViewType) {
            1 -> {
                medicine?.run {
                    convertWestern(helper, this.western)
                }
            }
            2 -> {
                medicine?.run {
                    convertChinese(helper, this.chinese)
                }
            }
        }
    }

    private fun convertWestern(helper: BaseViewHolder, western: MedicineWestern) {
        // Categories 1 to 3 each show the badge with stacked one-character lines and their own
        // background; any other value hides the badge.
        when (western.drugCategory) {
            1 -> {
                helper.setGone(R.id.category, true)
                helper.setText(R.id.category, "西\n药")
                helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_1)
            }
            2 -> {
                helper.setGone(R.id.category, true)
                helper.setText(R.id.category, "中\n成\n药")
                helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_2)
            }
            3 -> {
                helper.setGone(R.id.category, true)
                helper.setText(R.id.category, "复\n方\n药")
                helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_3)
            }
            else -> {
                helper.setGone(R.id.category, false)
            }
        }
        helper.setText(R.id.name, western.name)
        helper.setText(R.id.spec, western.spec)
        // Amount and packages are joined with no separator between them.
        helper.setText(R.id.amount, "" + western.amount + "" + western.packages)

    }

    private fun convertChinese(helper: BaseViewHolder, chinese: MedicineChinese) {
        helper.setText(R.id.name, chinese.name)
        helper.setText(R.id.amount, formatChineseAmount(chinese.amount) + chinese.unit)
    }

    private fun formatChineseAmount(amount: Number): String {
        val decimalFormat = DecimalFormat()
        // Allows up to three decimals and drops trailing zeros, so 3.0 shows "3" and 1.23456 shows
        // "1.235".
        decimalFormat.applyPattern("#.###")
        return decimalFormat.format(amount)
    }
}
