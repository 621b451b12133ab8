/*
 * Connects the annotated fields and the click handler of MineSalesClerkFragment to a view tree.
 * The constructor looks up each id in source and assigns the view to the fragment's field. For the
 * nine clickable ids it also installs a listener that passes the tapped view to target.click.
 * unbind reverses all of this, nulling the fragment's view fields and detaching every listener,
 * and it may run only once. ButterKnife.bind in the fragment's onCreateView creates this object,
 * and onDestroyView calls its unbind.
 */
package com.garneno.mdt.employee.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineSalesClerkFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields; unbind sets it to null, which marks the
     * binding as used up.
     */
    private MineSalesClerkFragment target;


    /**
     * Each clickable view is kept so that unbind can remove its listener; of these, only iv_head
     * is also stored on the fragment as a field.
     */
    private View ivHeadView;

    private View clSettingView;


    private View clWzjlView;

    private View clCfjlView;

    private View clShrView;
    private View clFwxxView;
    private View clRetailRewardView;
    private View clCustomView;
    private View clBasicInfoView;


    @UiThread
    public MineSalesClerkFragment_ViewBinding(final MineSalesClerkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view has another type. A layout edit that drops one of these ids therefore fails at
        // bind time in onCreateView.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvMonthRetail = Utils.findRequiredViewAsType(source, R.id.tv_month_retail, "field 'tvMonthRetail'", TextView.class);
        target.tvTodayRetail = Utils.findRequiredViewAsType(source, R.id.tv_today_retail, "field 'tvTodayRetail'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
        target.clWzfw = Utils.findRequiredViewAsType(source, R.id.cl_wzfw, "field 'clWzfw'", ConstraintLayout.class);
        target.ivWzfwPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_wzfw_placeholder, "field 'ivWzfwPlaceholder'", ImageView.class);
        target.clFxjl = Utils.findRequiredViewAsType(source, R.id.cl_fxjl, "field 'clFxjl'", ConstraintLayout.class);
        target.ivFxjlPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_fxjl_placeholder, "field 'ivFxjlPlaceHolder'", ImageView.class);
        target.clMore = Utils.findRequiredViewAsType(source, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // iv_head is both the ivHead field and a click source, so it is found once and then cast;
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'click'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset, so a quick
        // double tap runs click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        // The remaining ids are looked up only for their click listener, and no fragment field
        // holds them. This set matches the @OnClick list on the fragment's click method, so adding
        // an id there needs a matching block here.
        view = Utils.findRequiredView(source, R.id.cl_setting, "method 'click'");
        clSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_wzjl, "method 'click'");
        clWzjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_cfjl, "method 'click'");
        clCfjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_shr, "method 'click'");
        clShrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_fwxx, "method 'click'");
        clFwxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_retail_reward, "method 'click'");
        clRetailRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_custom, "method 'click'");
        clCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_basic_info, "method 'click'");
        clBasicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineSalesClerkFragment target = this.target;
        // A second unbind throws instead of running again, because target is already null after
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, fragment callbacks that check refreshLayout for null can tell
        // that the view is gone.
        target.tvUserName = null;
        target.tvRole = null;
        target.llRole = null;
        target.tvMerchantName = null;
        target.tvMonthRetail = null;
        target.tvTodayRetail = null;
        target.tvSignature = null;
        target.tvExpire = null;
        target.clWzfw = null;
        target.ivWzfwPlaceholder = null;
        target.clFxjl = null;
        target.ivFxjlPlaceHolder = null;
        target.clMore = null;
        target.refreshLayout = null;
        target.ivHead = null;

        // Removing each listener drops its reference to the fragment, so the detached views no
        // longer keep the fragment reachable.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;

        clSettingView.setOnClickListener(null);
        clSettingView = null;

        clWzjlView.setOnClickListener(null);
        clWzjlView = null;
        clCfjlView.setOnClickListener(null);
        clCfjlView = null;
        clShrView.setOnClickListener(null);
        clShrView = null;
        clFwxxView.setOnClickListener(null);
        clFwxxView = null;
        clRetailRewardView.setOnClickListener(null);
        clRetailRewardView = null;
        clCustomView.setOnClickListener(null);
        clCustomView = null;
        clBasicInfoView.setOnClickListener(null);
        clBasicInfoView = null;
    }
}
