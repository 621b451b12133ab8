package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * Describe: 审批单据的表头信息（各类 ERP 审批共用，每类只显示其中几项）。
 * 全部为可空字符串，缺的字段保持 null，界面显示“暂无”。
 */
data class AppovalDetailInfoAll(
    //付款申请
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
    val lastThreeMonthsGrossProfit: String? = null,
    val lastThreeMonthsGrossProfitMargin: String? = null,
    val lastThreeMonthsSales: String? = null,
    val lastThreeMonthsSalesQuantity: String? = null,
    val payeeName: String? = null,
    val paymentAmount: String? = null,
    val paymentReason: String? = null,
    val prepaid: String? = null,
    val purchaser: String? = null,
    val remark: String? = null,
    val supplierName: String? = null,
    val supplierNumber: String? = null,

    //采购、调价、首营等
    val businessName: String? = null,
    val kk_mdname: String? = null,
    val deliVery: String? = null,
    val joinType: String? = null,
    val orgName: String? = null,
    val orgname: String? = null,
    val reason: String? = null,
    val requiredDate: String? = null,
    // "Y"/"N"，显示前改为“是”/“否”
    var needAdvancePayment: String? = null,
    var basicDrug: String? = null,
    var importedDrug: String? = null,

    //涉及机构
    val orgList: List<AppovalOrgData>? = null,

    //本地：表头是否展开
    var isLocalExpand: Boolean = false,
) : Serializable {

    /**
     * 涉及机构的名称，以“、”连接；没有机构时为 null。
     */
    val showContainsOrg: String?
        get() = orgList?.takeIf { it.isNotEmpty() }?.joinToString("、") { it.orgName ?: "" }
}
