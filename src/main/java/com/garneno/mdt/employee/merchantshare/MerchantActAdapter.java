/*
 * Grid adapter that shows each market activity as an image and a name, using the item_merchant_act
 * layout.
 */
package com.garneno.mdt.employee.merchantshare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MarketListBean;
import com.garneno.mdt.common.utils.GlideUtils;

class MerchantActAdapter extends BaseQuickAdapter<MarketListBean.MarketBean, BaseViewHolder> {

  public MerchantActAdapter() {
    super(R.layout.item_merchant_act);
  }

  @Override
  protected void convert(BaseViewHolder helper, MarketListBean.MarketBean item) {
    // GlideUtils loads the compressed picture into iv_act, and the activity name fills tv_act.
    GlideUtils.initActImage(mContext, item.compressPic, helper.getView(R.id.iv_act));
    helper.setText(R.id.tv_act, item.name);
  }
}
