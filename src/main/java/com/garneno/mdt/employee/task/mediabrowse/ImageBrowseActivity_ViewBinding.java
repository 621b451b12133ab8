/*
 * Connects ImageBrowseActivity's view fields and click handlers to views found under a root view.
 * The constructor looks up the pager, the title and the delete icon. It routes delete clicks to
 * delClick and back-button clicks to backClick, and keeps both clicked views so unbind can detach
 * their listeners. unbind clears the activity's fields and these listeners, and it can run only
 * once.
 */
package com.garneno.mdt.employee.task.mediabrowse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View view7f0903e4;

  private View view7f090347;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the ivDel field and the delClick listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f0903e4 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not delete
    // two images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backClick'");
    view7f090347 = view;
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
    ImageBrowseActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.ivDel = null;

    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
  }
}
