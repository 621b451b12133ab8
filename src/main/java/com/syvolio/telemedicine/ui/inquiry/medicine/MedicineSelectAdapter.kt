/*
 * Binds a mixed list of Western and Chinese medicine rows for a prescription picker and keeps
 * their counts, units and warnings in step with user input. convert sends each row to a Western or
 * Chinese binder by item view type, and the Western binder has a chronic-disease variant with
 * editable usage, dosage and frequency fields. Row click and text handlers write their changes
 * straight into the bound medicine objects. The repeat tip and the dose count shown on bind come
 * from state set only by updateWesternRepeatWarning and updateChineseExcessiveWarning, so those
 * calls must come before a rebind for rows to show current values.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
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

class MedicineSelectAdapter(data: MutableList<Medicine?>, val isChronicDisease: Boolean = false) : BaseMultiItemQuickAdapter<Medicine, BaseViewHolder>(data) {

    /**
     * View types 1 and 2 select the Western and Chinese row layouts, and convert dispatches on the
     * same two numbers.
     */
    init {
        addItemType(1, R.layout.item_medicine_western)
        addItemType(2, R.layout.item_medicine_chinese)
    }

    // 疗程数
    private var chineseSet = 1

    // 重复适应症id
    private val repeatIdSet = HashSet<Int>()

    // 用量超限监听
    private var amountExcessiveListener: AmountExcessiveListener? = null


    /**
     * Null entries are skipped, and any view type other than 1 or 2 leaves the row as it was
     * inflated.
     */
    override fun convert(helper: BaseViewHolder, medicine: Medicine?) {
        when (helper.itemViewType) {
            1 -> {
                medicine?.let {
                    convertWestern(helper, it.western)
                }
            }

            2 -> {
                medicine?.let {
                    convertChinese(helper, it.chinese)
                }
            }
        }
    }

    /**
     * Binds one Western row; the chronic branch shows the editable usage panel and never shows the
     * repeat or many-subjects tips, while the other branch does the reverse.
     */
    private fun convertWestern(helper: BaseViewHolder, medicine: MedicineWestern) {
        // 药品类别：1西药，2中成药，3复方药
        when (medicine.drugCategory) {
            1 -> {
                helper.setGone(R.id.category, true)
                // The newlines stack the badge text vertically, one character per line.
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
                // Any other category value hides the badge; in this library setGone(id, false)
                // means GONE and true means VISIBLE.
                helper.setGone(R.id.category, false)
            }
        }
        // Assigned once in each branch and captured by the increase handler, so the cap is fixed
        // when the row is bound.
        val limit: Int
        if (isChronicDisease) {
            //慢病配药
            limit = medicine.limit
            //选择规格
            val tv_unit = helper.getView<TextView>(R.id.unit)
            tv_unit.text = medicine.packages

            //  展开收起
            if (medicine.isExpand) { // 展开
                // The expand state lives on the medicine object, so it survives recycling and is
                // re-applied on every bind.
                helper.setGone(R.id.ll_chronic_disease_layout, true)
                helper.getView<TextView>(R.id.tv_chronic_disease_update).setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    mContext.resources.getDrawable(R.drawable.mz_ic_arrow_blue_up),
                    null)
            } else { // 收起
                helper.setGone(R.id.ll_chronic_disease_layout, false)
                helper.getView<TextView>(R.id.tv_chronic_disease_update).setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    mContext.resources.getDrawable(R.drawable.mz_ic_arrow_blue_down),
                    null)
            }

            // These hold the text length from just before each edit, so afterTextChanged can tell
            // when the text first reaches 10 characters.
            var usageLength = 0
            var dosageLength = 0
            var frequencyLength = 0

            val et_usage = helper.getView<TextView>(R.id.et_usage)
            // Rows are recycled, so the watcher is swapped rather than added; otherwise an older
            // watcher would keep writing edits into a medicine bound earlier to this view.
            replaceTextWatcher(et_usage, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    usageLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    medicine.usage = s.toString()
                    helper.setText(R.id.tv_chronic_disease_use, medicine.formatChronicDiseaseUse())
                    // The toast fires only when an edit crosses the threshold: 9 characters before
                    // and 10 after shows it, while 10 before and 10 after does not.
                    if ((usageLength < 10) and (s.toString().length >= 10)) {
                        mContext.showToast("最多输入10个字")
                    }
                }
            })

            val et_dosage = helper.getView<TextView>(R.id.et_dosage)
            replaceTextWatcher(et_dosage, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    dosageLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    medicine.dosage = s.toString()
                    helper.setText(R.id.tv_chronic_disease_use, medicine.formatChronicDiseaseUse())
                    if ((dosageLength < 10) and (s.toString().length >= 10)) {
                        mContext.showToast("最多输入10个字")
                    }
                }
            })

            val et_frequency = helper.getView<TextView>(R.id.et_frequency)
            replaceTextWatcher(et_frequency, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    frequencyLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    medicine.frequency = s.toString()
                    helper.setText(R.id.tv_chronic_disease_use, medicine.formatChronicDiseaseUse())
                    if ((frequencyLength < 10) and (s.toString().length >= 10)) {
                        mContext.showToast("最多输入10个字")
                    }
                }
            })


            // The watchers are installed before these setText calls, so setting the stored usage,
            // dosage and frequency runs the new watchers, which write the same values back and
            // refresh the summary line.
            helper.addOnClickListener(R.id.delete).setText(R.id.name, medicine.name).setText(R.id.spec,
                medicine.spec)
                .setText(R.id.amount, medicine.amount.toString())
                .setText(R.id.tv_chronic_disease_use, medicine.formatChronicDiseaseUse())
                .setText(R.id.et_usage, medicine.usage).setText(R.id.et_dosage, medicine.dosage)
                .setText(R.id.et_frequency, medicine.frequency).setGone(R.id.tv_repeat_tips, false)
                .setGone(R.id.tv_many_subjects_tips, false).setGone(R.id.ll_chronic_disease_use, true)
                .setOnClickListener(R.id.reduce) {
                    if (medicine.amount > 1) {
                        medicine.amount--
                        helper.setText(R.id.amount, medicine.amount.toString())
                    } else {
                        // At an amount of 1, reduce delegates to the delete button, so removal
                        // goes through the adapter's child click listener rather than leaving a
                        // zero amount.
                        helper.getView<View>(R.id.delete).callOnClick()
                    }
                }.setOnClickListener(R.id.increase) {
                    // Example: with limit 5 and amount 5, increase leaves the amount at 5 and
                    // shows the limit toast with 5 as its argument.
                    if (medicine.amount < limit) {
                        medicine.amount++
                        helper.setText(R.id.amount, medicine.amount.toString())
                    } else {
                        mContext.showToast(R.string.medicine_input_limit_max, limit)
                    }
                }.setOnClickListener(R.id.unit) {
                    // The arrow points up while the unit dialog is open, and the dismiss listener
                    // turns it back down.
                    tv_unit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_medicine_unit_up, 0)

                    val medicineUnitDialog = MedicineUnitDialog(mContext)
                    medicineUnitDialog.setOnDismissListener {
                        // setShadowBgColor is global to XPopup, so the dim shadow is restored on
                        // dismiss; otherwise every later popup would open with the transparent
                        // shadow set below.
                        XPopup.setShadowBgColor(Color.parseColor("#80000000"))
                        tv_unit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_medicine_unit_down, 0)
                    }

                    medicineUnitDialog.setOnSelectListener { selectedUnit ->
                        tv_unit.text = selectedUnit
                        // The chosen unit is stored on the medicine so the next bind shows it
                        // through tv_unit.
                        medicine.packages = selectedUnit
                    }

                    XPopup.setShadowBgColor(Color.TRANSPARENT)
                    XPopup.Builder(mContext).asCustom(medicineUnitDialog).show()
                }.setOnClickListener(R.id.tv_chronic_disease_update) {//展开收起
                    medicine.isExpand = !medicine.isExpand
                    // Rebinds every row so this row's panel visibility and arrow icon are redrawn
                    // from the toggled flag.
                    notifyDataSetChanged()
                }

        } else {
            // A null cached pharmacy fails the province test, so the regular limit applies.
            val pharmacy = CacheUtil.getPharmacy()


            // The alternate limit applies only when the province code equals "65" and
            // limitXinJiang is positive; for example a limit of 10 with limitXinJiang 0 keeps 10.
            limit = if (pharmacy?.provinceCode == "65" && medicine.limitXinJiang > 0) {
                medicine.limitXinJiang
            } else {
                medicine.limit
            }

            //选择规格
            val tv_unit = helper.getView<TextView>(R.id.unit)
            tv_unit.text = medicine.packages
            // The repeat tip reflects repeatIdSet as of the last updateWesternRepeatWarning call,
            // and both chronic-disease views are hidden in this mode.
            helper.addOnClickListener(R.id.delete).setText(R.id.name, medicine.name).setText(R.id.spec,
                medicine.spec)
                .setText(R.id.amount, medicine.amount.toString())
                .setGone(R.id.tv_repeat_tips, repeatIdSet.contains(medicine.id))
                .setGone(R.id.tv_many_subjects_tips, medicine.isManySubjects)
                .setGone(R.id.ll_chronic_disease_use, false)
                .setGone(R.id.ll_chronic_disease_layout, false)
                .setOnClickListener(R.id.reduce) {
                    if (medicine.amount > 1) {
                        medicine.amount--
                        helper.setText(R.id.amount, medicine.amount.toString())
                    } else {
                        helper.getView<View>(R.id.delete).callOnClick()
                    }
                }.setOnClickListener(R.id.increase) {
                    if (medicine.amount < limit) {
                        medicine.amount++
                        helper.setText(R.id.amount, medicine.amount.toString())
                    } else {
                        mContext.showToast(R.string.medicine_input_limit_max, limit)
                    }
                }
                .setOnClickListener(R.id.unit) {

                    tv_unit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_medicine_unit_up, 0)

                    val medicineUnitDialog = MedicineUnitDialog(mContext)
                    medicineUnitDialog.setOnDismissListener {
                        XPopup.setShadowBgColor(Color.parseColor("#80000000"))
                        tv_unit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_medicine_unit_down, 0)
                    }

                    medicineUnitDialog.setOnSelectListener { selectedUnit ->
                        tv_unit.text = selectedUnit
                        medicine.packages = selectedUnit
                    }

                    // The shadow is made transparent just before showing, and the dismiss listener
                    // above restores the dim color.
                    XPopup.setShadowBgColor(Color.TRANSPARENT)
                    XPopup.Builder(mContext).asCustom(medicineUnitDialog).show()

                }
        }
    }

    /**
     * The amount is converted through its string form so the total avoids float noise: 0.1 per
     * dose times 3 doses gives 0.3, not a long binary fraction.
     */
    private fun convertChinese(helper: BaseViewHolder, medicine: MedicineChinese) {
        // 计算总额
        val amount = BigDecimal(medicine.amount.toString())
        val set = BigDecimal.valueOf(chineseSet.toLong())
        val total = amount.multiply(set)

        // The amount view is registered as a child click target, so editing a herb's quantity is
        // handled by the adapter's click listener rather than here.
        helper.addOnClickListener(R.id.delete).addOnClickListener(R.id.amount).setText(R.id.name, medicine.name)
            .setText(R.id.unit, medicine.unit).setText(R.id.amount, formatChineseAmount(medicine.amount))
            .setText(R.id.total, "合计" + formatChineseAmount(total) + medicine.unit).setText(
                R.id.set,
                chineseSet.toString() + "付 ×"
            )

        // The warning is re-evaluated on every bind, so it follows the current chineseSet.
        setChineseExcessiveWarning(helper, medicine)
    }

    /**
     * The pattern keeps up to three decimals and drops trailing zeros: 12.0 becomes "12" and
     * 1.23456 becomes "1.235".
     */
    private fun formatChineseAmount(amount: Number): String {
        val format = DecimalFormat()
        format.applyPattern("#.###")
        return format.format(amount)
    }

    /**
     * The previous watcher is kept in the view's tag under the view's own id, so at most one
     * watcher from this adapter stays attached to each field.
     */
    private fun replaceTextWatcher(view: TextView, watcher: TextWatcher) {
        (view.getTag(view.id) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        view.setTag(view.id, watcher)
        view.addTextChangedListener(watcher)
    }

    /**
     * The per-dose check runs first, so a row that breaks both limits shows only the per-dose
     * message.
     */
    private fun setChineseExcessiveWarning(helper: BaseViewHolder, medicine: MedicineChinese) {

        // 总额
        val amount = BigDecimal(medicine.amount.toString())
        val set = BigDecimal.valueOf(chineseSet.toLong())
        val total = amount.multiply(set)
        val pharmacy = CacheUtil.getPharmacy()

        // 单付最大用量
        val limitAmount = formatChineseAmount(medicine.limitAmount)
        // For province "65" the alternate value is used even when it is zero, and zero turns off
        // the count check below because that check needs limitSet to be at least 1.
        val limitSet: Int = if (pharmacy?.provinceCode == "65") {
            medicine.limitSetXinJiang
        } else {
            medicine.limitSet
        }
        // 最大服药总额
        val totalLimitAmount =
            if (limitSet > 0 && medicine.limitAmount > 0f) BigDecimal(medicine.limitAmount.toString()).multiply(
                BigDecimal.valueOf(
                    limitSet.toLong()
                )
            ) else BigDecimal.ZERO

        // A limitAmount of 0 or less means no per-dose limit; for example amount 15 against
        // limitAmount 12 shows the 12-per-dose warning.
        if (medicine.amount > medicine.limitAmount && medicine.limitAmount > 0f) {
            helper.setGone(R.id.warning, true)
            helper.setText(R.id.warning, "每付最多" + limitAmount + medicine.unit)
        } else if (1 <= limitSet && limitSet < chineseSet) {
            helper.setGone(R.id.warning, true)
            helper.setText(R.id.warning, "最大剂数" + limitSet + "付")
        } else {
            helper.setGone(R.id.warning, false)
        }
    }

    /**
     * 西药处方是否重复
     */
    fun updateWesternRepeatWarning() {
        // Occurrences are counted across all entries, so an effect listed twice in one medicine
        // counts twice.
        val effectsStats = HashMap<String, Int>()
        val western = data.map { it.western }
        for (item in western) {
            val effects = item.effects
            if (effects.isNullOrEmpty()) continue
            // 统计各适应症总共出现的次数
            val splits = effects.split(',')
            for (split in splits) {
                effectsStats[split] = (effectsStats[split] ?: 0) + 1
            }
        }
        // 查找出现次数大于1的适应症
        var repeatEffect = ""
        var countMax = 1
        // Only a count strictly above the running maximum replaces it, so one effect with the
        // highest count above 1 is kept; on a tie, HashMap iteration order decides which one.
        for ((k, v) in effectsStats) {
            if (v > countMax) {
                countMax = v
                repeatEffect = k
            }
        }
        // 记录含该适应症的药品id
        repeatIdSet.clear()
        for (item in western) {
            val effects = item.effects
            if (effects.isNullOrEmpty()) continue
            val splits = effects.split(',')
            // Example: effects "a,b" and "b,c" give b a count of 2, so both medicine ids are
            // recorded here.
            if (splits.contains(repeatEffect)) {
                repeatIdSet.add(item.id)
            }
        }
    }


    fun isWesternRepeat(): Boolean {
        // Needs at least two distinct medicines; an effect repeated inside a single medicine
        // records one id and returns false.
        return repeatIdSet.size > 1
    }

    /**
     * 中药剂量是否超标
     */
    fun updateChineseExcessiveWarning(set: Int) {
        // The listener gets the same any-over-limit test as isChineseExcessiveWarning, which does
        // not depend on the dose count.
        val chineseList = data.map { it.chinese }

        val isExcessive = chineseList.any { medicineChinese ->
            medicineChinese.amount > medicineChinese.limitAmount && medicineChinese.limitAmount > 0f
        }
        amountExcessiveListener?.onExcess(isExcessive)

        // Stored without a refresh, so rows show the new dose count and totals only on their next
        // bind.
        chineseSet = set
    }

    fun isChineseExcessiveWarning(): Boolean {
        val chineseList = data.map { it.chinese }
        // True when any herb's amount exceeds its positive per-dose limit; limits of 0 or below
        // never count.
        return chineseList.any { medicineChinese ->
            medicineChinese.amount > medicineChinese.limitAmount && medicineChinese.limitAmount > 0f
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setAmountExcessiveListener(listener: AmountExcessiveListener) {
        amountExcessiveListener = listener
    }

    interface AmountExcessiveListener {
        /**
         * Receives true when at least one herb is over its per-dose limit, and false otherwise.
         */
        fun onExcess(show: Boolean)
    }


}
