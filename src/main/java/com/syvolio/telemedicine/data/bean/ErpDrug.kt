/*
 * Carries one drug record as a Kotlin data class, so equality, hashing and copy() compare or
 * reproduce every listed field. Because every parameter has a default, it can be built with no
 * arguments.
 */
package com.syvolio.telemedicine.data.bean

/**
 * Only skuId and skuName are non-null. The rest may hold null even where their defaults are
 * non-null, and orderNum and usage start as null. Counters like drugNum, riskType, trueName and
 * drugSet default to 1 rather than 0.
 */
data class ErpDrug(
    val skuId: String="",
    val skuName: String="",
    val orderNum: String?=null,
    val erpDrugId: String? = "",
    val erpDrugNum: Float? = 0f,
    val spec: String? = "",
    val packages: String? = "盒",
    val commonName: String? = "",
    val dosageForms: String? = "",
    val drugEfficacyIds: String? = "",
    val drugCatagory: Int? = 0,
    val drugId: String? = "",
    val drugNum: Int? = 1,
    val frequency: String? = "",
    val ifDrugHasDisease: Int? = 0,
    val isViolationDrug: Int? = 0,
    val maxAge: Int? = 0,
    val minAge: Int? = 0,
    val maxQuantity: Int? = 0,
    val maxquantityFebuary: Int? = 0,
    val packingUnit: String? = "盒",
    val preventLabel: String? = "",
    val forbiddenFlag: Int? = 0,
    val preventTips: String? = "",
    val realNameFlag: Int? = 0,
    val riskType: Int? = 1,
    val specification: String? = "",
    val trueName: Int? = 1,
    val usage: String?= null,
    val isUsed:Int?=0,
    val drugname:String?="",
    val drugunit:String?="g",
    val maxDosageNum:Float?=0f,
    val childDosageNum:Float?=0f,
    val course:Int?=0,
    val xjCourse:Int?=0,
    val drugSet:Int?=1

)
