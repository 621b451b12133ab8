/*
 * Binds the retail-reward screen's title, reward list, refresh layout and three reward totals. It
 * makes both the month text and the back button call the activity's click method. Views with
 * listeners are also kept here so unbind can detach them after clearing the activity's fields.
 */
package com.garneno.mdt.employee.mine.retailreward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailRewardActivity_ViewBinding implements Unbinder {
  private RetailRewardActivity target;

  private View tvMonthView;

  private View ibBackView;

  @UiThread
  public RetailRewardActivity_ViewBinding(RetailRewardActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailRewardActivity_ViewBinding(final RetailRewardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field name and id differ: recyclerView is looked up as rv_reward.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The month text is both a field and a click target, found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'click'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The debouncing listener ignores a second click until the main thread has run the reset that
    // the first click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMonthTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_month_total_reward, "field 'tvMonthTotalReward'", TextView.class);
    target.tvMonthReward = Utils.findRequiredViewAsType(source, R.id.tv_month_reward, "field 'tvMonthReward'", TextView.class);
    target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'click'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before touching any field.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvMonth = null;
    target.tvMonthTotalReward = null;
    target.tvMonthReward = null;
    target.tvTodayReward = null;

    // Both listeners capture the activity, so removing them ends the views' reference to it.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
