/*
 * Approval document types, each with a display name and a string key; keys run "1" to "9" and then
 * "a" and "b", so they are single characters rather than numbers.
 */
package com.garneno.mdt.common.bean

/**
 * 审批单据类型
 */
enum class ErpApprovalType(val tpyeName: String, val typeKey: String) {
    pleaseAskForAManifest("请货单", "1"),
    purchasePaymentSchedule("采购付款计划", "2"),

    priceAdjustment("门店零售调价申请", "3"),

    purchaseOrder("采购订单", "4"),

    firstBusiness("首营商品", "5"),
    firstCommodity("首营企业", "6"),

    PurchaseRefund("采购退补开票申请", "7"),

    commodityProfitAndLoss("商品损益开票申请", "8"),

    distributionOutboundInvoicing("配送出库开票申请", "9"),

    branchPriceAdjustment("分公司零售价调整","a"),

    unifiedRetailPriceControl("零售价统一管控申请","b");

    companion object{
        // 返回所有类型的typeKey
        fun getAllTypeName(): List<String> {
            // Returns the typeKey values, not the names, in declaration order, for example ["1",
            // "2", …, "a", "b"].
            return values().map { it.typeKey }
        }
    }
}
