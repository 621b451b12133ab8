/*
 * Shows the user's own low-price goods in a list that has a footer. Each data row is bound to an
 * image, name, spec, maker, price and count. The edit and down buttons, or the down layout, are
 * shown according to the entry's marketable flag. onCreateNormalViewHolder inflates
 * mine_low_price_item, and the ItemHolder constructor fills its fields. onBindViewHolder takes the
 * entry at the row's position from the base adapter's dataSource. A tap on either button hands the
 * entry at the current position and the tapped view to the base adapter's action listener.
 */
package com.garneno.mdt.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFooterRecycleViewAdapter;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.TextUtils;
import com.garneno.mdt.common.utils.Utils;

public class MineLowPriceAdapter extends BaseFooterRecycleViewAdapter<LowPriceData.ListBean, RecyclerView.ViewHolder> {

    public MineLowPriceAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType) {
        // item type 2 is a normal data row
        if (itemType == ITEM_TYPE_NO_NORMAL) {
            // Only normal data rows enter this branch, and footer rows are left as inflated.
            final ItemHolder itemHolder = (ItemHolder) holder;
            final LowPriceData.ListBean bean = dataSource.get(position);
            itemHolder.goodsName.setText(bean.getItemName());
            // A marketable value of 0 shows the down layout, and together with the lines below it
            // hides both buttons. A value of 1 hides the layout and shows both buttons, and any
            // other value hides all three.
            itemHolder.downLayout.setVisibility(bean.getMarketable() == 0 ? View.VISIBLE : View.GONE);
            itemHolder.goodsSpec.setText(bean.getSpec());
            itemHolder.goodsFactory.setText(bean.getManufacturer());
            // The item price first goes through Utils.formatNumberString and is prefixed with ¥.
            // That string, the ¥ mark and 13 are then passed to TextUtils.priceTextStyle, whose
            // result is what the view shows.
            itemHolder.goodsPrice.setText(TextUtils.priceTextStyle(String.format("¥%s", Utils.formatNumberString(bean.getItemPrice())), "¥", 13));
            // With %s, a null count is shown as the text null after the colon rather than
            // throwing.
            itemHolder.goodsCount.setText(String.format(":%s", bean.getItemNum()));
            itemHolder.downBtn.setVisibility(bean.getMarketable() == 1 ? View.VISIBLE : View.GONE);
            itemHolder.editBtn.setVisibility(bean.getMarketable() == 1 ? View.VISIBLE : View.GONE);
            GlideUtils.initDetailImage(mContext, bean.getPic(), itemHolder.goodsIcon);
            itemHolder.downBtn.setOnClickListener(v -> {
                // The adapter position is read at click time, so an entry moved after binding is
                // still found correctly. A holder that reports NO_POSITION while detached or being
                // updated ignores the tap.
                if (action != null && itemHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    action.onViewClick(dataSource.get(itemHolder.getAdapterPosition()), v);
                }
            });
            itemHolder.editBtn.setOnClickListener(v -> {
                if (action != null && itemHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    action.onViewClick(dataSource.get(itemHolder.getAdapterPosition()), v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_low_price_item, parent, false));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentLayout)
        View contentLayout;
        @BindView(R.id.downLayout)
        View downLayout;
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
        @BindView(R.id.editBtn)
        ImageButton editBtn;
        @BindView(R.id.downBtn)
        ImageButton downBtn;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
