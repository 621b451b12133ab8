/*
 * Binds comment entries to one of two row layouts, chosen by each item's type. Type 0 uses
 * item_message_mdt and shows the merchant name, time, an optional quantity and the comment text.
 * Type 1 uses item_message_no_more and has nothing bound here.
 */
package com.garneno.mdt.boss.detail;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.CommentListBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends BaseMultiItemQuickAdapter<CommentListBean.Data.CommentBean, BaseViewHolder> {

    public MessageAdapter(List<CommentListBean.Data.CommentBean> datas) {
        super(datas);
        addItemType(0, R.layout.item_message_mdt);
        addItemType(1, R.layout.item_message_no_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.Data.CommentBean item) {
        if (item.getItemType() == 0){
            helper.setText(R.id.tv_merchant_name,item.getMerchantName());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // update_at is read as milliseconds since the epoch and shown as year-month-day
            // hours:minutes. A new formatter is created for each bound row.
            helper.setText(R.id.tv_time,simpleDateFormat.format(Long.valueOf(item.getUpdate_at())));
            // A quantity of 0 hides the field. Any other value shows it after the label, and
            // because the setVisible call is explicit in both branches, a recycled row never keeps
            // a stale state.
            if (item.getItemNum() == 0){
                helper.setVisible(R.id.tv_num,false);
            }else {
                helper.setVisible(R.id.tv_num,true);
                helper.setText(R.id.tv_num,"意向数量："+item.getItemNum());
            }
            helper.setText(R.id.tv_message,item.getComments());
        }

    }
}
