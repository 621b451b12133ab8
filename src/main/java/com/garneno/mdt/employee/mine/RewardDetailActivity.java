/*
 * Shows the reward breakdown of one order. onCreate reads the order id from the intent extra
 * intent_order_id and requests the detail. When a successful response carries data, initLayout
 * fills in the total, builds one row per item and fills in the order fields. A failed request only
 * closes the loading dialog, leaving the layout unfilled. The back arrow only finishes the
 * activity.
 */
package com.garneno.mdt.employee.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.RewardDetailBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.Locale;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;

public class RewardDetailActivity extends ImmersionActivity {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_detail_container)
    LinearLayout llDetailContainer;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_custom_info)
    TextView tvCustomInfo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    private String orderId;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        // When the extra is absent, orderId is null and is passed to the request unchanged.
        orderId = getIntent().getStringExtra("intent_order_id");
        getRemote();
    }

    @OnClick(R.id.iv_back)
    void click(View view) {
        finish();
    }

    private void getRemote() {
        showDialog();
        HttpNetwork.getRewardDetail(orderId, (OnRequestSuccess<RewardDetailBean>) rewardDetailBean -> {
            dismissDialog();
            if (rewardDetailBean != null && rewardDetailBean.getData() != null) {
                initLayout(rewardDetailBean);
            }
        }, (OnRequestException) (error, code) -> {
            dismissDialog();

        });
    }

    private void initLayout(RewardDetailBean rewardDetailBean) {
        RewardDetailBean.Data   data = rewardDetailBean.getData();
        // The total goes through String.valueOf with no 0.00 formatting, unlike the per-item
        // prices below.
        tvTotal.setText(String.valueOf(data.getTotalBounty()));

        // Clearing first keeps rows from piling up if the layout is filled again.
        llDetailContainer.removeAllViews();
        for (RewardDetailBean.Data.Item item : data.getItemList()) {
            // DecimalFormat 0.00 gives exactly two decimals; for example, 12.5 prints as 12.50.
            DecimalFormat df = new DecimalFormat("0.00");
            // Inflated with the container as parent but not attached, so the container's layout
            // params apply; addView then appends the row at the end.
            View view = LayoutInflater.from(this).inflate(R.layout.item_reward_detail, llDetailContainer, false);
            GlideUtils.initGoodsImage(this, item.getThumbnailPic(), (ImageView) view.findViewById(R.id.iv_merchandise));
            ((TextView) view.findViewById(R.id.tv_name)).setText(item.getItemName());
            ((TextView) view.findViewById(R.id.tv_price)).setText(String.format("¥%s", df.format(item.getPrice())));
            ((TextView) view.findViewById(R.id.tv_spec)).setText(item.getSpec());
            ((TextView) view.findViewById(R.id.tv_num)).setText(String.format(Locale.CHINA, "x%d", item.getNum()));
            ((TextView) view.findViewById(R.id.tv_merchant)).setText(item.getManufacturer());
            // A zero discount hides the line; any other value is printed through plain %s rather
            // than the two-decimal format.
            if (item.getDiscountPrice() == 0) {
                view.findViewById(R.id.tv_reduce).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.tv_reduce).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_reduce)).setText(String.format("优惠：-¥%s", item.getDiscountPrice()));
            }
            ((TextView) view.findViewById(R.id.tv_reward_des)).setText(item.getRewardType());
            ((TextView) view.findViewById(R.id.tv_reward_price)).setText(String.format("¥%s", df.format(item.getBounty())));

            llDetailContainer.addView(view);
        }
        tvOrderId.setText(data.getOrderNo());
        String deliveryTypeStr;
        // Platype values 1, 2 and 3 each map to a fixed label; any other value leaves the delivery
        // text empty.
        switch (data.getLogisticsPlatype()) {
            case 1:
                deliveryTypeStr = "配送";
                break;
            case 2:
                deliveryTypeStr = "自提";
                break;
            case 3:
                deliveryTypeStr = "快递";
                break;
             default:
                 deliveryTypeStr = "";
                 break;
        }
        tvDeliveryType.setText(deliveryTypeStr);
        // The recipient's name and phone are joined with two spaces.
        tvCustomInfo.setText(String.format("%s  %s", data.getShipName(), data.getShipMobile()));
        tvOrderTime.setText(data.getFinishTime());

    }

}
