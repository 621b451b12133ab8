/*
 * Carries the fields of a purchase payment request as nullable strings, each defaulting to null so
 * a caller can set any subset by name. Being Serializable, an instance can pass through Java
 * serialization as one object.
 */
package com.garneno.mdt.erpInfo.bean

import java.io.Serializable

/**
 * Amounts, dates and margins are kept as raw strings, so nothing here parses or checks them. The
 * data class derives equals, hashCode and copy from every property.
 */
data class ErpPurchasePaymentReqBaseBean(
    val accountsPayableBalance: String? = null,
    val bankAccount: String? = null,
    val bankName: String? = null,
    val contact: String? = null,
    val deliveryAddress: String? = null,
    val department: String? = null,
    val documentNumber: String? = null,
    val inspectionDate: String? = null,
    val inspector: String? = null,
    val inventoryAmount: String? = null,
    val invoiceDate: String? = null,
    val last30DaysSales: String? = null,
    val lastGrossProfit: String? = null,
    val lastProfitMargin: String? = null,
    val lastThreeMonthsSales: String? = null,
    val lastSalesQuantity: String? = null,

    //收款单位
    val payeeName: String? = null,
    val paymentAmount: String? = null,
    val paymentReason: String? = null,
    val prepaid: String? = null,
    val purchaser: String? = null,
    val remarks: String? = null,

    val supplierName: String? = null,
    val supplierNumber: String? = null
) : Serializable
