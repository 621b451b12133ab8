/*
 * Shows a checkable list of goods with price, reward, VIP and end-date details and a row of
 * activity tags, on top of a footer-aware base adapter. The base class supplies mContext,
 * dataSource and the view type for each position. Only view type 2 is bound here, through
 * ItemHolder, whose fields are filled by ButterKnife. Tapping a row or its checkbox flips the
 * checked flag stored on the data item, redraws that row and reports the new state and position to
 * the optional listener.
 */
package com.garneno.mdt.employee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFooterRecycleViewAdapter;
import com.garneno.mdt.common.bean.ShareGoodsBean;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RetailListAdapter extends BaseFooterRecycleViewAdapter<ShareGoodsBean.DataBean.ListBean, RecyclerView.ViewHolder> {

    /**
     * Replaces any earlier listener; passing null turns the check callbacks off, since the click
     * handlers test for null.
     */
    public void setListener(OnCheckedSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Public as well as settable, so callers may also assign it directly.
     */
    public OnCheckedSelectListener listener;

    public RetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving it to RecyclerView to add the view.
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.retail_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // view type 2 is a normal goods item
        if (viewType == 2) {
            ItemHolder itemHolder = (ItemHolder) holder;
            ShareGoodsBean.DataBean.ListBean itemData = dataSource.get(position);
            itemHolder.goodsName.setText(itemData.getItem_name());
            itemHolder.goodsSpec.setText(itemData.getSpec());
            itemHolder.checkBox.setChecked(itemData.isChecked());
            itemHolder.goodsFactory.setText(itemData.getManufacturer());
            itemHolder.goodsPrice.setText(Utils.formatNumberString(itemData.getPromotion_price()));
            // reward_type 0 hides both the reward-type label and the normal reward block; any
            // other value shows them.
            itemHolder.rewardTypeText.setVisibility(itemData.getReward_type() == 0 ? View.GONE : View.VISIBLE);
            itemHolder.normalRewardLayout.setVisibility(itemData.getReward_type() == 0 ? View.GONE : View.VISIBLE);
            // A VIP reward of 0 or less hides the VIP block, for example 0.0 hides it and 1.5
            // shows it.
            itemHolder.vipRewardLayout.setVisibility(itemData.getVip_reward_price() <= 0 ? View.GONE : View.VISIBLE);
            // Type 2 gets the two-line "fixed reward" label; every other type, including 1, gets
            // the "proportion reward" label.
            itemHolder.rewardTypeText.setText(itemData.getReward_type() == 2 ? "固定\n奖励" : "占比\n奖励");
            itemHolder.rewardText.setText(String.format("¥%s", Utils.formatNumberString(itemData.getReward_price())));
            itemHolder.vipRewardText.setText(String.format("¥%s", Utils.formatNumberString(itemData.getVip_reward_price())));
            // The outer reward area hides only when all three parts are hidden, e.g. reward_type 0
            // with a VIP reward of 0; one visible part keeps it shown.
            if (itemHolder.rewardTypeText.getVisibility() == View.GONE
                    && itemHolder.normalRewardLayout.getVisibility() == View.GONE
                    && itemHolder.vipRewardLayout.getVisibility() == View.GONE) {
                itemHolder.rewardLayout.setVisibility(View.GONE);
            } else {
                itemHolder.rewardLayout.setVisibility(View.VISIBLE);
            }
            // Only a negative VIP price hides this text, so a VIP price of 0 still shows as a
            // formatted zero with the yuan sign.
            itemHolder.vipPriceText.setVisibility(itemData.getVip_price() < 0 ? View.GONE : View.VISIBLE);
            itemHolder.vipPriceText.setText(String.format("¥%s", Utils.formatNumberString(itemData.getVip_price())));
            // The end date hides when the value equals zero; the text below is still set, treating
            // the value as epoch milliseconds shown as yyyy-MM-dd in the device time zone.
            itemHolder.endTimeText.setVisibility(new Long(0).equals(itemData.getEnd_time()) ? View.GONE : View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeStr = simpleDateFormat.format(new Date(itemData.getEnd_time()));
            itemHolder.endTimeText.setText(String.format("分销截止时间：%s", timeStr));
            String joinActivity = itemData.getJoinActivity();
            // Holders are recycled, so the previous item's tags must be removed before new ones
            // are added or they would pile up.
            itemHolder.tagContainer.removeAllViews();
            if (TextUtils.isEmpty(joinActivity)) {
                itemHolder.tagContainer.setVisibility(View.GONE);
            } else {
                itemHolder.tagContainer.setVisibility(View.VISIBLE);
                // joinActivity is a comma-separated list of activity codes, and each code becomes
                // one tag, so "4,1" gives two tags: discount, then coupon.
                String[] strings = joinActivity.split(",");
                for (String string : strings) {
                    TextView textView = new TextView(mContext);
                    textView.setBackgroundResource(R.drawable.shape_good_act_tag_bg);
                    textView.setTextColor(0xffef5245);
                    textView.setTextSize(10);
                    String title;
                    // Codes map to labels: 4 discount, 1 coupon, 13 special price, 12 buy-and-get
                    // gift, 3 spend-threshold gift.
                    switch (string) {
                        case "4":
                            title = "折扣";
                            break;
                        case "1":
                            title = "券";
                            break;
                        case "13":
                            title = "特价";
                            break;
                        case "12":
                            title = "买赠";
                            break;
                        case "3":
                            title = "满赠";
                            break;
                        default:
                            title = "";
                            break;
                    }
                    textView.setText(title);
                    // Each tag gets 2dp of horizontal padding and a 3dp end margin to separate it
                    // from the next tag.
                    textView.setPadding(DensityUtil.dip2px(2), 0, DensityUtil.dip2px(2), 0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginEnd(DensityUtil.dip2px(3));
                    itemHolder.tagContainer.addView(textView, layoutParams);
                }
            }
            GlideUtils.initGoodsImage(mContext, itemData.getThumbnail_pic(), itemHolder.goodsIcon);
            // The position is read again when the click happens, not captured at bind time, so it
            // stays correct after items move; NO_POSITION means the holder is no longer tied to an
            // item, and the click is then ignored.
            itemHolder.itemView.setOnClickListener(v -> {
                if (itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The data item is flipped first and the checkbox is then set from it, so the
                // model stays the source of truth; notifyItemChanged rebinds the row, and the
                // listener receives the new state.
                dataSource.get(itemHolder.getAdapterPosition()).setChecked(!dataSource.get(itemHolder.getAdapterPosition()).isChecked());
                itemHolder.checkBox.setChecked(dataSource.get(itemHolder.getAdapterPosition()).isChecked());
                notifyItemChanged(itemHolder.getAdapterPosition());
                if (listener != null) listener.onCheckStateChange(itemHolder.checkBox.isChecked(), itemHolder.getAdapterPosition());
            });
            // The checkbox toggles itself before this runs, and setting it from the flipped model
            // value makes both agree again.
            itemHolder.checkBox.setOnClickListener(v -> {
                if (itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                dataSource.get(itemHolder.getAdapterPosition()).setChecked(!dataSource.get(itemHolder.getAdapterPosition()).isChecked());
                itemHolder.checkBox.setChecked(dataSource.get(itemHolder.getAdapterPosition()).isChecked());
                notifyItemChanged(itemHolder.getAdapterPosition());
                if (listener != null) listener.onCheckStateChange(itemHolder.checkBox.isChecked(), itemHolder.getAdapterPosition());
            });
        }
    }

    /**
     * Callback for check changes; position is the adapter position at the time of the click.
     */
    public interface OnCheckedSelectListener {
        void onCheckStateChange(boolean newState, int position);
    }

    /**
     * Row views for one goods item; fields are package-private so the binding class can assign
     * them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemCheckBox)
        CheckBox checkBox;
        @BindView(R.id.goodsIcon)
        ImageView goodsIcon;
        @BindView(R.id.rxIcon)
        ImageView rxIcon;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.specName)
        TextView goodsSpec;
        @BindView(R.id.factoryName)
        TextView goodsFactory;
        @BindView(R.id.priceText)
        TextView goodsPrice;

        @BindView(R.id.rewardRateText)
        TextView rewardTypeText;
        @BindView(R.id.rewardText)
        TextView rewardText;
        @BindView(R.id.rewardLayout)
        View rewardLayout;
        @BindView(R.id.normalRewardLayout)
        LinearLayout normalRewardLayout;
        @BindView(R.id.vipRewardLayout)
        LinearLayout vipRewardLayout;
        @BindView(R.id.vipPriceText)
        TextView vipPriceText;
        @BindView(R.id.vipRewardText)
        TextView vipRewardText;

        @BindView(R.id.timeEndText)
        TextView endTimeText;
        @BindView(R.id.tagContainer)
        LinearLayout tagContainer;

        public ItemHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is discarded, so the bound fields stay set for the holder's
            // lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
