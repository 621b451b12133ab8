/*
 * Fills one merchandise row with the prescription icon, thumbnail, name, barcode, manufacturer,
 * price, stock and a sale-status button, and shows "-" for any empty text field. Clicks on the
 * delete button, the status button and the thumbnail are registered as child clicks, so the
 * adapter's owner decides what they do.
 */
package com.garneno.mdt.ui.merchandise.search

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerchandiseInfo
import com.garneno.mdt.common.utils.GlideUtils

class ShopMerchandiseAdapter :
    BaseQuickAdapter<MerchandiseInfo, BaseViewHolder>(R.layout.item_merchandise_shop) {

    override fun convert(helper: BaseViewHolder, item: MerchandiseInfo) {
        // 处方标识
        if (!item.isPrescription) {
            // In BaseViewHolder, setGone(id, false) hides the view and true shows it, so the Rx
            // icon appears only for prescription items.
            helper.setGone(R.id.iv_prescription, false)
        } else {
            helper.setGone(R.id.iv_prescription, true)
            helper.setImageResource(R.id.iv_prescription, R.mipmap.icon_m_rx)
        }

        // 图片展示
        GlideUtils.initGoodsImage(
            mContext,
            item.thumbnailPic,
            helper.getView(R.id.iv_goodsIcon)
        )

        // 名称展示
        if (item.itemName.isNullOrEmpty()) {
            helper.setText(R.id.tv_name, "-")
        } else {
            helper.setText(R.id.tv_name, item.itemName)
        }

        // 禁售标识展示
        if (item.forbidSaleFlag != 1) {
            // A flag of 1 marks a sale-forbidden item: its label is shown and the thumbnail is
            // dimmed to 0.3 alpha. Any other value hides the label and restores full opacity,
            // which matters because recycled rows keep the view state of the previous item.
            helper.setGone(R.id.trv_prohibited_items, false)
            helper.getView<ImageView>(R.id.iv_goodsIcon).alpha = 1f
        } else {
            helper.setGone(R.id.trv_prohibited_items, true)
            helper.getView<ImageView>(R.id.iv_goodsIcon).alpha = 0.3f
        }

        // 条形码展示
        if (item.barcode.isNullOrEmpty()) {
            helper.setText(R.id.tv_des, "-")
        } else {
            helper.setText(R.id.tv_des, item.barcode)
        }

        // 厂家展示
        if (item.manufacturer.isNullOrEmpty()) {
            helper.setText(R.id.tv_factory, "-")
        } else {
            helper.setText(R.id.tv_factory, item.manufacturer)
        }

        // 价格展示
        if (item.salePrice.isNullOrEmpty()) {
            helper.setText(R.id.tv_price, "-")
        } else {
            // The empty check looks at salePrice, but the text shown is showSalePrice.
            helper.setText(R.id.tv_price, "" + item.showSalePrice)
        }

        //库存量展示
        helper.setText(R.id.tv_stock, item.showInventory)

        //按钮展示
        helper.setText(R.id.tv_btn_2, if (item.sellStatus != 1) "可售" else "禁售")
        helper.setBackgroundRes(
            R.id.tv_btn_2,
            if (item.sellStatus != 1) R.drawable.bg_corners_16_main else R.drawable.bg_stroke_16_1e9fff
        )
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white, used on the filled background
        // when sellStatus is not 1. Status 1 gets a blue outline with blue text.
        helper.setTextColor(
            R.id.tv_btn_2,
            if (item.sellStatus != 1) -0x1 else Color.parseColor("#1E9FFF")
        )
        helper.setText(R.id.tv_btn_1, "删除")
        helper.addOnClickListener(R.id.tv_btn_1, R.id.tv_btn_2, R.id.iv_goodsIcon)
    }
}
