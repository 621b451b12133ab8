/*
 * Binds the reward-detail screen's total, detail container and four order text views, and sends
 * back-icon clicks to the activity's click method through a debouncing listener. unbind clears the
 * six fields, then detaches the listener through the view kept here, and refuses a second call.
 */
package com.garneno.mdt.employee.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  private View ivBackView;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // The decor view is the search root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, naming the field in the message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'llDetailContainer'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvCustomInfo = Utils.findRequiredViewAsType(source, R.id.tv_custom_info, "field 'tvCustomInfo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The back icon has a handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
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
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.llDetailContainer = null;
    target.tvOrderId = null;
    target.tvDeliveryType = null;
    target.tvCustomInfo = null;
    target.tvOrderTime = null;

    // Once the fields are cleared, the saved view is the only way left to reach the back icon.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
