/*
 * Connects each view field of a RetailListAdapter.ItemHolder to the matching child of its row
 * view, and later releases those fields. The constructor looks up every id in the source view and
 * stores the typed result on the holder. unbind clears the same fields and drops the holder
 * reference, so a binding can be released exactly once.
 */
package com.garneno.mdt.employee.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class RetailListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * already released.
   */
  private RetailListAdapter.ItemHolder target;

  public RetailListAdapter$ItemHolder_ViewBinding(RetailListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row or the
    // view has a different type, so a layout missing any of these ids cannot bind at all.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.itemCheckBox, "field 'checkBox'", CheckBox.class);
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", ImageView.class);
    target.rxIcon = Utils.findRequiredViewAsType(source, R.id.rxIcon, "field 'rxIcon'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.specName, "field 'goodsSpec'", TextView.class);
    target.goodsFactory = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'goodsFactory'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'goodsPrice'", TextView.class);
    target.rewardTypeText = Utils.findRequiredViewAsType(source, R.id.rewardRateText, "field 'rewardTypeText'", TextView.class);
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.rewardText, "field 'rewardText'", TextView.class);
    // rewardLayout is declared as a plain View on the holder, so this lookup does no type check.
    target.rewardLayout = Utils.findRequiredView(source, R.id.rewardLayout, "field 'rewardLayout'");
    target.normalRewardLayout = Utils.findRequiredViewAsType(source, R.id.normalRewardLayout, "field 'normalRewardLayout'", LinearLayout.class);
    target.vipRewardLayout = Utils.findRequiredViewAsType(source, R.id.vipRewardLayout, "field 'vipRewardLayout'", LinearLayout.class);
    target.vipPriceText = Utils.findRequiredViewAsType(source, R.id.vipPriceText, "field 'vipPriceText'", TextView.class);
    target.vipRewardText = Utils.findRequiredViewAsType(source, R.id.vipRewardText, "field 'vipRewardText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.timeEndText, "field 'endTimeText'", TextView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RetailListAdapter.ItemHolder target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; a field added to the constructor must also be
    // cleared in this list.
    target.checkBox = null;
    target.goodsIcon = null;
    target.rxIcon = null;
    target.goodsName = null;
    target.goodsSpec = null;
    target.goodsFactory = null;
    target.goodsPrice = null;
    target.rewardTypeText = null;
    target.rewardText = null;
    target.rewardLayout = null;
    target.normalRewardLayout = null;
    target.vipRewardLayout = null;
    target.vipPriceText = null;
    target.vipRewardText = null;
    target.endTimeText = null;
    target.tagContainer = null;
  }
}
