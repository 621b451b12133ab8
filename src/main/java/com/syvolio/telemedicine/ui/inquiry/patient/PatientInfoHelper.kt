/*
 * Copies data from an earlier chronic-disease visit, a repeat prescription, or a hospital ERP
 * order into InquiryRepository, and offers popup checks for the ERP medicines that were copied.
 * The three converters each save a consultation scene, patient info, a medicine type and a list of
 * Medicine objects built from the source's drug records. Only preOpenOrderToPatientInfo calls
 * resetAll first; the other two write over whatever the repository already holds. The three ERP
 * dialogs read back getErpUnusedMedicines and the saved set count. Each one either shows a popup
 * or calls its block continuation.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.text.SpannableStringBuilder
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.ErpInquiry
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.util.CacheUtil
import java.math.BigDecimal

/**
 * Stateless singleton. Every value it reads or writes lives in InquiryRepository or CacheUtil, so
 * calls made from anywhere share that state.
 */
object PatientInfoHelper {

    /**
     * 慢病续方-开始问诊-患者信息：慢病复诊-重新赋值
     * @param detail 慢病复诊基础信息
     */
    fun chronicDiseaseDetailToPatientInfo(detail: InquiryDetail) {
        // The department is forced to the chronic-disease id no matter what the detail holds,
        // because this path is only for chronic repeat visits.
        InquiryRepository.saveDepartmentId(Department.ID_CHRONIC_DISEASE) // 慢病
        //初始化问诊形式
        InquiryRepository.saveInquirySceneType(
            when (detail.inquiryType) {
                // Codes 1 and 3 both map to VIDEO, and 2 maps to TEXT. Any other code, including
                // unexpected ones, also falls back to TEXT rather than failing.
                1 -> {
                    InquiryType.Scene.VIDEO
                }

                3 -> {
                    InquiryType.Scene.VIDEO
                }

                2 -> {
                    InquiryType.Scene.TEXT
                }

                else -> {
                    //兜底
                    InquiryType.Scene.TEXT
                }
            }
        )
        //初始化患者信息
        val prescription = detail.rxs.rx1
        // All patient fields come from patients[0], so the list must have at least one entry.
        // Missing health flags default to 2 and a missing pregnancy flag defaults to 0. Guardian,
        // remark and diagnosis come from rx1's prescription and become empty strings when it is
        // absent.
        InquiryRepository.savePatientInfo(
            phone = detail.patients[0].phone,
            name = detail.patients[0].name,
            gender = detail.patients[0].gender,
            age = detail.patients[0].age,
            month = detail.patients[0].ageMonth,
            weight = detail.patients[0].weight?.toString() ?: "",
            residentId = detail.patients[0].residentId,
            covidContactFlag = 0,
            allergyFlag = detail.patients[0].allergyFlag ?: 2,
            allergyHistory = detail.patients[0].allergyhistory ?: "",
            liverFlag = detail.patients[0].abnormalLiverFunction ?: 2,
            liverHistory = detail.patients[0].liverInfo ?: "",
            renalFlag = detail.patients[0].abnormalKidneyFunction ?: 2,
            renalHistory = detail.patients[0].kidneyInfo ?: "",
            pregnantFlag = detail.patients[0].pregnancyBreastfeeding ?: 0,
            isFirstInquiry = false,
            guardianName = prescription?.prescription?.guardianName ?: "",
            guardianId = prescription?.prescription?.guardianIdCard ?: "",
            recordId = 0,
            recordImg = "",
            remark = prescription?.prescription?.remark ?: "",
            chronicDiseaseDiagnosis = prescription?.prescription?.diagnosis ?: "",
            chronicDiseaseImgList = detail.patientRecordPic ?: arrayListOf()
        )
        // When rxs.rx1 is null, medicines is null. The type then falls to 1, no Chinese usage is
        // saved, and an empty medicine list is added. A non-null but empty list would make first()
        // throw.
        val medicines = prescription?.medicines
        // 初始化药品类型、添加药品数据：中药2 西药1
        val medicineType = if ("中药" == medicines?.first()?.classify) {
            2
        } else {
            1
        }
        // Only the first medicine's classify picks the type for the whole list. For example, if
        // the first drug is Chinese and the second is Western, both are built as Chinese entries.
        InquiryRepository.saveMedicineType(medicineType)

        // These values come from the first medicine only. Missing values fall back to fixed
        // Chinese defaults: quantity 1, and the usage, dosage and frequency strings shown.
        if (medicineType == 2) {
            InquiryRepository.saveMedicineSetAmount(medicines?.first()?.quantity ?: 1)  // 剂数
            InquiryRepository.saveChronicDiseaseChineseUsage(
                medicines?.first()?.usage ?: "水煎服"
            )  // 用法
            InquiryRepository.saveChronicDiseaseChineseDosage(
                medicines?.first()?.totalDosage ?: "分两次用"
            ) // 用量
            InquiryRepository.saveChronicDiseaseChineseFrequency(
                medicines?.first()?.frequency ?: "每日一付"
            ) // 频次
        }
        // 组合药品列表
        val medicineList = mutableListOf<Medicine>()
        // Each record becomes one Medicine whose type matches the list-wide medicineType. Only the
        // matching chinese or western part is filled.
        medicines?.forEach {
            val medicine = Medicine()
            medicine.type = medicineType
            if (medicineType == 2) {
                medicine.chinese = MedicineChinese().apply {
                    // goodsId and, on the Chinese side, dosage are parsed from strings. A
                    // non-numeric value throws here, and the whole conversion stops with nothing
                    // added to the list.
                    this.id = it.goodsId.toInt()
                    this.name = it.name
                    // For Chinese drugs the per-set dosage becomes amount, while quantity was used
                    // above as the set count. For Western drugs quantity becomes amount instead.
                    this.amount = it.dosage.toFloat()
                    this.unit = it.spec
                }
            } else {
                medicine.western = MedicineWestern().apply {
                    this.id = it.goodsId.toInt()
                    this.name = it.name
                    this.spec = it.spec
                    this.amount = it.quantity
                    this.packages = it.packages
                    // Missing limit, limitXinJiang and highRisk all default to 1. The flags with
                    // no source here, such as realName 1, diagnosis 0 and realNameFlag 0, are
                    // fixed constants.
                    this.limit = it.limit ?: 1
                    this.limitXinJiang = it.limitXinJiang ?: 1
                    this.highRisk = it.highRisk ?: 1
                    this.dosage = it.dosage
                    this.frequency = it.frequency
                    this.usage = it.usage
                    this.realName = 1
                    this.drugCategory = it.drugCatagory ?: 0
                    this.diagnosis = 0
                    this.effects = null
                    this.realNameFlag = 0
                    this.forbiddenFlag = 0
                    this.preventLabel = ""
                    this.preventTips = ""
                }
            }
            medicineList.add(medicine)
        }
        InquiryRepository.addMedicines(medicineList)
    }

