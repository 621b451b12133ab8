/*
 * Fills the ten view fields of MineLowPriceAdapter.ItemHolder from an inflated row, and clears
 * them again on unbind. The constructor looks up each id within the source view. It uses the typed
 * lookup for the image, the texts and the buttons, and the plain lookup for the two layout
 * containers. unbind sets its own target reference to null first, so a repeated call throws
 * IllegalStateException, and then nulls every field.
 */
package com.garneno.mdt.boss.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class MineLowPriceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineLowPriceAdapter.ItemHolder target;

  public MineLowPriceAdapter$ItemHolder_ViewBinding(MineLowPriceAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.downLayout = Utils.findRequiredView(source, R.id.downLayout, "field 'downLayout'");
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    // The field names and ids differ from here on: goodsSpec comes from specName, goodsFactory
    // from factoryName, goodsPrice from priceText and goodsCount from countText. The quoted field
    // name is what the error reports if an id is missing.
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.specName, "field 'goodsSpec'", TextView.class);
    target.goodsFactory = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'goodsFactory'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'goodsPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.countText, "field 'goodsCount'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageButton.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.downBtn, "field 'downBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MineLowPriceAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.downLayout = null;
    target.goodsIcon = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsFactory = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.editBtn = null;
    target.downBtn = null;
  }
}
