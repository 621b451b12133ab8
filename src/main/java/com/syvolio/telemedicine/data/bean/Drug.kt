/*
 * Holds one drug record as an immutable data class whose equality, hashCode and copy work field by
 * field; implementing Serializable lets instances go through Java serialization whole.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * drugName and sellingPrice are typed Any, so readers must check their runtime type before use;
 * packingQuantity, specification and sellingPrice are the only non-null non-Int fields.
 */
data class Drug(
    val categories: String?,
    val commonName: String?,
    val dosageForms: String?,
    val drugEfficacyIds: String?,
    val drugId: Int,
    val drugName: Any?,
    val drugNum: Int,
    val forbiddenFlag: Int,
    val frequency: String?,
    val frequencyId: Int,
    val ifDrugHasDisease: Int,
    val maxAge: Int,
    val maxQuantity: Int?,
    val maxquantity_febuary: Int?,
    val minAge: Int,
    val packingQuantity: String,
    val packingUnit: String?,
    val preventLabel: String?,
    val preventTips: String?,
    val realNameFlag: Int,
    val riskType: Int?,
    val sellingPrice: Any,
    val sexLimit: Int,
    val specification: String,
    val trueName: Int,
    val usage: String?,
    val usageId: Int,
    val drugCatagory: Int?,
):Serializable{

}
