/*
 * Binds SortTabLayout's label and icon lists to views found under a source view, and clears them
 * again on unbind.
 */
package com.garneno.mdt.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class SortTabLayout_ViewBinding implements Unbinder {
  private SortTabLayout target;

  @UiThread
  public SortTabLayout_ViewBinding(SortTabLayout target) {
    // Uses the layout itself as the root to search.
    this(target, target);
  }

  @UiThread
  public SortTabLayout_ViewBinding(SortTabLayout target, View source) {
    this.target = target;

    // Each id is required, so a layout missing any of them fails here. The list order decides
    // which label goes with which icon.
    target.sortTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.timeSortText, "field 'sortTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.priceSortText, "field 'sortTexts'", TextView.class));
    target.icons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.timeSortIcon, "field 'icons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'icons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTabLayout target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortTexts = null;
    target.icons = null;
  }
}
