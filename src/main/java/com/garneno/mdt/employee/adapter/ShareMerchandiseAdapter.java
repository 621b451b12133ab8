/*
 * Shows goods entries in a BaseQuickAdapter list, each with its image, name, spec, manufacturer,
 * price, a divider, and up to four promotion slots. convert is called per row with the holder and
 * item. It picks between a plain price and a discounted price with a struck-through original, then
 * shows one promotion slot per promotion, up to four. initPromotion fills a single slot's icon and
 * title from a promotion entry.
 */
package com.garneno.mdt.employee.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.ShareInfoBean;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.Utils;

import java.util.List;

public class ShareMerchandiseAdapter extends BaseQuickAdapter<ShareInfoBean.DataBean.SpreadInfoBean.ListBean, BaseViewHolder> {
    /**
     * layoutResId must name a layout that contains every view id used in convert.
     */
    public ShareMerchandiseAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShareInfoBean.DataBean.SpreadInfoBean.ListBean item) {
        GlideUtils.initGoodsImage(mContext, item.getThumbnail_pic(), helper.getView(R.id.iv_merchandise));
        helper.setText(R.id.tv_merchandise_name, item.getItem_name());
        helper.setText(R.id.tv_merchandise_spec, item.getSpec());
        helper.setText(R.id.tv_merchandise_manufacturing, item.getManufacturer());
        // When the promotion price is below the sales price, both prices show: promotion 8 and
        // sales 10 give "8" and a struck "¥10"; equal or higher promotion prices show only the
        // sales price and blank the second text.
        if (item.getPromotion_price() < item.getSales_price()) {
            helper.setText(R.id.tv_price, Utils.formatNumberString(item.getPromotion_price()));
            helper.setText(R.id.tv_price_x, "¥" + Utils.formatNumberString(item.getSales_price()));
            TextView tvPriceX = helper.getView(R.id.tv_price_x);
            // Anti-aliasing smooths the strike-through line drawn by the flag set next.
            tvPriceX.getPaint().setAntiAlias(true);
            tvPriceX.getPaint().setFlags(tvPriceX.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_price, Utils.formatNumberString(item.getSales_price()));
            helper.setText(R.id.tv_price_x, "");
        }
        // The divider hides on the row whose adapter position is the last index of mData.
        helper.setVisible(R.id.v_line, helper.getAdapterPosition() != mData.size() - 1);
        List<ShareInfoBean.DataBean.SpreadInfoBean.ListBean.PromotionListBean> promotionList = item.getPromotionList();
        // All slots start gone; a list with promotions shows as many as it fills below.
        helper.setGone(R.id.iv_promotion_1,false);
        helper.setGone(R.id.iv_promotion_2,false);
        helper.setGone(R.id.iv_promotion_3,false);
        helper.setGone(R.id.iv_promotion_4,false);
        helper.setGone(R.id.tv_promotion_1,false);
        helper.setGone(R.id.tv_promotion_2,false);
        helper.setGone(R.id.tv_promotion_3,false);
        helper.setGone(R.id.tv_promotion_4,false);
        if (promotionList != null && promotionList.size() > 0) {
            // The "promotion" label shows whenever at least one promotion exists.
            helper.setGone(R.id.tv_promotion, true);
            // The number of visible slots matches the list size, capped at four: a list of 6 shows
            // all four slots.
            if (promotionList.size() == 1) {
                helper.setGone(R.id.iv_promotion_1,true);
                helper.setGone(R.id.tv_promotion_1,true);
            } else if (promotionList.size() == 2) {
                helper.setGone(R.id.iv_promotion_1,true);
                helper.setGone(R.id.iv_promotion_2,true);
                helper.setGone(R.id.tv_promotion_1,true);
                helper.setGone(R.id.tv_promotion_2,true);
            } else if (promotionList.size() == 3) {
                helper.setGone(R.id.iv_promotion_1,true);
                helper.setGone(R.id.iv_promotion_2,true);
                helper.setGone(R.id.iv_promotion_3,true);
                helper.setGone(R.id.tv_promotion_1,true);
                helper.setGone(R.id.tv_promotion_2,true);
                helper.setGone(R.id.tv_promotion_3,true);
            }else if (promotionList.size() >= 4){
                helper.setGone(R.id.iv_promotion_1,true);
                helper.setGone(R.id.iv_promotion_2,true);
                helper.setGone(R.id.iv_promotion_3,true);
                helper.setGone(R.id.iv_promotion_4,true);
                helper.setGone(R.id.tv_promotion_1,true);
                helper.setGone(R.id.tv_promotion_2,true);
                helper.setGone(R.id.tv_promotion_3,true);
                helper.setGone(R.id.tv_promotion_4,true);
            }
            // The loop walks the whole list, but only indices 0 to 3 have slots, so entries past
            // the fourth are skipped.
            for (int i = 0; i < promotionList.size(); i++) {
                if (i == 0){
                    initPromotion(promotionList.get(0),helper.getView(R.id.iv_promotion_1),helper.getView(R.id.tv_promotion_1));
                }else if (i == 1){
                    initPromotion(promotionList.get(1),helper.getView(R.id.iv_promotion_2),helper.getView(R.id.tv_promotion_2));
                }else if (i == 2){
                    initPromotion(promotionList.get(2),helper.getView(R.id.iv_promotion_3),helper.getView(R.id.tv_promotion_3));
                }else if (i == 3){
                    initPromotion(promotionList.get(3),helper.getView(R.id.iv_promotion_4),helper.getView(R.id.tv_promotion_4));
                }
            }
        }else {
            helper.setGone(R.id.tv_promotion, false);
        }
    }

    /**
     * Sets the icon for types 12 (buy-and-get gift), 3 (spend-threshold gift), 4 (discount) and 13
     * (special price); any other type leaves the icon as it was.
     */
    private void initPromotion(ShareInfoBean.DataBean.SpreadInfoBean.ListBean.PromotionListBean data, ImageView iv, TextView tv) {
        int promotion_type = data.getPromotion_type();
        switch (promotion_type) {
            case 12://买赠
                iv.setImageResource(R.mipmap.maiz);
                break;
            case 3://满赠
                iv.setImageResource(R.mipmap.manz);
                break;
            case 4://折扣
                iv.setImageResource(R.mipmap.zk);
                break;
            case 13://特价
                iv.setImageResource(R.mipmap.tj);
                break;
            default:
                break;
        }
        // Takes the title of the first goods promotion entry, so each promotion must carry at
        // least one such entry or get(0) throws.
        tv.setText(data.getGoods_promotion_list().get(0).getTitle());
    }
}
