/*
 * Binds each low-price search result row: item name, spec, manufacturer, price, quantity, merchant
 * and city go in as text, and the item picture is loaded through GlideUtils. The row container is
 * registered as a child click target, which the search result activity uses to open the detail
 * screen.
 */
package com.garneno.mdt.boss.search;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.utils.GlideUtils;

import java.text.DecimalFormat;

public class SearchResultLPAdapter extends BaseQuickAdapter<LowPriceData.ListBean, BaseViewHolder> {
    public SearchResultLPAdapter() {
        super(R.layout.item_search_lp_result);
    }


    @Override
    protected void convert(BaseViewHolder helper, LowPriceData.ListBean item) {
        helper.setText(R.id.tv_merchandise_name, item.getItemName());
        helper.setText(R.id.tv_merchandise_spec, item.getSpec());
        helper.setText(R.id.tv_merchandise_manufacturing, item.getManufacturer());
        // The "0.00" pattern always gives two decimal places, so a price of 5 shows as "5.00" and
        // 3.456 shows as "3.46".
        helper.setText(R.id.tv_merchandise_price, new DecimalFormat("0.00").format(item.getItemPrice()));
        helper.setText(R.id.tv_merchandise_num, "数量 " + item.getItemNum());
        helper.setText(R.id.tv_merchant_name, item.getMerchantName());
        helper.setText(R.id.tv_city, item.getMerchantCityName());
        GlideUtils.initImage(helper.itemView.getContext(), item.getPic(), helper.getView(R.id.iv_merchandise));
        helper.addOnClickListener(R.id.rl_search_lp_item);
    }
}
