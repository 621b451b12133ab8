/*
 * Holds one inquiry record, with its patient, health, guardian, drug and order fields, as an
 * immutable value.
 */
package com.syvolio.telemedicine.data.bean

/**
 * Every constructor parameter has a default, so a record can be built from any subset of named
 * arguments; as a data class it also gets value equality and copy.
 */
data class ErpInquiry(
    val phone: String? = "",
    val name: String? = "",
    val gender: Int? = 1,
    val age: Int? = 0,
    val ageMonth: Int? = 0,
    val weight: String? = null,
    val idCard: String? = "",
    val allergic: Int? = 2,
    val allergicHistory: String? = null,
    val liver: Int? = null,
    val liverInfo: String? = null,
    val kidney: Int? = 2,
    val kidneyInfo: String? = null,
    val pregnant: Int? = 0,
    val guardianIdCard: String? = "",
    val guardianName: String? = "",
    val complaint: String? = null,
    val drugs: List<ErpDrug>? = emptyList(),
    val erpId: String? = null,
    val medical: Int = 1,
    val orderNum: String = "",
    val createAt: String = "",
    val pastHistory: String? = null,
    val pharmacyId: String? = "",
    val orderStatus: Int? = 0

)
