/*
 * List adapter for low-price entries, built on BaseFooterRecycleViewAdapter. Normal rows inflate
 * low_price_item into ItemHolder. Each row shows the item name, spec, manufacturer, a formatted
 * price, a count string, the merchant and its city, plus a picture loaded through GlideUtils.
 * Tapping a row routes to the same detail screen as the high-price list, but with
 * intent_param_from_lp and the row's low id.
 */
package com.garneno.mdt.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFooterRecycleViewAdapter;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.TextUtils;
import com.garneno.mdt.common.utils.Utils;

import java.util.List;

public class LowPriceAdapter extends BaseFooterRecycleViewAdapter<LowPriceData.ListBean, RecyclerView.ViewHolder> {
    public LowPriceAdapter(Context mContext) {
        super(mContext);
    }

    public LowPriceAdapter(List<LowPriceData.ListBean> dataSource, Context mContext) {
        super(dataSource, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        // Footer rows and other non-normal view types are left as they are.
        if (viewType == ITEM_TYPE_NO_NORMAL) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            LowPriceData.ListBean listBean = dataSource.get(position);
            itemHolder.cityName.setText(listBean.getMerchantCityName());
            itemHolder.goodsName.setText(listBean.getItemName());
            itemHolder.goodsSpec.setText(listBean.getSpec());
            itemHolder.goodsFactory.setText(listBean.getManufacturer());
            // The price goes through Utils.formatNumberString, is prefixed with a ¥ sign, and is
            // then passed to priceTextStyle with "¥" and 13 as arguments. For example, a formatted
            // value of 12.5 becomes ¥12.5 before styling.
            itemHolder.goodsPrice.setText(TextUtils.priceTextStyle(
                    String.format("¥%s",
                            String.valueOf(Utils.formatNumberString(listBean.getItemPrice()))
                    ),"¥", 13));
            // string_count is a format resource that takes the item count as its single string
            // argument.
            itemHolder.goodsCount.setText(mContext.getString(R.string.string_count,
                    String.valueOf(listBean.getItemNum())));
            itemHolder.merchantName.setText(listBean.getMerchantName());
            itemHolder.cityName.setText(listBean.getMerchantCityName());
            GlideUtils.initImage(mContext, listBean.getPic(), itemHolder.goodsIcon);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // As in HighPriceAdapter, the low id is read from dataSource when the tap
                    // happens, using the position captured at bind time.
                    ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                            .withString("intent_param_from", "intent_param_from_lp")
                            .withString("intent_param_id", dataSource.get(position).getLowId())
                            .navigation();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.low_price_item, viewGroup, false));
    }

    /**
     * Holds the eight row views, bound once in the constructor by the ids in the annotations.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsIcon)
        ImageView goodsIcon;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.specName)
        TextView goodsSpec;
        @BindView(R.id.factoryName)
        TextView goodsFactory;
        @BindView(R.id.priceText)
        TextView goodsPrice;
        @BindView(R.id.countText)
        TextView goodsCount;
        @BindView(R.id.shopName)
        TextView merchantName;
        @BindView(R.id.cityText)
        TextView cityName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
