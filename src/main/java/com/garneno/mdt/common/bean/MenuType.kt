/*
 * Fixed set of menu entries, each pairing an integer key with a Chinese display name carried by
 * the constant.
 */
package com.garneno.mdt.common.bean

/**
 * Keys are unique but not contiguous (903, 905–907 and 913 are skipped), so a key cannot be worked
 * out from an ordinal; match on menuKey instead.
 */
enum class MenuType(val menuKey: Int, val menuName: String) {

    ORDER_MANAGE(902, "订单管理"),
    KNOWLEDGE_LEARNING(904, "知识学习"),
    AFTER_SALES_PROCESSING(908, "售后处理"),
    PRESCRIPTION_OF_CONSULTATION(909, "问诊开方"),
    DATA_ANALYSIS(910, "数据分析"),
    BUSINESS_GROWTH(911, "商家成长"),
    MEMBER_MANAGE(912,"会员管理"),
    MERCHANT_ITEM(914, "门店商品"),
    CHANNEL_ITEM(915, "渠道商品"),
    MOBILE_INVENTORY(916, "移动盘点"),
    MOBILE_APPROVAL(917, "移动审批"),
    MOBILE_REPORT(918, "经营分析"),
    MOBILE_DELIVER_GOODS(919, "移动请货"),
    ONLINE_FEEDBACK(920, "药店沙龙"),
    LIVE_STREAMING(921, "在线直播"),
    FINANCIAL_ASSISTANT(922,"金融小助手")
}
