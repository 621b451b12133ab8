/*
 * Finds the dialog fragment's views in the inflated root, assigns them to its fields, and routes
 * clicks on four views to target.click through DebouncingOnClickListener, which drops rapid repeat
 * clicks. Each lookup throws with the quoted field or method name if the view is absent. unbind
 * reverses all of this, and a second call throws.
 */
package com.garneno.mdt.employee.retail.confirm;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class RetailStyleDialogFragment_ViewBinding implements Unbinder {
  private RetailStyleDialogFragment target;

  /**
   * These four fields keep each clickable view so unbind can remove its listener, including
   * iv_close and iv_style_1, which have no field in the fragment.
   */
  private View view7f090ba9;

  private View view7f090479;

  private View view7f0903dc;

  private View view7f090478;

  public RetailStyleDialogFragment_ViewBinding(final RetailStyleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    // tv_submit is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090ba9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_style_2, "field 'ivStyle2' and method 'click'");
    target.ivStyle2 = Utils.castView(view, R.id.iv_style_2, "field 'ivStyle2'", ImageView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click target only: the view is held here but never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style_1, "method 'click'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailStyleDialogFragment target = this.target;
    // The cleared target doubles as an already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails at the check above.
    this.target = null;

    target.clTip = null;
    target.hsv = null;
    target.tvSubmit = null;
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivStyle2 = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    view7f090ba9.setOnClickListener(null);
    view7f090ba9 = null;
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
  }
}
