/*
 * Butter Knife binder for ZoomImagePageActivity. The constructor finds the pager and the
 * image-index text in a root view and stores them in the activity's fields, and unbind sets those
 * fields back to null. The one-argument constructor uses the window's decor view as the root.
 */
package com.garneno.mdt.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class ZoomImagePageActivity_ViewBinding implements Unbinder {
  private ZoomImagePageActivity target;

  @UiThread
  public ZoomImagePageActivity_ViewBinding(ZoomImagePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomImagePageActivity_ViewBinding(ZoomImagePageActivity target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view has another type, naming the field in the
    // message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomImagePageActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tvImageIndex = null;
  }
}