    /**
     * 二次开方
     * @param detail 二次开方基础信息
     */
    fun inquiryAgainToPatientInfo(detail: InquiryAgainModel) {
        //初始化问诊形式
        InquiryRepository.saveInquirySceneType(
            when (detail.type) {
                // Same scene mapping as the chronic path: 1 and 3 give VIDEO, and anything else
                // gives TEXT. This method does not reset the repository or set a department.
                1 -> {
                    InquiryType.Scene.VIDEO
                }

                3 -> {
                    InquiryType.Scene.VIDEO
                }

                2 -> {
                    InquiryType.Scene.TEXT
                }

                else -> {
                    //兜底
                    InquiryType.Scene.TEXT
                }
            }
        )
        //初始化患者信息
        InquiryRepository.savePatientInfo(
            phone = detail.phone,
            name = detail.name,
            gender = detail.sex,
            age = detail.age,
            month = detail.ageMonth,
            weight = detail.weight ?: "",
            residentId = detail.idCard ?: "",
            covidContactFlag = 0,
            allergyFlag = detail.allergicFlag ?: 2,
            allergyHistory = detail.allergicHistory ?: "",
            liverFlag = detail.abnormalLiverFunction ?: 2,
            liverHistory = detail.liverInfo ?: "",
            renalFlag = detail.abnormalKidneyFunction ?: 2,
            renalHistory = detail.kidneyInfo ?: "",
            pregnantFlag = detail.pregnancyBreastfeeding ?: 0,
            isFirstInquiry = false,
            guardianName = detail.guardianName ?: "",
            guardianId = if (CacheUtil.pharmacy?.hkmtFlag == 1) detail.guardianIdCard
                ?: "" else if (detail.guardianIdCardType == 1) detail.guardianIdCard ?: "" else "",
            recordId = 0,
            recordImg = "",
            remark = detail.remark ?: "",
            chronicDiseaseDiagnosis = "",
            chronicDiseaseImgList = detail.patientRecordFilePaths ?: arrayListOf(),
            idCardType = if (CacheUtil.pharmacy?.hkmtFlag == 1) detail.idCardType ?: 1 else if (detail.idCardType == 1) detail.idCardType
                ?: 1 else 1,
            if (CacheUtil.pharmacy?.hkmtFlag == 1) detail.idCard
                ?: "" else if (detail.idCardType == 1) detail.idCard ?: "" else "",
            guardianIdType = if (CacheUtil.pharmacy?.hkmtFlag == 1) detail.guardianIdCardType
                ?: 1 else if (detail.guardianIdCardType == 1) detail.guardianIdCardType
                ?: 1 else 1,
        )
        // 初始化诊断
        InquiryRepository.saveDiagnoses(detail.diseaseRelation, detail.diseaseRelationList)
        // 初始化优质问诊标记
        InquiryRepository.saveExcellentInquiry(detail.excellentInquiry == 1)
        // 初始化药品类型、添加药品数据
        // 组合药品列表
        val medicineList = mutableListOf<Medicine>()
        // The patient info above was saved with ID fields that follow one rule. Unless hkmtFlag is
        // 1, the patient and guardian ID card are kept only when their type is 1; otherwise the ID
        // is stored empty and the type is stored as 1. Here drugType picks the branch, and a type
        // other than 1 or 2 saves no medicine type and adds an empty list.
        if (detail.drugType == 2) {  // 中药
            InquiryRepository.saveMedicineType(2)
            // Chinese drugs arrive already as MedicineChinese objects and are attached as they
            // are, without copying fields.
            detail.chineseDrugs?.forEach {
                val medicine = Medicine()
                medicine.type = detail.drugType
                medicine.chinese = it
                medicineList.add(medicine)
            }
        } else if (detail.drugType == 1) {  // 西药

            InquiryRepository.saveMedicineType(1)
            detail.drugList?.forEach {
                val medicine = Medicine().apply {
                    type = detail.drugType
                    western = MedicineWestern().apply {
                        // Western records are copied field by field. dosage is always blank,
                        // missing text fields become empty strings, and a missing limit or risk
                        // type becomes 1.
                        this.id = it.drugId
                        this.name = it.commonName ?: ""
                        this.spec = it.dosageForms ?: ""
                        this.amount = it.drugNum
                        this.packages = it.packingUnit ?: ""
                        this.limit = it.maxQuantity ?: 1
                        this.limitXinJiang = it.maxquantity_febuary ?: 1
                        this.highRisk = it.riskType ?: 1
                        this.dosage = ""
                        this.frequency = it.frequency ?: ""
                        this.usage = it.usage ?: ""
                        this.realName = it.trueName
                        this.diagnosis = 0
                        this.effects = it.drugEfficacyIds ?: ""
                        this.drugCategory = it.drugCatagory ?: 0
                        this.realNameFlag = it.realNameFlag
                        this.forbiddenFlag = it.forbiddenFlag
                        this.preventLabel = it.preventLabel ?: ""
                        this.preventTips = it.preventTips ?: ""
                    }
                }
                medicineList.add(medicine)
            }

        }
        InquiryRepository.addMedicines(medicineList)
    }

