/*
 * Wraps an integer code so that a multi-type list adapter can tell apart the row kinds of an
 * approval detail screen. The constructor accepts any Int, and getItemType returns it unchanged. A
 * row only maps to a known section when the code matches one of the companion constants.
 */
package com.garneno.mdt.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * The type is stored exactly as given, and nothing checks it against the constants below.
 */
class AppovalDetailItem(val type: Int) : MultiItemEntity,Serializable {

    /**
     * Codes 1 to 3 cover the request and approver sections. From 4 onward, codes mostly come in
     * pairs, basic info then follow-up items, except 12 to 14. No constant uses 15.
     */
    companion object {
        //请求基本信息
        const val REQUEST_BASIC_INFORMATION = 1
        //请求附件信息
        const val REQUEST_ATTACHMENT_INFORMATION = 2
        //审批人信息
        const val APPROVER_INFORMATION = 3
        //采购付款单基本信息
        const val PURCHASE_PAYMENT_DETAILS = 4
        //采购付款单后续流程
        const val PURCHASE_PAYMENT_ITEMS = 5
        //采购单基本信息
        const val PURCHASE_ORDER_DETAILS = 6
        //采购单后续流程
        const val PURCHASE_ORDER_ITEMS = 7
        //采购审批单基本信息
        const val PURCHASE_APPOVAL_DETAILS = 8
        //采购审批单后续流程
        const val PURCHASE_APPOVAL_ITEMS = 9
        //价格调整单基本信息
        const val PRICE_ADJUSTMENT_DETAILS = 10
        //价格调整单后续流程(商品列表)
        const val PRICE_ADJUSTMENT_ITEMS = 11
        //一次经营申请单-机构档案流程表单基础信息
        const val FIRST_BUSINESS_ORGDOC_DETAILS = 12
        //一次经营申请单-机构档案流程表单证件资料
        const val FIRST_BUSINESS_ORGDOC_DOCUMENTS = 13
        //一次经营申请单-商品档案
        const val FIRST_BUSINESS_GOODS_DETAILS = 14
        //配送出库/开票单据基本信息
        const val DISTRIBUTION_OUTBOUND_INVOICING_DETAILS = 16
        //配送出库/开票单据单据后续流程处理
        const val DISTRIBUTION_OUTBOUND_INVOICING_ITEMS = 17
        //采退/开票单据基本信息
        const val PURCHASE_REFUND_INVOICING_DETAILS = 18
        //采退/开票单据后续流程处理
        const val PURCHASE_REFUND_INVOICING_ITEMS = 19
        //商品总账账务单据基本信息
        const val COMMODITY_GL_INVOICING_DETAILS = 20
        //商品总账账务单据后续流程处理
        const val COMMODITY_GL_INVOICING_ITEMS = 21
        //分公司级调价单流程基础信息
        const val BRANCH_PRICE_ADJUSTMENT_DETAILS = 22
        //分公司级调价单流程调价商品信息
        const val BRANCH_PRICE_ADJUSTMENT_ITEMS = 23
        //统一售价管控表单基本信息
        const val UNIFIED_RETAIL_PRICE_CONTROL_DETAILS = 24
        //统一售价管控表单商品管理信息
        const val UNIFIED_RETAIL_PRICE_CONTROL_ITEMS = 25
    }

    /**
     * The adapter calls this for each row to choose its layout. For example,
     * AppovalDetailItem(PRICE_ADJUSTMENT_ITEMS) reports 11.
     */
    override fun getItemType(): Int {
        return type
    }
}
