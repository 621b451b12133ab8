/*
 * Binds three views of MerchantHomeFragment, routes clicks on six views to its click method, and
 * undoes all of this in unbind. Each clickable view is kept in a field so that unbind can detach
 * its listener. unbind must run only once, and afterwards the target's view fields are null.
 */
package com.garneno.mdt.employee.merchantshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
  private MerchantHomeFragment target;

  private View view7f0903c6;

  private View view7f0908c8;

  private View view7f0903f0;

  private View view7f0909a3;

  private View view7f090421;

  private View view7f090a4c;

  @UiThread
  public MerchantHomeFragment_ViewBinding(final MerchantHomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the error message names
    // the field.
    target.clMerchant = Utils.findRequiredViewAsType(source, R.id.cl_merchant, "field 'clMerchant'", ConstraintLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // The description string names the click method in the error that is thrown when this id is
    // missing.
    view7f0903c6 = Utils.findRequiredView(source, R.id.iv_album, "method 'click'");
    // DebouncingOnClickListener ignores further clicks until the main thread enables clicks again,
    // so a quick double tap calls click only once.
    view7f0903c6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The icon and its label each pass their own view, and click chooses its action from that
        // view's id.
        target.click(p0);
      }
    });
    view7f0908c8 = Utils.findRequiredView(source, R.id.tv_album, "method 'click'");
    view7f0908c8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view7f0903f0 = Utils.findRequiredView(source, R.id.iv_friend, "method 'click'");
    view7f0903f0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view7f0909a3 = Utils.findRequiredView(source, R.id.tv_friend, "method 'click'");
    view7f0909a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view7f090421 = Utils.findRequiredView(source, R.id.iv_moment, "method 'click'");
    view7f090421.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view7f090a4c = Utils.findRequiredView(source, R.id.tv_moment, "method 'click'");
    view7f090a4c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantHomeFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMerchant = null;
    target.ivQrcode = null;
    target.tvMerchantName = null;

    // Removing each listener drops its reference to the fragment, so the views no longer keep the
    // fragment reachable.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0908c8.setOnClickListener(null);
    view7f0908c8 = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0909a3.setOnClickListener(null);
    view7f0909a3 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090a4c.setOnClickListener(null);
    view7f090a4c = null;
  }
}
