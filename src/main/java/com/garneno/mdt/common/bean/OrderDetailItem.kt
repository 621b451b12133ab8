/*
 * Describes one row of an order detail list. The type passed to each constructor becomes the row
 * kind that getItemType returns, and each constructor fills only the payload that kind needs.
 * Payload fields that are not set keep empty, non-null defaults.
 */
package com.garneno.mdt.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class OrderDetailItem : MultiItemEntity, Serializable {
    constructor(type: Int) {
        this.type = type
    }

    constructor(type: Int, merItem: MerItem) {
        this.type = type
        this.merItem = merItem
    }

    constructor(type: Int, afterSalesItemList: AfterSalesOrderList) {
        this.type = type
        this.afterSalesItemList = afterSalesItemList
    }

    /**
     * Row that holds a nested list of items together with its initial expanded state.
     */
    constructor(type: Int, logList: List<MultiItemEntity>, isShowExpanded: Boolean) {
        this.type = type
        this.logList = logList
        this.isShowExpanded = isShowExpanded
    }

    /**
     * A val with no initializer, so every constructor must assign it, and it cannot change after
     * construction.
     */
    val type: Int
    override fun getItemType(): Int = type
    var merItem: MerItem = MerItem()
    var afterSalesItemList = AfterSalesOrderList()
    var logList: List<MultiItemEntity> = ArrayList()
    var isShowExpanded = false

    /**
     * 医保信息是否展开
     */
    var isYbInfoExpanded = false

    /**
     * Codes start at 3, so any new code must not repeat an existing value.
     */
    companion object {
        const val ITEM_HEADER = 9    //头部信息
        const val ITEM_FOOTER = 3    //底部信息
        const val ITEM_REFUND_MER = 4   //退订商品
        const val ITEM_REFUND_ORDER = 5   //退订申请订单
        const val ITEM_REFUND_TITLE = 6   //审核记录title

        //订单信息（用户信息，配送信息，商家信息）
        const val ITEM_INFO = 7
        const val ITEM_MER = 8   //商品信息

        /**
         * 订单详情标题 item 状态标题样式item_order_detail_info_title.xml
         */
        const val ITEM_INFO_TITLE = 10

        /**
         * 营收易
         */
        const val ITEM_TURNOVER = 11
    }
}
