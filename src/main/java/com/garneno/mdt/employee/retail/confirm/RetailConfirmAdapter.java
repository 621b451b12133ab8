/*
 * Binds each SpreadVo row of the retail confirm list: it loads the thumbnail, shows or hides the
 * reward and VIP reward blocks from rewardType and vipPrice, and manages the row's recommendation
 * text. A non-empty backend spreadReason is shown read-only. Otherwise the row shows an editable
 * text seeded from the shared system reason list, and the change-reason control cycles through
 * that list. Edits are written back into the item's editSpreadReason by a TextWatcher kept as a
 * view tag, so the next bind of a recycled row can detach it before setting new text.
 */
package com.garneno.mdt.employee.retail.confirm;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.RetailConfirmBean;
import com.garneno.mdt.common.utils.GlideUtils;

import java.util.List;

public class RetailConfirmAdapter extends BaseQuickAdapter<RetailConfirmBean.SpreadVo, BaseViewHolder> {
    /**
     * Shared list read through each item's sysSpreadReasonIndex; it must hold at least one entry
     * whenever a row has an empty spreadReason, because binding reads index 0.
     */
    private final List<String> sysSpreadReason;

    public RetailConfirmAdapter(List<String> sysSpreadReason) {
        super(R.layout.item_retail_confirm);
        this.sysSpreadReason = sysSpreadReason;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailConfirmBean.SpreadVo item) {
        helper.setText(R.id.tv_merchandise_name, item.merchandiseName);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvChangeReason = helper.getView(R.id.tv_change_reason);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        EditText etReason = helper.getView(R.id.et_reason);
        TextView tvSpreadReason = helper.getView(R.id.tv_reason);
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        LinearLayout llReward = helper.getView(R.id.ll_reward);
        TextView tvRewardType = helper.getView(R.id.tv_reward_type);
        TextView tvRewardAmount = helper.getView(R.id.tv_reward_amount);
        TextView tvVipRewardAmount = helper.getView(R.id.tv_vip_reward_amount);
        LinearLayout llVipRewardAmount = helper.getView(R.id.ll_vip_reward_amount);

        GlideUtils.initGoodsImage(mContext, item.thumbnailPic, ivGoods);

        // Double.parseDouble throws on a null or non-numeric vipPrice. The catch logs and hides
        // both reward blocks, so no visibility is left over from a recycled row.
        try {
            //0.无类型 1.占比奖励 2 固定奖励
            //是否显示vip专享价
            if (!"0".equals(item.rewardType) && !(Double.parseDouble(item.vipPrice) < 0.0)) {
                // Reached when rewardType is not "0" and vipPrice parses to zero or more, since
                // the test negates "< 0". For example, type "1" with vipPrice "0" shows the VIP
                // amount, while vipPrice "-1" hides it.
                llVipRewardAmount.setVisibility(View.VISIBLE);
                tvVipRewardAmount.setText(String.format("¥%s", item.vipRewardPrice));
            } else {
                llVipRewardAmount.setVisibility(View.GONE);
            }
            //是否显示奖励
            if ("0".equals(item.rewardType)) {
                llReward.setVisibility(View.GONE);
            } else {
                llReward.setVisibility(View.VISIBLE);
                // Any non-"0" code other than "2" gets the proportional label, so an unknown code
                // such as "3" displays as proportional.
                tvRewardType.setText(("2").equals(item.rewardType) ? "固定奖励" : "占比奖励");
                tvRewardAmount.setText(String.format("¥%s", item.rewardPrice));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            llVipRewardAmount.setVisibility(View.GONE);
            llReward.setVisibility(View.GONE);
        }


        /**
         * 原始后端传来的文案荐语不为空时，显示tag无修改按钮，不显示编辑框
         * 文案荐语为空时，显示修改按钮及编辑框，默认读取系统推荐荐语列表的第一条
         */
        etReason.removeTextChangedListener((TextWatcher) etReason.getTag(R.id.et_reason));
        // The previous watcher is removed first; otherwise the setText calls below would fire a
        // watcher left by this holder's earlier item and overwrite that item's editSpreadReason.
        helper.setGone(R.id.tv_tag, !TextUtils.isEmpty(item.spreadReason));
        helper.setGone(R.id.tv_change_reason, TextUtils.isEmpty(item.spreadReason));
        if (TextUtils.isEmpty(item.spreadReason)) {
            tvTag.setVisibility(View.GONE);
            tvChangeReason.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            etReason.setVisibility(View.VISIBLE);
            // Every rebind restarts the index at the first system reason; a reason already
            // entered is kept.
            item.sysSpreadReasonIndex = 0;
            // On the first bind editSpreadReason is empty, so the first system reason is shown.
            // Once the watcher has stored typed text, that text wins on later binds.
            String reason = TextUtils.isEmpty(item.editSpreadReason)
                    ? sysSpreadReason.get(item.sysSpreadReasonIndex) : item.editSpreadReason;
            tvSpreadReason.setText(reason);
            etReason.setText(reason);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvChangeReason.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            etReason.setVisibility(View.GONE);
            tvSpreadReason.setText(item.spreadReason);
            // The hidden edit box still receives the backend text so it never shows a previous
            // row's content.
            etReason.setText(item.spreadReason);
        }
        // Listeners and the watcher are attached only when the row is editable.
        if (etReason.getVisibility() == View.VISIBLE) {
            // Tapping the displayed reason focuses the edit box, puts the cursor at the end and
            // opens the keyboard.
            tvSpreadReason.setOnClickListener(v -> {
                etReason.requestFocus();
                etReason.setSelection(etReason.getText().length());
                KeyboardUtils.showSoftInput(etReason);
            });
            TextView tvReason = tvSpreadReason;
            // While the edit box has focus, the plain reason text and the edit icon are hidden;
            // they return when focus leaves.
            etReason.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    tvReason.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.GONE);
                } else {
                    tvReason.setVisibility(View.VISIBLE);
                    ivEdit.setVisibility(View.VISIBLE);
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is mirrored into the item, so it survives rebinding, and into the
                    // displayed text.
                    item.editSpreadReason = s.toString();
                    tvReason.setText(s);
                }
            };
            etReason.addTextChangedListener(watcher);
            // Kept under this tag so the next convert for this holder can find and remove it.
            etReason.setTag(R.id.et_reason, watcher);
            // Steps through the system reasons with wraparound: with 3 reasons the index goes 0,
            // 1, 2, 0. Because the watcher is attached, setting the edit text also stores the
            // chosen reason in editSpreadReason.
            tvChangeReason.setOnClickListener(v -> {
                if (item.sysSpreadReasonIndex == (sysSpreadReason.size() - 1)) {
                    item.sysSpreadReasonIndex = 0;
                } else {
                    ++item.sysSpreadReasonIndex;
                }
                tvReason.setText(sysSpreadReason.get(item.sysSpreadReasonIndex));
                etReason.setText(sysSpreadReason.get(item.sysSpreadReasonIndex));
                // setText moves the cursor to the start, so it is put back at the end only while
                // the user is editing.
                if (etReason.hasFocus()) {
                    etReason.setSelection(etReason.getText().length());
                }
            });

            // A keyboard height of 0 means the keyboard closed. A blank or whitespace-only reason
            // is then replaced by the first system reason, which the watcher also stores. mContext
            // must be an Activity for this cast.
            KeyboardUtils.registerSoftInputChangedListener((Activity) mContext, height -> {
                if (height == 0) {
                    if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                        item.sysSpreadReasonIndex = 0;
                        etReason.setText(sysSpreadReason.get(item.sysSpreadReasonIndex));
                    }
                }
            });
        }
    }
}
