/*
 * Looks up the activity-detail screen's views into the activity's fields. It attaches click
 * handlers to the right icon and the back button, and both call the same click method with the
 * clicked view. Views that carry a handler are also held here, because unbind nulls the activity's
 * fields first and then still needs these views to remove the listeners.
 */
package com.garneno.mdt.employee.merchantshare.actdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;

public class MerchantActDetailActivity_ViewBinding implements Unbinder {
  private MerchantActDetailActivity target;

  /**
   * Kept apart from target.ivRight so the listener can be removed after that field is cleared.
   */
  private View ivRightView;

  private View ibBackView;

  @UiThread
  public MerchantActDetailActivity_ViewBinding(MerchantActDetailActivity target) {
    // Uses the decor view as the search root, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActDetailActivity_ViewBinding(final MerchantActDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'llImgContainer'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
    // One lookup serves both the field and the handler; the description names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'click'");
    // castView throws if the found view is not an ImageView.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.clMerchant = Utils.findRequiredViewAsType(source, R.id.cl_merchant, "field 'clMerchant'", ConstraintLayout.class);
    // The back button has a handler but no field.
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
    MerchantActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a second unbind fails on the check above.
    this.target = null;

    target.tvTitle = null;
    target.nsv = null;
    target.llImgContainer = null;
    target.noDataLayout = null;
    target.ivRight = null;
    target.clDetail = null;
    target.tvMerchantName = null;
    target.ivQrcode = null;
    target.clMerchant = null;

    // Listeners are removed last, through the saved views, since the target fields are already
    // null.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
