/*
 * Binds the share screen's title, tab strip and pager fields, and routes back-button clicks to the
 * activity's click method. The back button is kept in its own field only so unbind can detach the
 * listener, which holds the activity.
 */
package com.garneno.mdt.employee.merchantshare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneno.mdt.R;

public class MerchantShareActivity_ViewBinding implements Unbinder {
  private MerchantShareActivity target;

  private View ibBackView;

  @UiThread
  public MerchantShareActivity_ViewBinding(MerchantShareActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantShareActivity_ViewBinding(final MerchantShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'click'");
    ibBackView = view;
    // The debouncing listener drops a second click that comes before the main thread has run the
    // reset posted by the first.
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
    MerchantShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener breaks its reference to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
