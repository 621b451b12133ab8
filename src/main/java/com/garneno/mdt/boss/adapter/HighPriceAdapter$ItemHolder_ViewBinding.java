/*
 * Fills an ItemHolder's three text fields from its item view and clears them again on unbind,
 * throwing if unbind runs twice.
 */
package com.garneno.mdt.boss.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class HighPriceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HighPriceAdapter.ItemHolder target;

  public HighPriceAdapter$ItemHolder_ViewBinding(HighPriceAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    // Field and id names differ here: cityName comes from cityText and content from
    // publishContent. A missing id or a view that is not a TextView throws.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.publishContent, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HighPriceAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.cityName = null;
    target.content = null;
  }
}
