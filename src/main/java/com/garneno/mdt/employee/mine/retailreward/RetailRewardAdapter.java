/*
 * Binds each reward record into one item_mine_reward row: the background, clerk name, labelled
 * order number, time and the signed two-decimal bounty.
 */
package com.garneno.mdt.employee.mine.retailreward;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.RewardBean;

import java.text.DecimalFormat;

public class RetailRewardAdapter extends BaseQuickAdapter<RewardBean.Data.DataList, BaseViewHolder> {

    public RetailRewardAdapter() {
        super(R.layout.item_mine_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean.Data.DataList item) {
        // The else branch resets the background, because recycled rows may have held the rounded
        // last-item drawable before.
        if (item.isCornerBg()) {
            helper.setBackgroundRes(R.id.rl_reward_item, R.drawable.mine_bottom_corner_bg);
        } else {
            helper.setBackgroundColor(R.id.rl_reward_item, Color.WHITE);
        }
        helper.setText(R.id.tv_name, item.getClerkName());
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.tv_time, item.getRewardTime());
        // Always prefixed with "+" and shown with two decimals, so a bounty of 3 reads "+3.00".
        helper.setText(R.id.tv_reward, "+" + new DecimalFormat("0.00").format(item.getBounty()));
        // Makes the row root a child-click target, which the activity's OnItemChildClickListener
        // handles.
        helper.addOnClickListener(R.id.rl_reward_item);
    }
}