    /**
     * ERP订单信息转为患者信息
     * @param detail ERP订单信息
     * @param selectedInquiryType 问诊形式
     */
    fun preOpenOrderToPatientInfo(detail: ErpInquiry, selectedInquiryType: InquiryType.Scene) {
        // Clears all earlier state so that nothing from a previous inquiry mixes with this order.
        // The ERP order number, time and status saved next identify the order.
        InquiryRepository.resetAll() // 重置所有InquiryRepository的数据
        InquiryRepository.saveErpOrderNum(detail.orderNum)
        InquiryRepository.saveErpOrderTime(detail.createAt)
        InquiryRepository.saveErpOrderStatus(detail.orderStatus)
        // medical equal to 1 selects the Western pre-order department. Any other value selects the
        // Chinese one, and later checks branch on this id.
        InquiryRepository.saveDepartmentId(if (detail.medical == 1) Department.ID_PRE_OPEN_ORDER_WESTERN else Department.ID_PRE_OPEN_ORDER_CHINESE) // 西药17 中药18

        //初始化问诊形式
        InquiryRepository.saveInquirySceneType(selectedInquiryType)
        //初始化患者信息

        InquiryRepository.savePatientInfo(
            phone = detail.phone ?: "",
            name = detail.name ?: "",
            gender = detail.gender ?: 1,
            age = detail.age ?: 0,
            month = detail.ageMonth ?: 0,
            weight = detail.weight ?: "",
            residentId = detail.idCard ?: "",
            covidContactFlag = 0,
            allergyFlag = detail.allergic ?: 2,
            allergyHistory = detail.allergicHistory ?: "",
            liverFlag = detail.liver ?: 2,
            liverHistory = detail.liverInfo ?: "",
            renalFlag = detail.kidney ?: 2,
            renalHistory = detail.kidneyInfo ?: "",
            pregnantFlag = detail.pregnant ?: 0,
            isFirstInquiry = false,
            guardianName = detail.guardianName ?: "",
            guardianId = detail.guardianIdCard ?: "",
            recordId = 0,
            recordImg = "",
            remark = "",

            )
        // 组合药品列表
        val medicineList = mutableListOf<Medicine>()
        // Set count for Chinese orders. Each drug overwrites it, so the last drug's drugSet wins.
        // A drug with no drugSet counts as 1, and a null drug list leaves it at 0.
        var amount = 0 // 剂数
        detail.drugs?.let {
            it.forEach {
                amount = it.drugSet ?: 1
                val medicine = Medicine()
                // The medicine type is copied from medical. The Western branch runs only when
                // medical is 1; every other value, including null, builds a Chinese entry.
                medicine.type = detail.medical
                if (detail.medical == 1) { // 西药1
                    // The type is saved once per drug with the same value each time. When the drug
                    // list is null or empty it is never saved after the reset.
                    InquiryRepository.saveMedicineType(1)
                    medicine.western = MedicineWestern().apply {
                        this.erpDrugId = it.erpDrugId ?: ""
                        this.erpName = it.skuName
                        this.erpSpec = it.spec ?: ""
                        this.erpUnit = it.packages ?: "盒"
                        // erpNum keeps the order's original count, truncated to an integer: for
                        // example, 2.5 becomes 2. erpMerNumNoMatchDialog later compares it with
                        // the possibly clamped amount.
                        this.erpNum = it.erpDrugNum?.toInt() ?: 0
                        this.erpIsUsed = it.isUsed ?: 0

                        // An id of 0 marks the drug as unmatched, and erpMerNotMatchedDialog
                        // reports it. Three cases give 0: a missing drugId, isViolationDrug equal
                        // to 2, or a drugId that does not parse.
                        val drugId = try {
                            if (it.drugId != null) {
                                // isViolationDrug为2时ID传0
                                if (it.isViolationDrug == 2) {
                                    0
                                } else {
                                    it.drugId.toInt()
                                }
                            } else 0
                        } catch (e: Exception) {
                            0
                        }

                        this.id = drugId
                        this.name = it.commonName ?: ""
                        this.spec = it.dosageForms ?: ""
                        this.packages = it.packingUnit ?: "盒"
                        // Examples: 0, null or 150 become 99, while 30 stays 30. The limit is
                        // always in the range 1 to 99.
                        val maxQuantity = it.maxQuantity
                        // maxQuantity为0、为空或大于99时给99
                        this.limit = if (maxQuantity == 0 || maxQuantity == null || maxQuantity > 99) 99 else maxQuantity

                        // A missing value becomes 0, and 0 turns off the province-specific clamp
                        // below.
                        this.limitXinJiang = it.maxquantityFebuary ?: 0
                        // The order count defaults to 1 and is then clamped. Example: with a count
                        // of 5 and a limit of 3, amount becomes 3. If the province code is "65"
                        // and limitXinJiang is 2, amount becomes 2 even when the limit is larger.
                        this.amount = it.erpDrugNum?.toInt() ?: 1
                        this.amount = if (CacheUtil.pharmacy?.provinceCode == "65" && this.limitXinJiang > 0) {
                            if (this.amount > this.limitXinJiang) this.limitXinJiang else this.amount
                        } else {
                            if (this.amount > this.limit) this.limit else this.amount
                        }

                        // Missing risk and real-name values default to 1, and other missing flags
                        // default to 0. isViolationDrug is reset to 0 because the violation case
                        // has already been folded into id 0.
                        this.highRisk = it.riskType ?: 1
                        this.realName = it.trueName ?: 1
                        this.diagnosis = it.ifDrugHasDisease ?: 0
                        this.effects = it.drugEfficacyIds
                        this.drugCategory = it.drugCatagory ?: 0
                        this.realNameFlag = it.realNameFlag ?: 0
                        this.forbiddenFlag = it.forbiddenFlag ?: 0
                        this.preventLabel = it.preventLabel ?: ""
                        this.preventTips = it.preventTips ?: ""
                        this.isViolationDrug = 0
                    }

                } else { // 中药2
                    // Chinese entries keep the raw ERP fields alongside the matched drug data. The
                    // ERP unit defaults to "g" instead of the Western default.
                    InquiryRepository.saveMedicineType(2)
                    medicine.chinese = MedicineChinese().apply {
                        this.erpDrugId = it.erpDrugId ?: ""
                        this.erpName = it.skuName
                        this.erpSpec = it.spec ?: ""
                        this.erpUnit = it.packages ?: "g"
                        // Unlike the Western side, the Chinese erpNum stays a Float with no
                        // truncation. In erpMerNumNoMatchDialog it is compared with amount times
                        // the set count.
                        this.erpNum = it.erpDrugNum ?: 0f
                        this.erpIsUsed = it.isUsed ?: 0
                        // Same rule as the Western side: a missing or unparsable drugId becomes 0,
                        // which marks the drug as unmatched. The isViolationDrug check is not
                        // applied here.
                        val drugId = try {
                            if (it.drugId != null) it.drugId.toInt() else 0
                        } catch (e: Exception) {
                            0
                        }
                        this.id = drugId
                        this.name = it.drugname ?: ""
                        this.unit = it.drugunit ?: ""
                        this.limitAmount = it.maxDosageNum ?: 0f
                        this.limitAmountChild = it.childDosageNum ?: 0f
                        // The order quantity defaults to 1 and is capped at 999. For example, 1200
                        // becomes 999.
                        this.amount = (it.erpDrugNum ?: 1f).coerceAtMost(999f)
                        this.limitSet = it.course ?: 0
                        this.limitSetXinJiang = it.xjCourse ?: 0
                    }
                }
                medicineList.add(medicine)
            }
        }
        // Medicines are added only after the loop, all at once.
        InquiryRepository.addMedicines(medicineList)
        // For Chinese orders the last drug's drugSet becomes the set count. Western orders always
        // save 1.
        InquiryRepository.saveMedicineSetAmount(if (detail.medical == 2) amount else 1)
    }

