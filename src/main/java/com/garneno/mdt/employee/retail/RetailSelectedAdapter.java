/*
 * Binds each selected promotion goods entry to a row with its name, spec and promotion price, and
 * registers the delete icon so taps reach the adapter's child-click listener rather than the row
 * click.
 */
package com.garneno.mdt.employee.retail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.ShareGoodsBean;
import com.garneno.mdt.common.utils.Utils;

/**
 * 已选推广商品列表：名称、规格、价格，点删除（iv_delete）经子控件点击回调移出。
 */
public class RetailSelectedAdapter extends BaseQuickAdapter<ShareGoodsBean.DataBean.ListBean, BaseViewHolder> {

    public RetailSelectedAdapter() {
        super(R.layout.item_retail_selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareGoodsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_goods_name, item.getItem_name());
        helper.setText(R.id.tv_goods_spec, item.getSpec());
        // The price goes through Utils.formatNumberString and then gets the yuan sign from
        // String.format.
        helper.setText(R.id.tv_goods_price, String.format("¥%s", Utils.formatNumberString(item.getPromotion_price())));
        helper.addOnClickListener(R.id.iv_delete);
    }
}
