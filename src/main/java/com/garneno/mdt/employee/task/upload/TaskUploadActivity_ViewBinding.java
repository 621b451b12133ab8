/*
 * Wires TaskUploadActivity's views for ButterKnife. The title, recycler view, submit text and
 * no-data layout go into the activity's fields, and both tv_submit and ib_back call backClick with
 * the clicked view. unbind nulls those fields and removes both listeners.
 */
package com.garneno.mdt.employee.task.upload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;

public class TaskUploadActivity_ViewBinding implements Unbinder {
  private TaskUploadActivity target;

  private View tvSubmitView;

  private View ibBackView;

  @UiThread
  public TaskUploadActivity_ViewBinding(TaskUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskUploadActivity_ViewBinding(final TaskUploadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'backClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores taps that follow too closely, and it passes the clicked view
    // on, so the shared backClick receives which of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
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
    TaskUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.noDataLayout = null;

    // Detaching the listeners drops their references to the activity, and the saved views are then
    // nulled too.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
