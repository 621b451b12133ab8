/*
 * Shows the user's own high-price entries in a list that has a footer. Each data row is bound to a
 * card with the entry's title and two buttons, edit and down, and their visibility follows the
 * entry's marketable flag. onCreateNormalViewHolder inflates mine_high_price_item, and the
 * ItemHolder constructor fills the holder's view fields through ButterKnife. onBindViewHolder
 * reads the entry from the base adapter's dataSource. A click on either button passes the current
 * entry and the clicked view to the base adapter's action listener, so the listener tells edit
 * from down by the view.
 */
package com.garneno.mdt.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFooterRecycleViewAdapter;
import com.garneno.mdt.common.bean.HighPriceData;

import java.util.List;

public class MineHighPriceAdapter extends BaseFooterRecycleViewAdapter<HighPriceData.ListBean, RecyclerView.ViewHolder> {
    public MineHighPriceAdapter(Context mContext) {
        super(mContext);
    }

    public MineHighPriceAdapter(List<HighPriceData.ListBean> dataSource, Context mContext) {
        super(dataSource, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType) {
        // item type 2 is a normal data row
        if (itemType == ITEM_TYPE_NO_NORMAL) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Footer rows and any other non-normal item type skip this branch, so nothing is bound
            // for them here.
            final HighPriceData.ListBean bean = dataSource.get(position);
            itemHolder.content.setText(bean.getTitle());
            // A marketable value of 0 shows the down layout and hides both buttons, and 1 does the
            // reverse. Any other value hides all three.
            itemHolder.downLayout.setVisibility(bean.getMarketable() == 0 ? View.VISIBLE : View.GONE);
            itemHolder.downBtn.setVisibility(bean.getMarketable() == 1 ? View.VISIBLE : View.GONE);
            itemHolder.editBtn.setVisibility(bean.getMarketable() == 1 ? View.VISIBLE : View.GONE);
            itemHolder.downBtn.setOnClickListener(v -> {
                // The position is read when the click happens rather than captured at bind time,
                // so a row that has moved since binding still maps to its current entry.
                // NO_POSITION means the holder is detached or being updated, and the click is
                // dropped.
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
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_high_price_item, parent, false));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentLayout)
        View contetnLayout;
        @BindView(R.id.downLayout)
        View downLayout;
        @BindView(R.id.cardLayout)
        View cardView;
        @BindView(R.id.editBtn)
        ImageButton editBtn;
        @BindView(R.id.downBtn)
        ImageButton downBtn;
        @BindView(R.id.publishContent)
        TextView content;
        @BindView(R.id.downText)
        TextView downMark;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
