/*
 * Models one prescription row that can be either a Western or a Chinese medicine. It keeps both a
 * Chinese and a Western record at all times, and `type` reports which kind the row is to a
 * multi-type list adapter through `getItemType`. `resetMedicines` turns this row into a copy of
 * another row. It builds new Chinese and Western records and copies their fields one at a time.
 */
package com.syvolio.telemedicine.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Medicine : MultiItemEntity {

    companion object {
        const val TYPE_WESTERN = 1
        const val TYPE_CHINESE = 2

        /**
         * These are minimum and maximum bounds for Western entries and a maximum for Chinese
         * entries; nothing in this class checks them.
         */
        const val MIN_WESTERN = 1
        const val MAX_WESTERN = 5
        const val MAX_CHINESE = 60
    }

    /**
     * The default is Western, and `getItemType` returns this value unchanged, so the list view
     * type follows whatever is assigned here.
     */
    var type = TYPE_WESTERN

    /**
     * Both records are non-null from construction, whatever `type` says.
     */
    var chinese = MedicineChinese()

    var western = MedicineWestern()

    override fun getItemType(): Int = type

    /**
     * Copies `type` and each listed field of the other row's records into new `MedicineChinese`
     * and `MedicineWestern` objects, then swaps those objects in, so this row no longer shares
     * record objects with the source. Any `MedicineWestern` field not listed below keeps the
     * default from its constructor, not the source's value.
     */
    fun resetMedicines(medicine: Medicine) {
        type = medicine.type

        val chinese = MedicineChinese()
        chinese.id = medicine.chinese.id
        chinese.spuId = medicine.chinese.spuId
        chinese.name = medicine.chinese.name
        chinese.amount = medicine.chinese.amount
        chinese.unit = medicine.chinese.unit
        chinese.limitAmount = medicine.chinese.limitAmount
        chinese.limitAmountChild = medicine.chinese.limitAmountChild
        chinese.limitSet = medicine.chinese.limitSet
        chinese.limitSetXinJiang = medicine.chinese.limitSetXinJiang
        chinese.erpDrugId = medicine.chinese.erpDrugId
        chinese.erpName = medicine.chinese.erpName
        chinese.erpSpec = medicine.chinese.erpSpec
        chinese.erpUnit = medicine.chinese.erpUnit
        chinese.erpNum = medicine.chinese.erpNum
        chinese.erpMapSumAmount = medicine.chinese.erpMapSumAmount
        chinese.erpIsUsed = medicine.chinese.erpIsUsed
        // Replacing the record instead of editing the existing one leaves any other holder of the
        // old `chinese` object unchanged.
        this.chinese = chinese

        val western = MedicineWestern()
        western.id = medicine.western.id
        western.name = medicine.western.name
        western.spec = medicine.western.spec
        western.amount = medicine.western.amount
        western.packages = medicine.western.packages
        western.limit = medicine.western.limit
        western.limitXinJiang = medicine.western.limitXinJiang
        western.maxAge = medicine.western.maxAge
        western.minAge = medicine.western.minAge
        western.highRisk = medicine.western.highRisk
        western.realName = medicine.western.realName
        western.diagnosis = medicine.western.diagnosis
        western.effects = medicine.western.effects
        western.realNameFlag = medicine.western.realNameFlag
        western.forbiddenFlag = medicine.western.forbiddenFlag
        // A null source value becomes an empty string here; for example, a null `preventTips` is
        // stored as "".
        western.preventLabel = medicine.western.preventLabel ?: ""
        western.preventTips = medicine.western.preventTips ?: ""
        western.dosage = medicine.western.dosage
        western.frequency = medicine.western.frequency
        western.usage = medicine.western.usage
        western.isViolationDrug = medicine.western.isViolationDrug
        western.erpDrugId = medicine.western.erpDrugId
        western.erpName = medicine.western.erpName
        western.erpSpec = medicine.western.erpSpec
        western.erpUnit = medicine.western.erpUnit
        western.erpNum = medicine.western.erpNum
        western.erpMapSumAmount = medicine.western.erpMapSumAmount
        western.isManySubjects = medicine.western.isManySubjects
        western.isExpand = medicine.western.isExpand
        western.erpIsUsed = medicine.western.erpIsUsed
        this.western = western
    }
}
