/*
 * Connects HideActivity's three buttons to its click method, ButterKnife style. The constructor
 * finds each required view under a root and installs a debouncing listener that forwards the view
 * to target.click. unbind removes those listeners and drops every reference.
 */
package com.garneno.mdt.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class HideActivity_ViewBinding implements Unbinder {
  private HideActivity target;

  private View btnApiView;

  private View btnExitView;

  private View btnUiView;

  /**
   * Uses the window's decor view as the root. The content view must already be set, which is why
   * onCreate calls setContentView before ButterKnife.bind.
   */
  public HideActivity_ViewBinding(HideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HideActivity_ViewBinding(final HideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the method it was
    // meant for.
    view = Utils.findRequiredView(source, R.id.btn_api, "method 'click'");
    btnApiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'click'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ui, "method 'click'");
    btnUiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnApiView.setOnClickListener(null);
    btnApiView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnUiView.setOnClickListener(null);
    btnUiView = null;
  }
}
