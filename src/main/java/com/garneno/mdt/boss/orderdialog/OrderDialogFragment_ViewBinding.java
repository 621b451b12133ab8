/*
 * Connects an OrderDialogFragment's views from a source view hierarchy to its fields and routes
 * close-button clicks to its cancelClick method, then undoes all of this on unbind. The
 * constructor does the lookups once. Unbind clears the three fields and the close button's
 * listener, and it may run only once, because nulling the target marks the binding as finished.
 */
package com.garneno.mdt.boss.orderdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoScrollViewPager;

public final class OrderDialogFragment_ViewBinding implements Unbinder {
  private OrderDialogFragment target;

  private View closeBtnView;

  public OrderDialogFragment_ViewBinding(final OrderDialogFragment target, View source) {
    this.target = target;

    // The title and the view pager are looked up as optional, so a layout without them leaves
    // those fields null. The close button is required, so a missing close button makes the lookup
    // fail.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.closeBtn, "method 'cancelClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.closeBtn = null;
    target.viewpager = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