    /**
     * 医院商品未匹配弹窗
     */
    fun erpMerNotMatchedDialog(
        context: Context,
        erpCheckConfirm: (String) -> Unit = {},
        block: () -> Unit
    ) {
        // Unmatched means the id is 0 on the part selected by type: western for type 1, chinese
        // for any other type. If no entry is unmatched, block runs at once.
        if (InquiryRepository.getErpUnusedMedicines().filter {
                if (it.type == 1) {
                    it.western.id == 0
                } else {
                    it.chinese.id == 0
                }
            }
                .isNotEmpty()
        ) {
            // "0" means no id has been picked yet. The first unmatched entry's erpDrugId is kept
            // for the positive action, and every unmatched name is added to the tip in list order.
            var firstErrorMerId = "0"
            var merNotMatchedTip = ""
            // This loop accepts only types 1 and 2. An unmatched entry of any other type passes
            // the filter above but adds nothing here.
            InquiryRepository.getErpUnusedMedicines().forEach {
                if (it.type == 1 && it.western.id == 0) {
                    firstErrorMerId = if (firstErrorMerId == "0") it.western.erpDrugId else firstErrorMerId
                    merNotMatchedTip += "【${it.western.erpName}】"
                } else if (it.type == 2 && it.chinese.id == 0) {
                    firstErrorMerId = if (firstErrorMerId == "0") it.chinese.erpDrugId else firstErrorMerId
                    merNotMatchedTip += "【${it.chinese.erpName}】"
                }
            }
            // The tip is empty when only unmatched entries of other types exist. The check below
            // then skips the popup and calls block.
            val merNotMatchedContent =
                "${merNotMatchedTip}未匹配问诊药品库。\n如果您点击【确定】未匹配商品不会开方，建议您【关联药品】补齐问诊药品。".trimIndent()
            if (merNotMatchedTip.isNotEmpty()) {
                // The popup cannot be dismissed without a choice. The negative button continues
                // through block, and the positive button passes the first unmatched ERP id to
                // erpCheckConfirm.
                showBasicPopup(
                    context,
                    primaryContent = merNotMatchedContent,
                    title = "商品未匹配",
                    negativeText = "确定",
                    positiveText = "关联药品",
                    doNegative = {
                        block()
                    },
                    doPositive = {
                        erpCheckConfirm(firstErrorMerId)
                    },
                    cancelable = false
                )
            } else {
                block()
            }
        } else {
            block()
        }
    }

