/*
 * Binds SettingActivity's annotated fields and click handlers to views found under a source view,
 * and undoes that on unbind. The constructor looks up each id and writes the typed view into the
 * activity's field where one exists. It also attaches a debouncing listener that forwards to
 * gotoAboutMine or, for exitBtn, to exitLogin. Every view that gets a listener is also kept in a
 * field here, so unbind can detach it. unbind clears the activity reference first, so a second
 * call fails.
 */
package com.garneno.mdt.boss.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewTvTest;

  private View viewClLogout;

  private View viewRlGywm;

  private View viewIbBack;

  private View viewRlYszc;

  private View viewRlYhxy;

  private View viewVersionItem;

  private View viewExitBtn;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
    // A required lookup throws if the id is missing from source. The quoted text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'gotoAboutMine'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    viewTvTest = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap gives one gotoAboutMine call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_logout, "field 'clLogout' and method 'gotoAboutMine'");
    target.clLogout = Utils.castView(view, R.id.cl_logout, "field 'clLogout'", ConstraintLayout.class);
    viewClLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'gotoAboutMine'");
    viewRlGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'gotoAboutMine'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'gotoAboutMine'");
    viewRlYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'gotoAboutMine'");
    viewRlYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionItem, "method 'gotoAboutMine'");
    viewVersionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutMine(p0);
      }
    });
    // exitBtn has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.exitBtn, "method 'exitLogin'");
    viewExitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin(p0);
      }
    });
  }

  /**
   * Nulls the target before clearing anything, so a repeated call throws instead of touching
   * released views. Removing each listener lets the views drop their reference to the activity.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.tvTest = null;
    target.tvTitle = null;
    target.clLogout = null;

    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
    viewClLogout.setOnClickListener(null);
    viewClLogout = null;
    viewRlGywm.setOnClickListener(null);
    viewRlGywm = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlYszc.setOnClickListener(null);
    viewRlYszc = null;
    viewRlYhxy.setOnClickListener(null);
    viewRlYhxy = null;
    viewVersionItem.setOnClickListener(null);
    viewVersionItem = null;
    viewExitBtn.setOnClickListener(null);
    viewExitBtn = null;
  }
}
