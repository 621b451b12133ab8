/*
 * Binds each high-price search result row by putting the title, merchant name and merchant city
 * into the row's text views. The row container is registered as a child click target, so the
 * activity's item-child listener receives taps on the whole row.
 */
package com.garneno.mdt.boss.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.HighPriceData;

public class SearchResultHPAdapter extends BaseQuickAdapter<HighPriceData.ListBean, BaseViewHolder> {

    public SearchResultHPAdapter() {
        super(R.layout.item_search_hp_result);
    }


    @Override
    protected void convert(BaseViewHolder helper, HighPriceData.ListBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_merchant_name, item.getMerchantName());
        helper.setText(R.id.tv_city, item.getMerchantCityName());

        helper.addOnClickListener(R.id.rl_search_hp_item);

    }
}