    /**
     * 医院商品数量与问诊商品数量不一致弹窗
     */
    fun erpMerNumNoMatchDialog(
        context: Context,
        erpCheckConfirm: (String) -> Unit = {},
        block: () -> Unit
    ) {
        // Same "0" convention as the unmatched dialog: the first mismatching entry supplies the
        // erpDrugId passed to erpCheckConfirm.
        var firstErrorMedicineId = "0"
        val merNumNotMatchedTip: String
        var tempErrorTip = ""
        // Entries with id 0 are skipped, so unmatched drugs are left to erpMerNotMatchedDialog.
        // For Western drugs, a count clamped during conversion differs from erpNum and is reported
        // here.
        InquiryRepository.getErpUnusedMedicines().forEach {
            // Western amount is compared directly with erpNum. Chinese amount is first multiplied
            // by the saved set count: for example, 10 g times 7 sets gives 70, which matches an
            // erpNum of 70. Float values are compared exactly.
            if (it.type == 1 && it.western.amount != it.western.erpNum && it.western.id != 0) {
                firstErrorMedicineId = if (firstErrorMedicineId == "0") it.western.erpDrugId else firstErrorMedicineId
                tempErrorTip += "【${it.western.erpName}】"
            } else if (it.type == 2
                && (it.chinese.amount * InquiryRepository.getMedicineSetAmount()) != it.chinese.erpNum && it.chinese.id != 0
            ) {
                firstErrorMedicineId = if (firstErrorMedicineId == "0") it.chinese.erpDrugId else firstErrorMedicineId
                tempErrorTip += "【${it.chinese.erpName}】"
            }
        }
        // The message is always built, but it is shown only when at least one name was collected.
        merNumNotMatchedTip =
            "${tempErrorTip}订单数量与问诊药品数量不一致。\n如果您点击【确定】将按问诊数量继续开方，建议您【修改数量】使订单数量与问诊药品数量一致。".trimIndent()
        // Negative keeps the inquiry quantities and continues through block. Positive hands the
        // first mismatching id to erpCheckConfirm.
        if (tempErrorTip.isNotEmpty()) {
            showBasicPopup(
                context,
                primaryContent = merNumNotMatchedTip,
                title = "订单数量与问诊商品数量不一致",
                negativeText = "确定",
                positiveText = "修改数量",
                doNegative = {
                    block()
                },
                doPositive = {
                    erpCheckConfirm(firstErrorMedicineId)
                },
                cancelable = false
            )
        } else {
            // No mismatches found, so the flow continues without a popup.
            block()
        }
    }

