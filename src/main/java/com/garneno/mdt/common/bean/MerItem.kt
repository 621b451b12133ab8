/*
 * Holds one order line item, mostly nullable string fields, and derives display values from them
 * for the UI. The batch fields feed a picker: showBatchSel decides whether to offer it, and
 * batchSelList builds its entries from allBatchNumberList. Two flags choose whether to strike
 * through the retail price, one for sale and one for refund views. basicInfo joins code, spec and
 * unit into one line.
 */
package com.garneno.mdt.common.bean

import android.text.TextUtils
import com.garneno.rzui.picker.LinkageBean
import java.io.Serializable

/**
 * Every constructor field has a default, so partial data still builds an item; only num and
 * batchNumberList can be reassigned after construction.
 */
data class MerItem(
        val amount: String? = null,
        val beforePreferentialAmount: String? = null,
        val pharmPrice: String? = null,
        val order_item_id: String? = null,
        val merchant_item_id: String? = null,
        val goods_id: String? = null,  // 商品id
        val bn: String? = null,  // 商品编码
        val name: String? = null,  // 商品名称
        val unitPrice: String? = null,  // 单价
        val price: String? = null,  // 原单价
        val cost_price: String? = null,  // 进货价
        var num: Int? = 0,  // 购买数量
        val spec: String? = null,  // 规格
        val unit: String? = null,  // 零售单位
        val manufacturer: String? = null,  // 厂商
        val recipe_id: String? = null,  // 处方ID
        val thumbnail_pic: String? = null,  // 商品图片
        val identification: Int? = null,  // 仓库标识
        val channel_id: String? = null,  // 渠道id
        val doctor: String? = null,  // 开方医生
        val pharmacist_name: String? = null,  // 及时调配的调配药师
        val image_url: String? = null,  // 处方图片url
        val group_type: Int? = 0,  // 组合商品标识, 0为非组合商品，1第一件组合商品，2后面的组合商品
        val erpItemId: String? = null,  // 商品的erp品项id
        val ordersGroupItems: List<Any>? = null,
        val clerk_id: String? = null,  // (长处方)开方医生的职业证书编号
        val sales_price: String? = null,  // 零售价
        val cf_property: String? = null,  // (长处方)处方所属科室
        val prescription_category: String? = null,  // 处方类型 门诊处方 急诊处 普通日处方 等。
        val average_price: String? = null,  // 平均价
        val average_flag: Int? = 0,  // 一单多品标识，1：标识每个单体商品单价，0：标识打包商品
        val price_flag: Int? = 0,  // 单品优惠叠加券标识，1：参与，0：不参与
        val preferential_price: String? = null,  // 优惠后价格
        val backNums: Int? = 0,  // 退货数量
        val backUnitPrice: String? = null,  // 退款单价
        val backTotalAmount: String? = null,  // 退款总金额
        val allBatchNumberList: List<MerBatch>? = null, // 全部批号列表
        var batchNumberList: List<MerBatch>? = null, // (选择的，用来算交易金额)
        val thumbnailPic: String? = null,  // 商品图片
        val itemName: String? = null,  // 商品名字
        val salesPrice: String? = null, // 零售价
        val refundTime: String? = null, // 退款时间
        val orderItemId: String? = null // 原订单的商品id
) :Serializable
{
    // 注意这个值不是必然有值的，属于选填
    var item_type: Int? = null // 这个值是用在大码询价中，指明该商品的性质，1 普通，0 组合商品
        get() = field ?: 0
        // The getter turns an unset value into 0, so reads never return null, and code outside the
        // class cannot assign it.
        private set

    // Null and empty lists both give false.
    val showBatchSel: Boolean
        get() = allBatchNumberList != null && allBatchNumberList.isNotEmpty()

    val batchSelList: List<LinkageBean<MerBatch>>
        get() {
            // A new list is built on every read, so changing it does not affect later reads.
            val beanArrayList: MutableList<LinkageBean<MerBatch>> = ArrayList()
            if (allBatchNumberList != null) {
                for (batch in allBatchNumberList) {
                    // A batch with no number gets an empty label instead of null.
                    val name = batch.batchNumber ?: ""
                    beanArrayList.add(LinkageBean(batch, name))
                }
            }
            // 最后追加一个手动输入
            beanArrayList.add(LinkageBean(null, "手动输入"))
            // The list always ends with the manual-input entry, whose payload is null; for
            // example, two batches give three entries.
            return beanArrayList
        }

    // A null preferential_price with a non-empty sales_price counts as different, so the
    // strike-through shows.
    val isShowUnderlinedPrice: Boolean
        get() = !TextUtils.isEmpty(sales_price) && sales_price != preferential_price

    // Same rule for refunds, comparing salesPrice with backUnitPrice.
    val isShowUnderlinedPriceBack: Boolean
        get() = !TextUtils.isEmpty(salesPrice) && salesPrice != backUnitPrice

    // 显示药品详情中的第二行，几种information的串
    // 合并不为空项，中间加"/"链接
    val basicInfo: String
        get() {
            // Example: bn "A1", empty spec and unit "box" give "A1/box"; with all three empty the
            // result is "".
            var info = ""
            if (!TextUtils.isEmpty(bn)) {
                info += bn
            }

            // 加入商品规格
            if (!TextUtils.isEmpty(info)) { // 多串合并中间加分隔符
                if (!TextUtils.isEmpty(spec)) {
                    info += "/$spec"
                }
            } else {
                if (!TextUtils.isEmpty(spec)) {
                    info += spec
                }
            }

            // 加入商品单位
            if (!TextUtils.isEmpty(info)) { // 多串合并中间加分隔符
                if (!TextUtils.isEmpty(unit)) {
                    info += "/$unit"
                }
            } else {
                if (!TextUtils.isEmpty(unit)) {
                    info += unit
                }
            }
            return info
        }
}
