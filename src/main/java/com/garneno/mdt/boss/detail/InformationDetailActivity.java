package com.garneno.mdt.boss.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.CommentListBean;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.bean.HighPriceDetailBean;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.bean.LowPriceDetailBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.CallUtils;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.Pagination;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvolio.telemedicine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高价求购 / 低价清货详情与留言列表。路由参数 intent_param_from（intent_param_from_hp 或
 * intent_param_from_lp）与 intent_param_id（求购或清货的 id）。
 */
public class InformationDetailActivity extends ImmersionActivity {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_merchant_name) TextView tvMerchantName;
    @BindView(R.id.tv_publish_time) TextView tvPublishTime;
    @BindView(R.id.tv_merchandise_des) TextView tvMerchandiseDes;
    @BindView(R.id.ll_merchandise_attr_container) LinearLayout llMerchandiseAttrContainer;
    @BindView(R.id.iv_merchandise) ImageView ivMerchandise;
    @BindView(R.id.tv_message) TextView tvMessage;
    @BindView(R.id.view_divider) View messageDivider;
    @BindView(R.id.rv_message) RecyclerView rvMessage;
    @BindView(R.id.srl_detail) SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_detail) NestedScrollView scrollView;

    private String from;
    private String id;
    private String mobile;
    private final Pagination pagination = Pagination.create();
    private final List<CommentListBean.Data.CommentBean> comments = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        from = getIntent().getStringExtra(INTENT_PARAM_FROM);
        id = getIntent().getStringExtra(INTENT_PARAM_ID);
        adapter = new MessageAdapter(comments);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setNestedScrollingEnabled(false);
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            loadDetail();
            pagination.reset();
            loadComments();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pagination.next();
            loadComments();
        });
        loadDetail();
    }

    /**
     * 从留言页回来时重新加载第一页留言。
     */
    @Override
    protected void onResume() {
        super.onResume();
        pagination.reset();
        loadComments();
    }

    @OnClick({R.id.ib_back, R.id.ll_lyzx, R.id.ll_lxlb})
    void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ib_back) {
            finish();
        } else if (viewId == R.id.ll_lyzx) {
            //留言咨询
            ARouter.getInstance().build("/mdt/boss/detail/MessageActivity")
                    .withString(INTENT_PARAM_FROM, from)
                    .withString(INTENT_PARAM_ID, id)
                    .navigation();
        } else if (viewId == R.id.ll_lxlb) {
            //联系老板
            CallUtils.INSTANCE.call(this, mobile);
        }
    }

    private boolean isHp() {
        return INTENT_FROM_HP.equals(from);
    }

    private void loadDetail() {
        OnRequestException onError = (msg, code) -> {
            refreshLayout.finishRefresh();
            ToastUtil.showToast(this, msg);
        };
        if (isHp()) {
            HttpNetwork.highDetail(id, (OnRequestSuccess<HighPriceDetailBean>) bean -> {
                refreshLayout.finishRefresh();
                HighPriceData.ListBean data = bean.getData();
                if (data == null) return;
                mobile = data.getMobile();
                tvTitle.setText(data.getTitle());
                showCommon(data.getMerchantName(), data.getMerchantCityName(), data.getIntro(), data.getPic());
                llMerchandiseAttrContainer.removeAllViews();
            }, onError);
        } else {
            HttpNetwork.lowDetail(id, (OnRequestSuccess<LowPriceDetailBean>) bean -> {
                refreshLayout.finishRefresh();
                LowPriceData.ListBean data = bean.getData();
                if (data == null) return;
                mobile = data.getMobile();
                tvTitle.setText(data.getItemName());
                showCommon(data.getMerchantName(), data.getMerchantCityName(), data.getIntro(), data.getPic());
                llMerchandiseAttrContainer.removeAllViews();
                addAttr("品牌", data.getBrand());
                addAttr("生产厂家", data.getManufacturer());
                addAttr("规格", data.getSpec());
                addAttr("渠道", data.getChannel());
                addAttr("数量", String.valueOf(data.getItemNum()));
                addAttr("售价", "¥" + data.getItemPrice());
            }, onError);
        }
    }

    private void showCommon(String merchantName, String cityName, String intro, String pic) {
        tvMerchantName.setText(merchantName);
        tvPublishTime.setText(cityName);
        tvMerchandiseDes.setText(intro);
        if (TextUtils.isEmpty(pic)) {
            ivMerchandise.setVisibility(View.GONE);
        } else {
            ivMerchandise.setVisibility(View.VISIBLE);
            GlideUtils.initDetailImage(this, pic, ivMerchandise);
        }
    }

    /**
     * 清货商品的属性，每项一行“名称：值”，值为空的不显示。
     */
    private void addAttr(String name, String value) {
        if (TextUtils.isEmpty(value)) return;
        TextView tv = new TextView(this);
        tv.setText(name + "：" + value);
        llMerchandiseAttrContainer.addView(tv);
    }

    private void loadComments() {
        HttpNetwork.getComments(pagination.getPageIndex(), pagination.getPageSize(), id,
                (OnRequestSuccess<CommentListBean>) bean -> {
                    refreshLayout.finishLoadMore();
                    List<CommentListBean.Data.CommentBean> list =
                            bean.getData() == null ? null : bean.getData().getList();
                    if (pagination.getPageIndex() == 1) {
                        comments.clear();
                    }
                    // 去掉上一页末尾的“没有更多”行
                    if (!comments.isEmpty() && comments.get(comments.size() - 1).getItemType() == 1) {
                        comments.remove(comments.size() - 1);
                    }
                    if (list != null) {
                        comments.addAll(list);
                    }
                    boolean end = list == null || list.size() < pagination.getPageSize();
                    if (end && !comments.isEmpty()) {
                        CommentListBean.Data.CommentBean noMore = new CommentListBean.Data.CommentBean();
                        noMore.setItemType(1);
                        comments.add(noMore);
                    }
                    refreshLayout.setEnableLoadMore(!end);
                    adapter.setNewData(comments);
                    boolean hasMessage = !comments.isEmpty();
                    tvMessage.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
                    messageDivider.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
                },
                (OnRequestException) (msg, code) -> {
                    refreshLayout.finishLoadMore();
                    pagination.back();
                    ToastUtil.showToast(this, msg);
                });
    }
}
