/*
 * Holds one row of an approval detail as a flat bag of optional text values, with field groups
 * labelled for sales, commission, test report, approval document, price, qualification, tax
 * invoice and batch data. A list adapter reads the row kind through the multi-item interface to
 * choose how to show it.
 */
package com.garneno.mdt.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Every property defaults to null, so any one row fills only its own group. Names that differ only
 * in case, such as manufacturer and manuFacturer or memPrice and memprice, are distinct
 * properties. All values are strings, including prices and amounts, so nothing is parsed here.
 */
data class AppovalDetailItemsAll(
    val goodsCode: String? = null,
    val goodsName: String? = null,
    val manufacturer: String? = null,
    val manuFacturer: String? = null,
    val packagingUnit: String? = null,
    val baseUnit: String? = null,
    val quantity: String? = null,

    val retailPrice: String? = null,
    val settlementAmount: String? = null,
    val spec: String? = null,
    val taxIncludedAmount: String? = null,
    val taxIncludedPrice: String? = null,
    val unpaidAmount: String? = null,
    val unit: String? = null,

    val packageUnit: String? = null,

    //商品信息
    val salesVolume30Days: String? = null,
    val salesVolume60Days: String? = null,
    val salesVolume90Days: String? = null,

    //薪资提成
    val num: String? = null,
    val fmemberpricepf: String? = null,
    val flshj: String? = null,

    //检测报告
    val goodsname: String? = null,
    val fspecification: String? = null,

    //商品批文
    val goodsspec: String? = null,
    val goodsSpec: String? = null,

    //价格
    val kk_onprice: String? = null,
    val kk_nonprice: String? = null,
    val kk_profitrate: String? = null,
    val retailp: String? = null,
    val newmemprice: String? = null,
    val kk_no2oprice: String? = null,
    val memprice: String? = null,
    val cost: String? = null,
    val kk_o2oprice: String? = null,
    val ninnerprice: String? = null,
    val innerprice: String? = null,
    val newretailp: String? = null,

    //生产资质
    val authDate: String? = null,
    val authFrom: String? = null,
    val certCode: String? = null,
    val certName: String? = null,
    val conName: String? = null,
    val conType: String? = null,
    val valDate: String? = null,

    //税票
    val oldTaxprice: String? = null,
    val newTaxprice: String? = null,
    val taxPrice: String? = null,
    val taxAmount: String? = null,
    val tbreason: String? = null,

    val batchCode: String? = null,

    //批次信息
    val produceDate: String? = null,
    val amount: String? = null,
    val mle: String? = null,
    val price: String? = null,

    //上次采购价
    val lastPurp: String? = null,

    val newRetailp: String? = null,

    val memPrice: String? = null,

    val newmemPrice: String? = null,

    var localDetailType: Int = -1
) : Serializable, MultiItemEntity {

    // Returns localDetailType, which is -1 unless the caller sets it, as the view type. It is a
    // constructor property, so it also counts in equals, hashCode and copy.
    override fun getItemType() = localDetailType
}