    /**
     * 商品是否超出上限
     */
    fun erpMerNumExceededDialog(
        context: Context,
        block: () -> Unit
    ) {
        // These three variables are overwritten for each Chinese group. The per-medicine values
        // the message needs are stored in chineseLimits, keyed by each group's first entry.
        var limitSet = 0
        // 合计数量
        var fractionAmount = BigDecimal.ZERO
        var limitAmount = 0f
        val maxOut = mutableListOf<Medicine>()
        // 每组中药自己的合计数量、最大剂数、每付上限，弹窗按商品取用
        val chineseLimits = mutableMapOf<Medicine, Triple<BigDecimal, Int, Float>>()
        // An empty unused list leaves maxOut empty, so block runs. Any department other than the
        // Western pre-order id is checked as Chinese.
        if (InquiryRepository.getErpUnusedMedicines().isNotEmpty()) {
            if (InquiryRepository.getDepartmentId() != Department.ID_PRE_OPEN_ORDER_WESTERN) {
                // 获取数量超出的商品
                // 中药：按商品id分组 合计数量
                InquiryRepository.getErpUnusedMedicines().groupBy { it.chinese.id }.forEach { (_, list) ->
                    if (list.first().chinese.id == 0) return@forEach
                    // 中药合计数量计算：* 剂数
                    val amount = list.map {
                        it.chinese.amount
                    }.sum()
                    // Total = sum of per-set amounts times the set count. Example: 6 g + 4 g over
                    // 7 sets gives 70. If either factor is 0 or less, the total is 0.
                    val medicineSetAmount = InquiryRepository.getMedicineSetAmount() // 剂数
                    fractionAmount = if (medicineSetAmount > 0 && amount > 0) {
                        BigDecimal(amount.toString()).multiply(BigDecimal.valueOf(medicineSetAmount.toLong()))
                    } else {
                        BigDecimal.ZERO
                    }
                    // In province "65" the set limit comes from limitSetXinJiang instead of
                    // limitSet. In both cases the values are read from the group's first entry.
                    limitAmount = list.first().chinese.limitAmount  //每付上限
                    limitSet = if (CacheUtil.pharmacy?.provinceCode == "65") {
                        list.first().chinese.limitSetXinJiang
                    } else {
                        list.first().chinese.limitSet
                    }
                    // The group's first entry is stored as the key, and the same entry is added to
                    // maxOut, so the lookup when building the message finds it.
                    chineseLimits[list.first()] = Triple(fractionAmount, limitSet, limitAmount)
                    // 检查剂数是否超限
                    if (limitSet in 1..<medicineSetAmount) {
                        // A set limit of 0 means no limit. Otherwise the group is over when the
                        // limit is below the set count: for example, limit 7 with 10 sets is over.
                        maxOut.add(list.first())
                    }
                    // 检查每付用量是否超限
                    else if (amount > limitAmount && limitAmount > 0) {
                        // Checked only when the set limit did not trigger. The summed per-set
                        // amount must exceed a positive per-set cap, so 10 g against a cap of 8 g
                        // is over.
                        maxOut.add(list.first())
                    }
                }
            } else {
                // 西药：按商品id分组 合计数量
                InquiryRepository.getErpUnusedMedicines().groupBy { it.western.id }.forEach { (_, list) ->
                    if (list.first().western.id == 0) return@forEach
                    // 西药则计算
                    var sum = 0
                    // Western amounts are summed across entries that share an id. The total is
                    // compared with the first entry's limit.
                    list.forEach {
                        sum += it.western.amount
                    }
                    if (sum > list.first().western.limit) {
                        maxOut.add(list.first())
                    }
                }
            }
        }
        // Only when nothing is over the limit does the flow continue. Otherwise the popup below
        // has no action that calls block.
        if (maxOut.isEmpty()) {
            block()
            return
        }
        // 弹窗提示
        val merOutTip = SpannableStringBuilder()
        // The message is built one line per offending medicine. Western lines show the limit;
        // Chinese lines show the set count and total, followed by whichever limits are positive.
        if (InquiryRepository.getDepartmentId() == Department.ID_PRE_OPEN_ORDER_WESTERN) {
            maxOut.forEach {
                merOutTip.append("【${it.western.name}】合计数量超过上限：${it.western.limit}，请修改数量\n")
            }
        } else {
            maxOut.forEach {
                // getValue cannot miss, because every Chinese medicine added to maxOut was stored
                // in chineseLimits first.
                val (fractionAmount, limitSet, limitAmount) = chineseLimits.getValue(it)
                merOutTip.append("【${it.chinese.name}】${InquiryRepository.getMedicineSetAmount()}付，合计${fractionAmount}${it.chinese.unit}超过上限")
                if (limitSet > 0) {
                    merOutTip.append("，最大剂数${limitSet}付")
                }
                if (limitAmount > 0) {
                    merOutTip.append("，每付最多${limitAmount}${it.chinese.unit}")
                }
                merOutTip.append("\n")
            }
        }
        // The only button leads back to editing, and the dialog cannot be cancelled. The user must
        // change quantities before this check can pass.
        showBasicPopup(
            context,
            primaryContent = merOutTip.toString(),
            title = "合计数量超过上限",
            positiveText = "去修改",
            cancelable = false
        )
    }

    /**
     * 正在进行问诊
     */
    fun erpInquiryDoingDialog(context: Context) {
        // A plain warning popup with no callback and no continuation.
        showBasicPopup(context, title = "提示", positiveText = "我知道了", primaryContent = "您有进行中的问诊咨询，请勿重复发起问诊", cancelable = false)
    }
}
