/*
 * Fills the view fields of a MineHighPriceAdapter.ItemHolder from an inflated row view, and clears
 * them again on unbind. The constructor looks up each id inside the given source view. It uses a
 * type-checked lookup for the buttons and texts and a plain lookup for the three layout views.
 * unbind clears its own target reference before nulling the holder's seven fields, so a second
 * call finds null and throws IllegalStateException.
 */
package com.garneno.mdt.boss.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class MineHighPriceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineHighPriceAdapter.ItemHolder target;

  public MineHighPriceAdapter$ItemHolder_ViewBinding(MineHighPriceAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The quoted name must match the holder field as it is spelled, contetnLayout. It is the name
    // reported in the error raised when the contentLayout id is absent from the source view.
    target.contetnLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contetnLayout'");
    target.downLayout = Utils.findRequiredView(source, R.id.downLayout, "field 'downLayout'");
    target.cardView = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardView'");
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageButton.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.downBtn, "field 'downBtn'", ImageButton.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.publishContent, "field 'content'", TextView.class);
    target.downMark = Utils.findRequiredViewAsType(source, R.id.downText, "field 'downMark'", TextView.class);
  }

  @Override
  public void unbind() {
    MineHighPriceAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contetnLayout = null;
    target.downLayout = null;
    target.cardView = null;
    target.editBtn = null;
    target.downBtn = null;
    target.content = null;
    target.downMark = null;
  }
}
