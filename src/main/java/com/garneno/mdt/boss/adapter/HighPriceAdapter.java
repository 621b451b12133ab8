/*
 * List adapter for high-price entries, built on BaseFooterRecycleViewAdapter, which supplies
 * dataSource, mContext and the view-type split. Normal rows inflate high_price_item into
 * ItemHolder and show the entry's title, merchant name and merchant city. Tapping a row routes to
 * InformationDetailActivity with a source marker and the entry's high id.
 */
package com.garneno.mdt.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFooterRecycleViewAdapter;
import com.garneno.mdt.common.bean.HighPriceData;

import java.util.List;

public class HighPriceAdapter extends BaseFooterRecycleViewAdapter<HighPriceData.ListBean, RecyclerView.ViewHolder> {

    public HighPriceAdapter(List<HighPriceData.ListBean> dataSource, Context mContext) {
        super(dataSource, mContext);
    }

    public HighPriceAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Only ITEM_TYPE_NO_NORMAL rows are filled; other view types pass through untouched. The
     * position indexes dataSource directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        if (viewType == ITEM_TYPE_NO_NORMAL) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            HighPriceData.ListBean listBean = dataSource.get(position);
            itemHolder.content.setText(listBean.getTitle());
            itemHolder.shopName.setText(listBean.getMerchantName());
            itemHolder.cityName.setText(listBean.getMerchantCityName());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The id is read at click time, from dataSource at the captured position. The
                    // from value intent_param_from_hp differs from the low-price list's
                    // intent_param_from_lp, and both lists open the same screen.
                    ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                            .withString("intent_param_from", "intent_param_from_hp")
                            .withString("intent_param_id", dataSource.get(position).getHighId())
                            .navigation();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.high_price_item, viewGroup, false));
    }

    /**
     * Views are bound in the constructor, so every field is set once the holder exists.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.cityText)
        TextView cityName;
        @BindView(R.id.publishContent)
        TextView content;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
