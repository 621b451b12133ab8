/*
 * Finds the eight views of a low-price row in its item view and writes them into ItemHolder's
 * fields. unbind sets them all back to null and throws if called a second time.
 */
package com.garneno.mdt.boss.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class LowPriceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LowPriceAdapter.ItemHolder target;

  public LowPriceAdapter$ItemHolder_ViewBinding(LowPriceAdapter.ItemHolder target, View source) {
    this.target = target;

    // goodsIcon is cast to ImageView and every other lookup expects a TextView. A type mismatch or
    // a missing id throws.
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    // Several ids differ from the field names: goodsSpec uses specName, goodsFactory factoryName,
    // goodsPrice priceText, goodsCount countText, merchantName shopName and cityName cityText.
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.specName, "field 'goodsSpec'", TextView.class);
    target.goodsFactory = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'goodsFactory'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'goodsPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.countText, "field 'goodsCount'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'merchantName'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    LowPriceAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the already-cleared check fires on any later call.
    this.target = null;

    target.goodsIcon = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsFactory = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.merchantName = null;
    target.cityName = null;
  }
}
