/*
 * Binds a mixed list of Medicine items into two row layouts, western drugs and Chinese herbal
 * drugs, showing ERP fields and, for bound drugs, editable amounts. Western rows step the amount
 * between 1 and a per-drug limit and pick a package unit from a popup. Chinese rows show the
 * per-set amount, a total multiplied by the current set count, and a limit warning. The host calls
 * updateWesternRepeatWarning before rows are bound so repeatIdSet is current, and
 * updateChineseExcessiveWarning to change chineseSet and notify the listener. chineseSet only
 * reaches rows when they are next bound.
 */
package com.syvolio.telemedicine.ui.inquiry.preopenorder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ui.dialog.MedicineUnitDialog
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap
import java.util.HashSet

class PreOpenOrderDrugsAdapter :
    BaseMultiItemQuickAdapter<Medicine, BaseViewHolder>(ArrayList()) {

    /**
     * Told by updateChineseExcessiveWarning whether any Chinese item exceeds its per-set amount
     * limit.
     */
    private var amountExcessiveListener: AmountExcessiveListener? = null

    /**
     * Ids of western drugs sharing the most frequent effect; rebuilt by updateWesternRepeatWarning
     * and read during binding.
     */
    private var repeatIdSet = HashSet<Int>()

    /**
     * Number of sets in the Chinese prescription; per-set amounts are multiplied by it for totals
     * and compared with it for the maximum-set warning.
     */
    private var chineseSet = 1

    interface AmountExcessiveListener {
        fun onExcess(show: Boolean)
    }

    init {
        // convert dispatches on these same type numbers, so each item's type must be 1 or 2 to get
        // a layout.
        addItemType(1, R.layout.item_erp_medicine_western)
        addItemType(2, R.layout.item_erp_medicine_chinese)
    }

    /**
     * A null item leaves the recycled row's views untouched.
     */
    override fun convert(helper: BaseViewHolder, medicine: Medicine?) {
        when (helper.itemViewType) {
            1 -> {
                medicine?.let {
                    val western = it.western
                    convertWestern(helper, western)
                }
            }
            2 -> {
                medicine?.let {
                    val chinese = it.chinese
                    convertChinese(helper, chinese)
                }
            }
        }
    }

    private fun convertWestern(helper: BaseViewHolder, medicine: MedicineWestern) {
        helper.setText(R.id.tv_erp_id, medicine.erpDrugId)
            .setText(R.id.tv_erp_name, medicine.erpName)
            .setText(R.id.tv_erp_spec, medicine.erpSpec)
            .setText(R.id.tv_erp_num, "${medicine.erpNum}${medicine.erpUnit}")
        // An id of 0 marks an unbound drug, which shows only ERP data, the no-bind tip and the
        // association link.
        if (medicine.id != 0) {
            val pharmacy = CacheUtil.getPharmacy()
            // Province code "65" has its own limit when one is set
            val limit = if (pharmacy?.provinceCode == "65" && medicine.limitXinJiang > 0) {
                medicine.limitXinJiang
            } else {
                medicine.limit
            }

            val unitTv = helper.getView<TextView>(R.id.unit)
            unitTv.text = medicine.packages
            // Writing the default back into the model keeps later steps and rebinding consistent.
            if (medicine.amount == 0) medicine.amount = medicine.getDefErpNum()

            helper.addOnClickListener(R.id.iv_del)
                .setText(R.id.name, medicine.name)
                .setText(
                    R.id.amount,
                    "${if (medicine.amount == 0) medicine.getDefErpNum() else medicine.amount}"
                )
                .setGone(R.id.tv_repeat_tips, isWesternRepeat(medicine.id))
                .setGone(R.id.tv_many_subjects_tips, medicine.isManySubjects)
                .setGone(R.id.tv_nobind_tips, false)
                .setGone(R.id.cl_mer, true)
                .addOnClickListener(R.id.tv_association_title)
                .setOnClickListener(R.id.reduce) {
                    // The amount never drops below 1 here; at 1 the press fires the delete icon's
                    // registered child click, so removal is handled wherever child clicks are.
                    if (medicine.amount > 1) {
                        medicine.amount -= 1
                        helper.setText(R.id.amount, "${medicine.amount}")
                    } else {
                        helper.getView<View>(R.id.iv_del).callOnClick()
                    }
                }
                .setOnClickListener(R.id.increase) {
                    // With limit 5 and amount 5 the press only shows a toast naming 5; a limit of
                    // 0 blocks every increase.
                    if (medicine.amount < limit) {
                        medicine.amount += 1
                        helper.setText(R.id.amount, "${medicine.amount}")
                    } else {
                        mContext.showToast(
                            R.string.medicine_input_limit_max,
                            limit
                        )
                    }
                }
                .setOnClickListener(R.id.unit) {
                    // The arrow points up while the popup is open; the dismiss listener turns it
                    // back down.
                    unitTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_medicine_unit_up,
                        0
                    )

                    val xPopup = MedicineUnitDialog(mContext)
                    xPopup.setOnDismissListener {
                        XPopup.setShadowBgColor(
                            Color.parseColor("#80000000")
                        )
                        unitTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_medicine_unit_down,
                            0
                        )
                    }
                    // The chosen unit is stored in medicine.packages so it survives rebinding.
                    xPopup.setOnSelectListener {
                        unitTv.text = it
                        medicine.packages = it
                    }

                    // The shadow is transparent only while this popup shows; dismissing restores
                    // it.
                    XPopup.setShadowBgColor(Color.TRANSPARENT)
                    XPopup.Builder(mContext)
                        .asCustom(xPopup)
                        .show()
                }
                .setGone(R.id.cl_association, medicine.erpIsUsed != 1)
                .setGone(R.id.tv_erp_used, medicine.erpIsUsed == 1)
        } else {
            helper.setGone(R.id.tv_nobind_tips, true)
                .setGone(R.id.cl_mer, false)
                .setGone(R.id.tv_repeat_tips, false)
                .setGone(R.id.tv_many_subjects_tips, false)
                .addOnClickListener(R.id.tv_association_title)
                .setGone(R.id.tv_erp_used, medicine.erpIsUsed == 1)
        }
    }

    private fun convertChinese(helper: BaseViewHolder, medicine: MedicineChinese) {
        helper.setText(R.id.tv_erp_id, "ERP商品ID：${medicine.erpDrugId}")
            .setText(R.id.tv_erp_name, medicine.erpName)
            .setText(R.id.tv_erp_num, "${medicine.erpNum}${medicine.erpUnit}")
        if (medicine.id != 0) {
            // BigDecimal built from the string form avoids binary rounding, e.g. 3.5 per set × 7
            // sets gives exactly 24.5.
            val amount = BigDecimal(medicine.amount.toString()).multiply(
                BigDecimal.valueOf(chineseSet.toLong())
            )
            helper.addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.amount)
                .addOnClickListener(R.id.iv_del)
                .setText(R.id.name, medicine.name)
                .setText(R.id.unit, medicine.unit)
                .setText(
                    R.id.amount,
                    formatChineseAmount(medicine.amount)
                )
                .setText(R.id.total, "合计" + formatChineseAmount(amount) + medicine.unit)
                .setText(R.id.set, "$chineseSet" + "付 " + "×")
                .setGone(R.id.tv_nobind_tips, false)
                .setGone(R.id.cl_mer, true)
                .addOnClickListener(R.id.tv_association_title)
                .setGone(R.id.cl_association, medicine.erpIsUsed != 1)
                .setGone(R.id.tv_erp_used, medicine.erpIsUsed == 1)
            setChineseExcessiveWarning(helper, medicine)
        } else {
            helper.setGone(R.id.tv_nobind_tips, true)
                .setGone(R.id.cl_mer, false)
                .addOnClickListener(R.id.tv_association_title)
                .setGone(R.id.tv_erp_used, medicine.erpIsUsed == 1)
        }
    }

    private fun setChineseExcessiveWarning(helper: BaseViewHolder, medicine: MedicineChinese) {
        val totalAmount = BigDecimal(medicine.amount.toString()).multiply(
            BigDecimal.valueOf(chineseSet.toLong())
        )
        val pharmacy = CacheUtil.getPharmacy()
        // The province-65 set limit is chosen whatever its value, unlike the western limit, which
        // needs a positive value.
        val limitSet = if (pharmacy?.provinceCode == "65") {
            medicine.limitSetXinJiang
        } else {
            medicine.limitSet
        }
        val amount = formatChineseAmount(medicine.limitAmount)
        val amountSet = if (limitSet > 0 && medicine.limitAmount > 0) {
            BigDecimal(medicine.limitAmount.toString()).multiply(
                BigDecimal.valueOf(limitSet.toLong())
            )
        } else {
            BigDecimal.ZERO
        }
        val limitTotal = formatChineseAmount(amountSet)
        // The per-set amount check wins over the set-count check; limitAmount 10 with amount 12
        // warns about the per-set maximum.
        if (medicine.amount > medicine.limitAmount && medicine.limitAmount > 0) {
            helper.setGone(R.id.warning, true)
            helper.setText(R.id.warning, "每付最多${amount}${medicine.unit}")
        } else if (limitSet in 1 until chineseSet) {
            helper.setGone(R.id.warning, true)
            helper.setText(R.id.warning, "最大剂数${limitSet}付")
        } else {
            helper.setGone(R.id.warning, false)
        }
    }

    /**
     * Up to three decimals with trailing zeros dropped: 2.50 gives "2.5", 3 gives "3"; the
     * separator follows the default locale.
     */
    private fun formatChineseAmount(amount: Number): String {
        val df = DecimalFormat()
        df.applyPattern("#.###")
        return df.format(amount)
    }

    /**
     * Counts how often each comma-separated effect appears across all items, then flags every item
     * containing the single most frequent effect.
     */
    fun updateWesternRepeatWarning() {
        val countMap = HashMap<String, Int>()
        val westernList = data.map { it.western }
        westernList.forEach { western ->
            western.effects?.split(",")?.forEach { effectItem ->
                countMap[effectItem] = (countMap[effectItem] ?: 0) + 1
            }
        }
        var maxMatchEffectName = ""
        // Starting at 1 means an effect must occur at least twice to count as repeated.
        var maxMatchCount = 1
        // Strict > keeps the first maximum met, and HashMap order is unspecified, so for effects
        // x:2 and y:2 only one of them gets flagged.
        for (entry in countMap.entries) {
            if (entry.value > maxMatchCount) {
                maxMatchCount = entry.value
                maxMatchEffectName = entry.key
            }
        }
        repeatIdSet.clear()
        westernList.forEach { western ->
            western.effects?.split(",")?.let { effects ->
                if (maxMatchCount > 1 && isContainsElement(effects, maxMatchEffectName)) {
                    repeatIdSet.add(western.id)
                }
            }
        }
    }

    /**
     * Matching is exact on the split strings, so " x" does not equal "x".
     */
    fun isContainsElement(array: List<String>?, element: String): Boolean {
        return array != null && array.any { it == element }
    }

    fun isWesternRepeat(): Boolean {
        return repeatIdSet.size > 0
    }

    /**
     * Flags one row only when some repeat exists and its id is in the set.
     */
    private fun isWesternRepeat(id: Int): Boolean {
        return isWesternRepeat() && repeatIdSet.any { it == id }
    }

    /**
     * The listener judges only per-set amounts, and chineseSet changes after it is called without
     * rebinding any row.
     */
    fun updateChineseExcessiveWarning(set: Int) {
        val chineseList = data.map { it.chinese }
        val show = chineseList.any {
            it.amount > it.limitAmount && it.limitAmount > 0
        }
        amountExcessiveListener?.onExcess(show)
        chineseSet = set
    }

    /**
     * Same per-set test as updateChineseExcessiveWarning, without notifying anyone.
     */
    fun isChineseExcessiveWarning(): Boolean {
        return data.map {
            it.chinese
        }.any { it.amount > it.limitAmount && it.limitAmount > 0 }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setAmountExcessiveListener(listener: AmountExcessiveListener) {
        amountExcessiveListener = listener
    }
}
