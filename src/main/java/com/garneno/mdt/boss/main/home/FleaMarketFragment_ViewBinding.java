/*
 * Binds FleaMarketFragment's views in the style of ButterKnife: the constructor looks up each
 * required view in the source view, assigns the fragment's fields and wires clicks on the search
 * layout and the publish button to the fragment's onClick. unbind reverses this by clearing the
 * fields and the listeners, and it may run only once.
 */
package com.garneno.mdt.boss.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garneno.mdt.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FleaMarketFragment_ViewBinding implements Unbinder {
  private FleaMarketFragment target;

  private View searchLayoutView;

  private View publishBtnView;

  @UiThread
  public FleaMarketFragment_ViewBinding(final FleaMarketFragment target, View source) {
    this.target = target;

    // The findRequired lookups fail with an error that names the field when the view is missing
    // from the layout.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTabLayout'", SmartTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = view;
    searchLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the event to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fleaMarketViewPager = Utils.findRequiredViewAsType(source, R.id.fleaMarketViewPager, "field 'fleaMarketViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'actionButton' and method 'onClick'");
    // castView checks that the view found for publishBtn is a FloatingActionButton before it is
    // assigned.
    target.actionButton = Utils.castView(view, R.id.publishBtn, "field 'actionButton'", FloatingActionButton.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.mSearchView = null;
    target.fleaMarketViewPager = null;
    target.appBarLayout = null;
    target.actionButton = null;

    // The listeners are cleared too, so the views no longer hold a reference back to the fragment.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
