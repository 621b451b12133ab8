package com.garneno.mdt.boss.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public class MineLowPriceActivity_ViewBinding implements Unbinder {
  private MineLowPriceActivity target;

  @UiThread
  public MineLowPriceActivity_ViewBinding(MineLowPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLowPriceActivity_ViewBinding(MineLowPriceActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartPageRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataLayout'", NoDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLowPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.noDataLayout = null;
    target.recyclerView = null;
  }
}
