/*
 * Binds each MerchandiseInfo to a row of the line-merchandise list. The convert method fills in
 * name, barcode, manufacturer, price and stock, and uses "-" for empty text. It fades the image
 * and shows a badge for forbidden items. It picks labels, colours and button visibility from the
 * state, isSyncPrice and isSyncStore flags. The action buttons and the image are registered as
 * child-click views, so the owning screen handles their taps through the adapter's child-click
 * listener.
 */
package com.garneno.mdt.ui.merchandise.search

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerchandiseInfo
import com.garneno.mdt.common.utils.GlideUtils

class LineMerchandiseAdapter : BaseQuickAdapter<MerchandiseInfo, BaseViewHolder>(R.layout.item_merchandise_line) {

    /**
     * Runs for every bound row, including recycled ones, so each branch sets both the shown and
     * the hidden case. Dropping an else would leave the previous item's visibility or alpha on the
     * view.
     */
    override fun convert(helper: BaseViewHolder, item: MerchandiseInfo) {
        if (item.isPrescription) {
            // setGone with true makes the view visible and false makes it gone, so the
            // prescription icon appears only for prescription items.
            helper.setGone(R.id.iv_prescription,true)
            helper.setImageResource(R.id.iv_prescription,R.mipmap.icon_m_rx)
        } else {
            helper.setGone(R.id.iv_prescription,false)
        }

        GlideUtils.initGoodsImage(mContext, item.thumbnailPic, helper.getView(R.id.iv_goodsIcon))
        if (item.itemName.isNullOrEmpty()) {
            helper.setText(R.id.tv_name, "-")
        } else {
            helper.setText(R.id.tv_name, item.itemName)
        }

        if (item.forbidSaleFlag == 1) {
            helper.setGone(R.id.trv_prohibited_items, true)

            // Forbidden items (forbidSaleFlag 1) have their image faded to 30% opacity. The else
            // branch restores full opacity for recycled rows.
            helper.getView<ImageView>(R.id.iv_goodsIcon).alpha = 0.3f

        } else {
            helper.setGone(R.id.trv_prohibited_items, false)
            helper.getView<ImageView>(R.id.iv_goodsIcon).alpha = 1f
        }

        if (item.barcode.isNullOrEmpty()) {
            helper.setText(R.id.tv_des, "-")
        } else {
            helper.setText(R.id.tv_des, item.barcode)
        }


        if (item.manufacturer.isNullOrEmpty()) {
            helper.setText(R.id.tv_factory, "-")
        } else {
            helper.setText(R.id.tv_factory, item.manufacturer)
        }

        // Whether channelSkuPrice is empty decides the placeholder, while the formatted
        // showChannelSkuPrice is what gets displayed.
        if (item.channelSkuPrice.isNullOrEmpty()) {
            helper.setText(R.id.tv_price, "-")
        } else {
            helper.setText(R.id.tv_price, "" + item.showChannelSkuPrice)
        }
        helper.setText(R.id.tv_stock, item.showChannelRealInventory)
        // Only state 1 takes the second style. Any other value, null included, shows 上架 on a
        // filled background with white text, while 1 shows 下架 with an outlined blue style.
        val state: Int? = item.state
        helper.setText(R.id.tv_btn_3, if (state != 1) "上架" else "下架")
        helper.setBackgroundRes(
            R.id.tv_btn_3,
            if (state != 1) R.drawable.bg_corners_16_main else R.drawable.bg_stroke_16_1e9fff
        )
        helper.setTextColor(R.id.tv_btn_3, if (state != 1) Color.WHITE else Color.parseColor("#1E9FFF"))
        helper.setText(R.id.tv_available_stock, item.channelSkuStock)
        helper.setText(R.id.tv_platform_price, item.channelSkuPrice)
        helper.setText(R.id.tv_btn_1, "改库存")
        helper.setText(R.id.tv_btn_2, "改价格")
        val isPlatformPricing: Int? = item.isSyncPrice
        // isSyncPrice must be exactly 1 to show the price-edit button and the manual-pricing tag.
        // 0, null or any other value hides tv_btn_2 and shows the system-pricing tag; either
        // branch overwrites the price text set above.
        if (isPlatformPricing != 1) {
            helper.setGone(R.id.tv_btn_2, false)
            helper.setText(R.id.tv_platform_price, "系统定价")
            helper.setBackgroundRes(R.id.tv_platform_price, R.drawable.bg_corners_2_f0faf2)
            helper.setTextColor(R.id.tv_platform_price, Color.parseColor("#2DA641"))
        } else {
            helper.setGone(R.id.tv_btn_2, true)
            helper.setText(R.id.tv_platform_price, "手动定价")
            helper.setBackgroundRes(R.id.tv_platform_price, R.drawable.bg_corners_2_fff5ed)
            helper.setTextColor(R.id.tv_platform_price, Color.parseColor("#ED6A0C"))
        }
        val isPlatformStock: Int? = item.isSyncStore
        // Stock follows the same rule: isSyncStore 1 shows the stock-edit button and the
        // independent-stock tag, and anything else hides the button and shows the shared-stock
        // tag.
        if (isPlatformStock != 1) {
            helper.setGone(R.id.tv_btn_1, false)
            helper.setText(R.id.tv_available_stock, "共享库存")
            helper.setBackgroundRes(R.id.tv_available_stock, R.drawable.bg_corners_2_f0faf2)
            helper.setTextColor(R.id.tv_available_stock, Color.parseColor("#2DA641"))
        } else {
            helper.setGone(R.id.tv_btn_1, true)
            helper.setText(R.id.tv_available_stock, "独立库存")
            helper.setBackgroundRes(R.id.tv_available_stock, R.drawable.bg_corners_2_fff5ed)
            helper.setTextColor(R.id.tv_available_stock, Color.parseColor("#ED6A0C"))
        }
        // These four views report taps to the adapter's item-child click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_btn_3, R.id.iv_goodsIcon)
    }
}
