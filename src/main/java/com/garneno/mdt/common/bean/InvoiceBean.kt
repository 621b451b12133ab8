/*
 * Invoice details whose numeric type and head codes are turned into Chinese display labels by
 * derived getters.
 */
package com.garneno.mdt.common.bean

data class InvoiceBean(
    var invoiceType: Int,// 0: 普票 1：电子发票
    val invoiceHead: Int,// 0: 个人，1：公司
    val dutyParagraph: String?,
    val bankName: String?,
    val account: String?,
    val companyName: String?,
    val companyAddress: String?,
    val memo: String?,
    val telephone: String?,
    val content: String?,
    val invoiceHeadType: Int,
    val company: String?
) {
    var amount: String? = null
        get() {
            // Prefixes a yuan sign, so "12" reads "¥12"; null reads "-".
            return field?.let { "¥$it" } ?: "-"
        }
        private set

    val sInvoiceType: String?
        get() {
            // Codes other than 0 and 1 give null instead of a label.
            return if (invoiceType == 0) "普票" else if (invoiceType == 1) "电子发票" else null
        }
    val sInvoiceHead: String?
        get() {
            // 0 maps to the individual label, 1 to company, anything else to null.
            return if (invoiceHead == 0) "个人" else if (invoiceHead == 1) "公司" else null
        }
}
