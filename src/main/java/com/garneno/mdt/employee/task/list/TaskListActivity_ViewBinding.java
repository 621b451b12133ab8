/*
 * Wires TaskListActivity's views for ButterKnife. The constructor finds the tab layout, pager,
 * title and right text view in source, stores them in the activity's fields, and hooks both
 * tv_right and ib_back to backClick. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.garneno.mdt.employee.task.list;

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

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  private View tvRightView;

  private View ibBackView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is missing; the quoted text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'backClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot call backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
