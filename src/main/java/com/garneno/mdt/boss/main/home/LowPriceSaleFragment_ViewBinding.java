/*
 * Looks up the recycler list, the refresh layout and the no-data view in a LowPriceSaleFragment's
 * root view by their ids, and assigns them to the fragment's fields. unbind clears those fields
 * again so the fragment stops holding the views. The constructor has to run once the view exists
 * and before the fields are read.
 */
package com.garneno.mdt.boss.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public class LowPriceSaleFragment_ViewBinding implements Unbinder {
  private LowPriceSaleFragment target;

  @UiThread
  public LowPriceSaleFragment_ViewBinding(LowPriceSaleFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartPageRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowPriceSaleFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;
  }
}
