/*
 * Binds a flat RecyclerView list of order rows: a state header, product rows, collapsible product
 * parents with their child rows, an expand/collapse toolbar and a footer with totals and action
 * buttons. Each row is one of the nested item classes below, carrying either the whole Order or
 * one product plus its order id. A single flag chosen at construction switches every row between
 * the regular order view and the after-sale view, changing which fields show and turning off
 * tap-to-detail. convert dispatches on the item type, and convertPayloads handles the lighter
 * "updateTime" refresh of footer countdowns. Toolbar taps flip state on the toolbar item and call
 * setProdExpand, which expands or collapses the parent rows of the same order.
 */
package com.garneno.mdt.boss.order;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerItem;
import com.garneno.mdt.common.bean.Order;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.TimeUtilsKt;
import com.garneno.mdt.ui.order.OrderSourceLogoCache;

import java.util.List;

/**
 * Multi-type adapter: each item's getItemType picks the layout registered in the constructor, and
 * mContext and the expand/collapse helpers come from the library base class. Throughout,
 * BaseViewHolder.setGone(id, flag) shows the view when flag is true and sets it GONE when false,
 * so read every setGone call as "visible if".
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_ORDER_STATE = 1;
    public static final int ITEM_TYPE_ORDER_PROD = 2;
    public static final int ITEM_TYPE_ORDER_PROD_PARENT = 3;
    /**
     * Child rows use 31 rather than the next free number, but only distinctness matters, because
     * the value is only used as a key into the layout map and the switch in convert.
     */
    public static final int ITEM_TYPE_ORDER_PROD_CHILD = 31;
    public static final int ITEM_TYPE_ORDER_PROD_TOOLBAR = 4;
    public static final int ITEM_TYPE_ORDER_FOOTER = 5;
    /**
     * Fixed for the adapter's lifetime. When true, rows show refund counts, amounts and
     * countdowns, hide the third-platform number and never navigate on tap.
     */
    private boolean isAfterSale;

    public OrderListAdapter(boolean isShowAfterSale) {
        // Passing null makes the library base class start from its own empty list. Rows are
        // supplied later through the base class's data methods.
        super(null);
        this.isAfterSale = isShowAfterSale;
        addItemType(ITEM_TYPE_ORDER_STATE, R.layout.item_order_list_state);
        addItemType(ITEM_TYPE_ORDER_PROD, R.layout.item_order_list_mer);
        addItemType(ITEM_TYPE_ORDER_PROD_PARENT, R.layout.item_order_list_mer_title);
        // Child rows reuse the plain product layout, and convert binds both types with the same
        // steps, so a product looks the same whether it sits flat or under a collapsible parent.
        addItemType(ITEM_TYPE_ORDER_PROD_CHILD, R.layout.item_order_list_mer);
        addItemType(ITEM_TYPE_ORDER_PROD_TOOLBAR, R.layout.item_order_list_mer_toolbar);
        addItemType(ITEM_TYPE_ORDER_FOOTER, R.layout.item_order_list_mer_footer);
    }

    /**
     * The library calls this instead of convert when an item is notified with a non-empty payload,
     * so only the two countdown views change and the rest of the footer stays as it is.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, MultiItemEntity item, List<Object> payloads) {
        // "updateTime" only refreshes the refund countdown of a footer item
        for (String payload : (List<String>) (List) payloads) {
            if ("updateTime".equals(payload)) {
                // The cast means the "updateTime" payload must only be sent to positions holding
                // an OrderFooterItem.
                OrderFooterItem data = (OrderFooterItem) item;
                // Example: a time left of 0 or below gets the timed-out title, while a positive
                // value such as 125 gets the remaining-time title. Either way the countdown text
                // is rebuilt by refundCountdown with empty prefix and suffix. This matches the
                // after-sale branch of convert, so change both together.
                if (data.order.getRefundTimeLeft() <= 0) {
                    helper.setText(R.id.tv_sysj_title, "    已超时");
                } else {
                    helper.setText(R.id.tv_sysj_title, "剩余时间");
                }
                helper.setText(R.id.tv_time_left, TimeUtilsKt.refundCountdown(data.order.getRefundTimeLeft(), "", ""));
            }

        }
    }

    /**
     * Full bind for one row, picked by item type. Parent rows (type 3) have no case, so their
     * layout is shown as inflated with nothing bound. Every branch sets both the shown and the
     * hidden state of its views, because holders are recycled and a value left from another order
     * would otherwise stay visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case ITEM_TYPE_ORDER_STATE: {
                OrderStateItem data = (OrderStateItem) item;
                // The absolute adapter position also counts header views, so vTop appears only on
                // the row at the very top of the RecyclerView.
                int position = helper.getAbsoluteAdapterPosition();
                helper.setGone(R.id.vTop, position == 0);
                helper.setText(R.id.tv_status, data.order.getListStatusText());

                // For a non-business account the store-name view is shown and filled with the
                // order's store name. Otherwise it is hidden and its stale text does not matter.
                if (AccountManager.getInstance().isNotBusinesses()) {
                    helper.setGone(R.id.tv_order_store_name, true);
                    helper.setText(R.id.tv_order_store_name, data.order.getPharm_name());
                } else {
                    helper.setGone(R.id.tv_order_store_name, false);
                }

                // The after-sale banner, the spacer and the third-platform number only apply in
                // regular mode. In after-sale mode both number views are hidden outright.
                if (!isAfterSale) {
                    // Each Integer flag is null-checked before comparing with 1, because ==
                    // between a null Integer and an int unboxes and would throw
                    // NullPointerException. A null flag is treated the same as "not set".
                    helper.setGone(R.id.ll_after_sale_ing, data.order.isAfterSale() != null && data.order.isAfterSale() == 1);
                    if (data.order.isAfterSale() != null && data.order.isAfterSale() == 1) {
                        if (AccountManager.getInstance().isNotBusinesses()) {
                            helper.setBackgroundRes(R.id.ll_after_sale_ing, R.drawable.bg_fff8f1);
                        } else {
                            helper.setBackgroundRes(R.id.ll_after_sale_ing, R.drawable.bg_corners_5_fff8f1_top);
                        }

                    }
                    helper.setText(R.id.tv_after_sale, data.order.getAfterSaleStr());
                    helper.setGone(R.id.v_space, data.order.isAfterSale() != null && data.order.isAfterSale() == 1);
                    // tv_number1 and tv_number2 show together only when the third-platform number
                    // is non-empty. StringUtils.isEmpty counts null as empty.
                    helper.setGone(R.id.tv_number1, !StringUtils.isEmpty(data.order.getThirdplatformNo()));
                    helper.setGone(R.id.tv_number2, !StringUtils.isEmpty(data.order.getThirdplatformNo()));
                    helper.setText(R.id.tv_number2, data.order.getThirdplatformNo());
                } else {
                    helper.setGone(R.id.tv_number2, false);
                    helper.setGone(R.id.tv_number1, false);
                }

                // The channel code is turned into a string key by concatenation, and the logo
                // found in OrderSourceLogoCache under that key is loaded into the source icon.
                GlideUtils.loadOrderSourceLogo(
                        mContext,
                        OrderSourceLogoCache.Companion.get().getOrderSourceLogo("" + data.order.getChannelServiceCode()),
                        helper.getView(R.id.iv_order_source)
                );
                // In after-sale mode no listener is ever set, and that mode is fixed per adapter,
                // so a recycled holder cannot keep a click listener from the other mode.
                if (!isAfterSale) {
                    helper.itemView.setOnClickListener(v -> {
                        goDetail(data.order.getOrder_id());
                    });
                }
                // Badge icons: picked, prescription and invoice show when their flag equals 1,
                // while the two distribution badges show when their value equals 0.
                helper.setGone(R.id.iv_order_pick, data.order.isPicked() != null && data.order.isPicked() == 1);
                helper.setGone(R.id.iv_order_cfd, data.order.isPrescription() != null && data.order.isPrescription() == 1);
                helper.setGone(R.id.iv_order_kfp, data.order.getInvoiceFlag() != null && data.order.getInvoiceFlag() == 1);

                helper.setGone(R.id.iv_order_yyd, data.order.getDistributionType() != null && data.order.getDistributionType() == 0);
                helper.setGone(R.id.iv_order_ztd, data.order.getLogistics_platype() != null && data.order.getLogistics_platype() == 0);
                // Payment badges are suppressed in after-sale mode. Otherwise status 0 and 1 each
                // show their own icon, and any other value or null shows neither.
                helper.setGone(R.id.iv_order_dzf, !isAfterSale && data.order.getPayStatus() != null && data.order.getPayStatus() == 0);
                helper.setGone(R.id.iv_order_yzf, !isAfterSale && data.order.getPayStatus() != null && data.order.getPayStatus() == 1);

                // The tips line is hidden when the tip text is null or empty, so a blank gap is
                // never shown.
                helper.setGone(R.id.tv_tips, !TextUtils.isEmpty(data.order.getListFooterTips()));

                helper.setText(R.id.tv_tips, data.order.getListFooterTips());

                // Site orders show the site user and site name; others show the shipping name and
                // address. Both branches register the phone icon as a child-click view, and its
                // taps reach the host's item-child click listener with this row's position.
                if (data.order.isSite()) {
                    helper.setText(R.id.tv_receive_name, data.order.getSiteUserName());
                    helper.setText(R.id.tv_receive_address, data.order.getSiteName());
                    helper.addOnClickListener(R.id.iv_receive_phone);
                } else {
                    helper.setText(R.id.tv_receive_name, data.order.getShip_name());
                    helper.setText(R.id.tv_receive_address, data.order.getShip_addr());
                    helper.addOnClickListener(R.id.iv_receive_phone);
                }

                // The VIP mark follows isVip directly, so true shows it.
                helper.setGone(R.id.vip, data.order.isVip());

            }
            break;

            // Footer row: totals, the pickup code and the action labels. Each label's text comes
            // from the order, and an empty or null text hides that label.
            case ITEM_TYPE_ORDER_FOOTER: {
                OrderFooterItem data = (OrderFooterItem) item;
                if (!isAfterSale) {
                    helper.itemView.setOnClickListener(v -> {
                        goDetail(data.order.getOrder_id());
                    });
                }
                // The operate-button area is shown only when the account is a business account,
                // which is the opposite of the store-name rule in the header.
                helper.setGone(R.id.cl_operate_button, !AccountManager.getInstance().isNotBusinesses());
                if (ObjectUtils.isNotEmpty(data.order.getFreebies_List())) {
                    helper.setGone(R.id.tv_freebies, true);
                } else {
                    helper.setGone(R.id.tv_freebies, false);
                }

                helper.setText(R.id.tv_pickcode, data.order.getExtractCode());
                helper.setGone(R.id.ll_pickcode, data.order.isShowExtractCode());
                // Pattern used for every action label: visible only if the order gives non-empty
                // text, and that text becomes the label. A new action needs its id added to the
                // setGone and setText pair, the empty check below and the addOnClickListener list.
                helper.setGone(R.id.tv_jd, !StringUtils.isEmpty(data.order.isShowTakeOrder()));
                helper.setText(R.id.tv_jd, data.order.isShowTakeOrder());
                helper.setGone(R.id.tv_jh, !StringUtils.isEmpty(data.order.isShowPicking()));
                helper.setText(R.id.tv_jh, data.order.isShowPicking());
                helper.setGone(R.id.tv_kdfh, !StringUtils.isEmpty(data.order.isShowExpressDelivery()));
                helper.setText(R.id.tv_kdfh, data.order.isShowExpressDelivery());
                helper.setGone(R.id.tv_zhpsy, !StringUtils.isEmpty(data.order.isShowCallDeliveryPerson()));
                helper.setText(R.id.tv_zhpsy, data.order.isShowCallDeliveryPerson());
                helper.setGone(R.id.tv_ztwc, !StringUtils.isEmpty(data.order.isShowYourselfPickUpFinish()));
                helper.setText(R.id.tv_ztwc, data.order.isShowYourselfPickUpFinish());
                helper.setGone(R.id.tv_ysd, !StringUtils.isEmpty(data.order.isShowPackageArrived()));
                helper.setText(R.id.tv_ysd, data.order.isShowPackageArrived());
                helper.setGone(R.id.tv_qhbh, !StringUtils.isEmpty(data.order.isShowOutOfStockRejected()));
                helper.setText(R.id.tv_qhbh, data.order.isShowOutOfStockRejected());
                helper.setGone(R.id.tv_qxdd, !StringUtils.isEmpty(data.order.isShowCancelOrder()));
                helper.setText(R.id.tv_qxdd, data.order.isShowCancelOrder());
                helper.setGone(R.id.tv_tzth, !StringUtils.isEmpty(data.order.isShowNotificationPickUp()));
                helper.setText(R.id.tv_tzth, data.order.isShowNotificationPickUp());
                helper.setGone(R.id.tv_phlr, !StringUtils.isEmpty(data.order.getShowBatchEdit()));
                helper.setText(R.id.tv_phlr, data.order.getShowBatchEdit());
                helper.setGone(R.id.tv_phcx, !StringUtils.isEmpty(data.order.getShowBatchView()));
                helper.setText(R.id.tv_phcx, data.order.getShowBatchView());
                helper.setGone(R.id.tv_ckfp, !StringUtils.isEmpty(data.order.isShowInvoice()));
                helper.setText(R.id.tv_ckfp, data.order.isShowInvoice());
                helper.setGone(R.id.tv_tytk, !StringUtils.isEmpty(data.order.isShowAgreeRefund()));
                helper.setText(R.id.tv_tytk, data.order.isShowAgreeRefund());
                helper.setGone(R.id.tv_jjtk, !StringUtils.isEmpty(data.order.isShowRefusalRefund()));
                helper.setText(R.id.tv_jjtk, data.order.isShowRefusalRefund());
                helper.setGone(R.id.tv_tyth, !StringUtils.isEmpty(data.order.isShowAgreeReturn()));
                helper.setText(R.id.tv_tyth, data.order.isShowAgreeReturn());
                helper.setGone(R.id.tv_jjth, !StringUtils.isEmpty(data.order.isShowRefusalReturn()));
                helper.setText(R.id.tv_jjth, data.order.isShowRefusalReturn());
                helper.setGone(R.id.tv_dyxp, !StringUtils.isEmpty(data.order.isShowPrintReceipt()));
                helper.setText(R.id.tv_dyxp, data.order.isShowPrintReceipt());
                helper.setGone(R.id.tv_order_selfpick_tip, !StringUtils.isEmpty(data.order.getSelfPickUpTips()));
                helper.setText(R.id.tv_order_selfpick_tip, data.order.getSelfPickUpTips());
                // The tool area and line3 are hidden only when there is no pickup code and either
                // the account is non-business or every action text is empty. Example: a business
                // account with an empty code but a non-empty take-order text keeps the tool area
                // visible.
                if (StringUtils.isEmpty(data.order.getExtractCode())
                        && (AccountManager.getInstance().isNotBusinesses() ||
                        (StringUtils.isEmpty(data.order.isShowTakeOrder()) &&
                                StringUtils.isEmpty(data.order.isShowPicking()) &&
                                StringUtils.isEmpty(data.order.isShowExpressDelivery()) &&
                                StringUtils.isEmpty(data.order.isShowCallDeliveryPerson()) &&
                                StringUtils.isEmpty(data.order.isShowYourselfPickUpFinish()) &&
                                StringUtils.isEmpty(data.order.getShowBatchEdit()) &&
                                StringUtils.isEmpty(data.order.getShowBatchView()) &&
                                StringUtils.isEmpty(data.order.isShowPackageArrived()) &&
                                StringUtils.isEmpty(data.order.isShowOutOfStockRejected()) &&
                                StringUtils.isEmpty(data.order.isShowCancelOrder()) &&
                                StringUtils.isEmpty(data.order.isShowNotificationPickUp()) &&
                                StringUtils.isEmpty(data.order.isShowAgreeRefund()) &&
                                StringUtils.isEmpty(data.order.isShowRefusalRefund()) &&
                                StringUtils.isEmpty(data.order.isShowInvoice()) &&
                                StringUtils.isEmpty(data.order.isShowPrintReceipt()) &&
                                StringUtils.isEmpty(data.order.isShowRefusalReturn()) &&
                                StringUtils.isEmpty(data.order.isShowAgreeReturn())
                        ))) {
                    helper.setGone(R.id.cl_tool, false);
                    helper.setGone(R.id.line3, false);

                } else {
                    helper.setGone(R.id.cl_tool, true);
                    helper.setGone(R.id.line3, true);
                }

                // The order code is set in both modes; its copy button is wired with the child
                // clicks at the end of this case.
                helper.setText(R.id.tv_order_code, data.order.getOrder_code());

                // After-sale mode shows the refund count and amount, clears the creation time and
                // swaps the order-info block for the after-sale block.
                if (isAfterSale) {
                    helper.setText(R.id.tv_totalcount, "" + data.order.getTotalBackNums());
                    helper.setText(R.id.tv_totalamount, "" + data.order.getRefundAmount());
                    helper.setText(R.id.tv_time, "");
                    helper.setGone(R.id.line2, false);
                    // This runs after the tool-area check above and overrides its line3 result, so
                    // line3 is always hidden in after-sale mode.
                    helper.setGone(R.id.line3, false);
                    helper.setGone(R.id.cl_order_info, false);
                    helper.setGone(R.id.cl_after_sale, true);
                    // The partial-refund icon shows only when the after-sale type equals 2.
                    helper.setGone(R.id.iv_partial_refund, data.order.getAfterSalesType() != null && data.order.getAfterSalesType() == 2);
                    helper.setText(R.id.tv_application_time, data.order.getAfterSaleCreateTime());
                    helper.setText(R.id.tv_return_reason, data.order.getAfterSalesReason());

                    // Same countdown rule as the "updateTime" payload in convertPayloads. Keep the
                    // two in step or a payload refresh will disagree with a full bind.
                    if (data.order.getRefundTimeLeft() <= 0) {
                        helper.setText(R.id.tv_sysj_title, "    已超时");
                    } else {
                        helper.setText(R.id.tv_sysj_title, "剩余时间");
                    }
                    helper.setText(R.id.tv_time_left, TimeUtilsKt.refundCountdown(data.order.getRefundTimeLeft(), "", ""));
                } else {
                    // Regular mode shows the item count, the final amount and the creation time.
                    // The delivery time and its title are shown together when isShowDeliveryTime
                    // is true.
                    helper.setText(R.id.tv_totalcount, "" + data.order.getOrderItemsNum());
                    helper.setText(R.id.tv_totalamount, "" + data.order.getFinal_amount());
                    helper.setText(R.id.tv_star_delivery_time, "" + data.order.getDeliveryTimeStr());
                    helper.setGone(R.id.tv_star_delivery_time_title, data.order.isShowDeliveryTime());
                    helper.setGone(R.id.tv_star_delivery_time, data.order.isShowDeliveryTime());
                    helper.setText(R.id.tv_time, "" + data.order.getCreate_time());
                    helper.setGone(R.id.cl_after_sale, false);
                    helper.setGone(R.id.cl_order_info, true);
                    // This is the text view tv_partial_refund, separate from the after-sale icon
                    // iv_partial_refund, and it shows when isShowAfterSaleBtn equals 1.
                    helper.setGone(R.id.tv_partial_refund, data.order.isShowAfterSaleBtn() != null && data.order.isShowAfterSaleBtn() == 1);
                }

                // A null cost-settlement amount hides both the value and its description. Any
                // non-null value, even an empty one, shows them.
                if (data.order.getCostSettlementAmount() != null) {
                    helper.setGone(R.id.tv_cost_amount, true);
                    helper.setGone(R.id.tv_cost_amount_desc, true);
                    helper.setText(R.id.tv_cost_amount, data.order.getCostSettlementAmount());
                } else {
                    helper.setGone(R.id.tv_cost_amount, false);
                    helper.setGone(R.id.tv_cost_amount_desc, false);
                }

                // Taps on these child views go to the adapter's item-child click listener. The
                // host tells the actions apart by view id and finds the order from the position.
                helper.addOnClickListener(R.id.tv_order_code_copy
                        ,R.id.tv_jd
                        , R.id.tv_jh
                        , R.id.tv_kdfh
                        , R.id.tv_zhpsy
                        , R.id.tv_ztwc
                        , R.id.tv_ysd
                        , R.id.tv_qhbh
                        , R.id.tv_qxdd
                        , R.id.tv_tzth
                        , R.id.tv_ckfp
                        , R.id.tv_tytk
                        , R.id.tv_jjtk
                        , R.id.tv_tyth
                        , R.id.tv_jjth
                        , R.id.tv_dyxp
                        , R.id.tv_phlr
                        , R.id.tv_phcx

                );

            }
            break;
            // Toolbar row label and arrow mirror the item's own isExpand flag, so a rebind after
            // scrolling shows the state from the last tap.
            case ITEM_TYPE_ORDER_PROD_TOOLBAR: {
                OrderProdToolbarItem data = (OrderProdToolbarItem) item;
                if (data.isExpand) {
                    helper.setText(R.id.tvToolbar, "收起");
                    helper.setImageResource(R.id.ivToolbar, R.drawable.order_mer_arrow2);
                } else {
                    helper.setText(R.id.tvToolbar, "展开全部");
                    helper.setImageResource(R.id.ivToolbar, R.drawable.order_mer_arrow);
                }
                // The tap flips the flag stored on the item and updates the label and arrow in
                // place without notifying the adapter, then expands or collapses the product
                // parents with the same order id.
                helper.itemView.setOnClickListener(v -> {
                    data.isExpand = !data.isExpand;
                    if (data.isExpand) {
                        helper.setText(R.id.tvToolbar, "收起");
                        helper.setImageResource(R.id.ivToolbar, R.drawable.order_mer_arrow2);
                    } else {
                        helper.setText(R.id.tvToolbar, "展开全部");
                        helper.setImageResource(R.id.ivToolbar, R.drawable.order_mer_arrow);
                    }
                    // Example: for order "A" with isExpand false, a tap sets it true, shows the
                    // collapse label and calls setProdExpand(true, "A"), which expands every
                    // parent row whose orderId is "A".
                    setProdExpand(data.isExpand, data.orderId);
                });
            }
            break;
            // Child rows are bound exactly like plain product rows in the next case, so edits must
            // go to both.
            case ITEM_TYPE_ORDER_PROD_CHILD: {
                OrderProdChild data = (OrderProdChild) item;
                if (!isAfterSale) {
                    helper.itemView.setOnClickListener(v -> {
                        goDetail(data.orderId);
                    });
                }
                GlideUtils.initGoodsImage(mContext, data.prod.getThumbnail_pic(), helper.getView(R.id.goodsIcon));
                helper.setText(R.id.tv_name, data.prod.getName());
                // The scheduled icon shows only when the product's item type equals 1.
                helper.setGone(R.id.iv_scheduled,1 == data.prod.getItem_type());
                helper.setText(R.id.tv_des, data.prod.getBasicInfo());
                helper.setText(R.id.tv_factory, data.prod.getManufacturer());
                // The quantity is red for counts above 1 and dark otherwise. Example: back count 3
                // shows a red "x3", and 1 or 0 shows a dark "x1" or "x0". After-sale mode uses the
                // back count, regular mode the ordered count.
                if (isAfterSale) {
                    if (data.prod.getBackNums() > 1) {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#FD171B"));
                    } else {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#181818"));
                    }
                    helper.setText(R.id.tv_num, "x" + data.prod.getBackNums());
                } else {
                    if (data.prod.getNum() > 1) {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#FD171B"));
                    } else {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#181818"));
                    }
                    helper.setText(R.id.tv_num, "x" + data.prod.getNum());
                }
            }
            break;

            // Plain product row that cannot expand. It uses the same layout and binding as a child
            // row, and taps open the order detail only in regular mode.
            case ITEM_TYPE_ORDER_PROD: {
                OrderProdItem data = (OrderProdItem) item;
                if (!isAfterSale) {
                    helper.itemView.setOnClickListener(v -> {
                        goDetail(data.orderId);
                    });
                }
                GlideUtils.initGoodsImage(mContext, data.prod.getThumbnail_pic(), helper.getView(R.id.goodsIcon));
                helper.setText(R.id.tv_name, data.prod.getName());
                helper.setGone(R.id.iv_scheduled,1 == data.prod.getItem_type());
                helper.setText(R.id.tv_des, data.prod.getBasicInfo());
                helper.setText(R.id.tv_factory, data.prod.getManufacturer());
                if (isAfterSale) {
                    if (data.prod.getBackNums() > 1) {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#FD171B"));
                    } else {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#181818"));
                    }
                    helper.setText(R.id.tv_num, "x" + data.prod.getBackNums());
                } else {
                    if (data.prod.getNum() > 1) {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#FD171B"));
                    } else {
                        helper.setTextColor(R.id.tv_num, Color.parseColor("#181818"));
                    }
                    helper.setText(R.id.tv_num, "x" + data.prod.getNum());
                }

            }
            break;
        }
    }

    /**
     * Opens the order detail screen through the router path, passing the id under the extra key
     * "orderId". The id is passed as given, null included.
     */
    private void goDetail(String orderId) {
        ARouter.getInstance()
                .build("/boss/OrderDetailActivity")
                .withString("orderId", orderId)
                .navigation();
    }

    /**
     * Walks all positions and expands or collapses only parent rows whose orderId equals the given
     * id, so other orders are not touched. A null id matches nothing.
     */
    private void setProdExpand(boolean isExpand, String orderId) {
        // expand or collapse every product parent row that belongs to this order
        for (int i = 0; i < getItemCount(); i++) {
            // getItemCount is read again on each pass, so positions moved by rows that expand or
            // collapse inserts or removes are still reached. The inserted child rows are not of
            // the parent type and are skipped.
            if (getItem(i) != null && getItem(i).getItemType() == ITEM_TYPE_ORDER_PROD_PARENT) {
                // Equality is checked on the given id, so a parent row with a null orderId never
                // matches.
                if (orderId != null && orderId.equals(((OrderProdParent) getItem(i)).orderId)) {
                    if (isExpand) {
                        expand(i);
                    } else {
                        collapse(i);
                    }
                }

            }
        }
    }

    /**
     * Header row for one order. It is an expandable item of level 0 for the library but is never
     * expanded here, because setProdExpand only acts on parent rows.
     */
    public static class OrderStateItem extends AbstractExpandableItem<OrderProdChild> implements MultiItemEntity {
        public Order order;

        public OrderStateItem(Order order) {
            this.order = order;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_STATE;
        }

        /**
         * Level 0 marks the row as top-level for the library's expandable handling. Every item
         * class here that has a level returns 0.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Flat product row holding one product and its order id, used by the click-to-detail handler.
     * It keeps its fields public so the adapter can read them directly.
     */
    public static class OrderProdItem extends AbstractExpandableItem<OrderProdChild> implements MultiItemEntity {
        public MerItem prod;
        public String orderId;
        public String afterSalesId;

        public OrderProdItem(MerItem prod, String orderId, String afterSalesId) {
            this.prod = prod;
            this.orderId = orderId;
            this.afterSalesId = afterSalesId;
        }

        /**
         * This constructor leaves afterSalesId null.
         */
        public OrderProdItem(MerItem prod, String orderId) {
            this.prod = prod;
            this.orderId = orderId;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_PROD;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Collapsible group for one order's products. Its sub-items are OrderProdChild rows, which the
     * library inserts after it on expand and removes on collapse, and setProdExpand finds it by
     * orderId.
     */
    public static class OrderProdParent extends AbstractExpandableItem<OrderProdChild> implements MultiItemEntity {
        public String orderId;
        public String afterSalesId;

        public OrderProdParent(String orderId, String afterSalesId) {
            this.orderId = orderId;
            this.afterSalesId = afterSalesId;
        }

        /**
         * This constructor leaves afterSalesId null.
         */
        public OrderProdParent(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_PROD_PARENT;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Expand/collapse control for one order. The orderId must match the parent rows it should
     * control.
     */
    public static class OrderProdToolbarItem extends AbstractExpandableItem<OrderProdChild> implements MultiItemEntity {
        public String orderId;
        public String afterSalesId;
        /**
         * Starts collapsed and is changed only by the row's own click handler. The flag is not
         * synced if parents are expanded some other way.
         */
        public boolean isExpand = false;

        public OrderProdToolbarItem(String orderId, String afterSalesId) {
            this.orderId = orderId;
            this.afterSalesId = afterSalesId;
        }

        public OrderProdToolbarItem(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_PROD_TOOLBAR;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Product row that lives only as a sub-item of an OrderProdParent. It has no level of its own
     * and is not expandable.
     */
    public static class OrderProdChild implements MultiItemEntity {
        public MerItem prod;
        public String orderId;
        public String afterSalesId;

        public OrderProdChild(MerItem prod, String orderId, String afterSalesId) {
            this.prod = prod;
            this.orderId = orderId;
            this.afterSalesId = afterSalesId;
        }

        public OrderProdChild(MerItem prod, String orderId) {
            this.prod = prod;
            this.orderId = orderId;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_PROD_CHILD;
        }
    }

    /**
     * Footer row holding the whole Order. It is the only type that convertPayloads handles, and
     * the refund countdown is rebuilt from it on each "updateTime" payload.
     */
    public static class OrderFooterItem extends AbstractExpandableItem<OrderProdChild> implements MultiItemEntity {
        public Order order;

        public OrderFooterItem(Order order) {
            this.order = order;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE_ORDER_FOOTER;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
